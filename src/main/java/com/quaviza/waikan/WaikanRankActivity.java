/*
 * Shows a course ranking screen with three tabs in a ViewPager2, each tab a WaikanRankFragment for
 * the news id given at launch. The tab labels go to the indicator in the same order the adapter
 * creates fragments, and the launch position picks the opening tab.
 */
package com.quaviza.waikan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivitySignSortBinding;

import java.util.ArrayList;

public class WaikanRankActivity extends BaseActivity {

    public static void launch(Context context, int newsId, int position) {
        Intent intent = new Intent(context, WaikanRankActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private ActivitySignSortBinding binding;
    private int newsId = 0;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);
        newsId = getIntent().getIntExtra("newsId", 0);
        position = getIntent().getIntExtra("position", 0);
        binding.ivBack.setOnClickListener((view) -> finish());
        binding.viewPager.setAdapter(new SignRankAdapter(getSupportFragmentManager(), getLifecycle()));
        ArrayList<String> mData = new ArrayList<>();
        // The label order must match createFragment's positions 0, 1 and 2.
        mData.add("逐句跟读");
        mData.add("段落朗读");
        mData.add("阅读理解");
        binding.indicator.setViewPager(binding.viewPager, mData);

        binding.tvTitle.setText("课程排行榜");

        SignRankAdapter adapter = new SignRankAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);
        // Opens on the tab given at launch, or the first tab when none was given.
        binding.viewPager.setCurrentItem(position);
    }


    public class SignRankAdapter extends FragmentStateAdapter {

        public SignRankAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Tabs 0, 1 and 2 ask for ranking kinds 4, 5 and 6.
            return WaikanRankFragment.newInstance(newsId, 4 + position);
        }

        @Override
        public int getItemCount() {
            // Fixed at three to match the three labels in onCreate.
            return 3;
        }
    }
}
