/*
 * Opens a screen that lists the latest articles in one fragment, chosen by an int index passed
 * through the launch intent. launch stores the index under "indexId", and onCreate reads it back
 * to pick the title. onCreate then hands the same index to setTabSelection as both the fragment
 * tag and the "searchType" argument. setTabSelection adds a fragment under a tag, or shows the one
 * already there, and setTabUnSelection hides a tagged fragment.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.fragment.LatestArticleListFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityLatestArticleMenuBinding;

/**
 * 最新二层
 */
public class LatestArticleMenuActivity extends BaseActivity {

    public static void launch(Context context) {
        // Same as launching with index 0, which selects the first title and searchType 0.
        launch(context, 0);
    }

    public static void launch(Context context, int indexId) {
        Intent intent = new Intent(context, LatestArticleMenuActivity.class);
        intent.putExtra("indexId", indexId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLatestArticleMenuBinding binding = ActivityLatestArticleMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);
        binding.backBtn.setOnClickListener((l) -> finish());
        // A missing extra also yields 0.
        int indexId = getIntent().getIntExtra("indexId", 0);
        // Only 0 picks the first title; any other value, negative ones included, picks the second.
        if (indexId == 0) {
            binding.titleContent.setText("今日更新");
        } else {
            binding.titleContent.setText("最新上架");
        }
        Bundle bundle = new Bundle();
        // For example, indexId 2 becomes searchType 2 and the fragment tag "2".
        bundle.putInt("searchType", indexId);
        setTabSelection(LatestArticleListFragment.class, indexId, bundle);
    }

    /**
     * 根据Tab的下标来切换显示的Fragment。
     *
     * @param index Tab的下标，同时用作Fragment的tag。
     */
    public void setTabSelection(Class<?> mClass, int index, Bundle bundle) {
        // The tag is the index turned into a string, so a fragment already held under it is shown
        // instead of being added a second time, for example one the fragment manager restored with
        // the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero resources mean the add or show runs without an animation.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), mClass.getName());
            // Arguments are set only when the fragment is new; a fragment found by tag keeps its
            // earlier arguments, and this bundle is dropped.
            fragment.setArguments(bundle);
            transaction.add(R.id.container, fragment, index + "");
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    public void setTabUnSelection(int index) {
        // Index 0 is never hidden; for any other index, a missing fragment makes this a no-op.
        if (index != 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commit();
            }
        }
    }

}
