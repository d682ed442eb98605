/*
 * Shows exchange history in three tabs: a VipExchangeHistoryFragment built with 0, a
 * CoursesFragment built with -1, and a VipExchangeHistoryFragment built with 1. The "position"
 * extra, set only through launch, selects the starting page and defaults to 0.
 */
package com.quaviza.vipexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivityVipExchangeHistoryBinding;

import java.util.ArrayList;

public class VipExchangeHistoryActivity extends BaseActivity {
    private final ArrayList<Fragment> fragments = new ArrayList<>(2);
    private final ArrayList<String> titles = new ArrayList<>(2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        ActivityVipExchangeHistoryBinding binding = ActivityVipExchangeHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int position = getIntent().getIntExtra("position", 0);
        titles.add("会员");
        titles.add("课程");
        titles.add("畅学");
        // Page order must match the titles, so position 1 from the exchange screen opens the
        // course list.
        fragments.add(VipExchangeHistoryFragment.Companion.newInstance(0));
        fragments.add(CoursesFragment.Companion.newInstance( -1));
        fragments.add(VipExchangeHistoryFragment.Companion.newInstance(1));
        binding.backBtn.setOnClickListener(v -> finish());
        binding.vpPager.setAdapter(new ExchangeHistoryFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        binding.indicator.setViewPager(binding.vpPager, titles);
        // Applied on every create, including recreation, so a page restored by the pager is
        // replaced by the extra's page.
        binding.vpPager.setCurrentItem(position);
    }

    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, VipExchangeHistoryActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Serves pages straight from the activity's fragments list, and getCount follows its size, 3
     * here.
     */
    private class ExchangeHistoryFragmentAdapter extends FragmentPagerAdapter {
        public ExchangeHistoryFragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
