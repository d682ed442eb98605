/*
 * Shows a video list screen that reuses the article-menu layout with a fixed title and a back
 * button that finishes the activity. setTabSelection builds a fresh fragment of the given class
 * through the fragment factory and swaps it into the container with replace. Each onCreate
 * therefore puts a new instance in place of whatever the container held, including a fragment
 * restored with the activity.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.quaviza.fragment.LatestArticleVideoFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityLatestArticleMenuBinding;

public class LatestArticleVideoActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LatestArticleVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLatestArticleMenuBinding binding = ActivityLatestArticleMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);
        binding.titleContent.setText("今日视频");
        binding.backBtn.setOnClickListener((l) -> finish());
        setTabSelection(LatestArticleVideoFragment.class);
    }

    public void setTabSelection(Class<?> mClass) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // No tag is given, so the fragment can't be looked up later by tag; replace removes every
        // fragment already in the container.
        transaction.replace(R.id.container,
                getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), mClass.getName()));
        transaction.commit();
    }
}
