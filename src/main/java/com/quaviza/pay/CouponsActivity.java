/*
 * Shows the user's coupons in a two-page pager with a tab indicator and a back button that closes
 * the screen. CouponsPagerAdapter builds one CouponsFragment per page, and onCreate attaches the
 * adapter and the two tab titles to the indicator.
 */
package com.quaviza.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.activity.BaseActivity;
import com.quaviza.pay.fragment.CouponsFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivityCouponsBinding;

import java.util.Arrays;
import java.util.List;

public class CouponsActivity extends BaseActivity {

    private ActivityCouponsBinding binding;

    /**
     * Pages are recreated by position through FragmentStateAdapter, so each page's fragment
     * depends only on its index.
     */
    public static class CouponsPagerAdapter extends FragmentStateAdapter {

        public CouponsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page 0 is built with argument 1 and page 1 with argument 0, so the first tab title,
            // 未使用, belongs to the fragment created with 1; changing this mapping without
            // reordering the titles mismatches tabs and lists.
            return CouponsFragment.newInstance(position == 0 ? 1 : 0);
        }

        @Override
        public int getItemCount() {
            // Must equal the number of titles handed to the indicator in onCreate.
            return 2;
        }
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, CouponsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityCouponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new CouponsPagerAdapter(this));
        List<String> titles = Arrays.asList("未使用", "已失效");
        binding.indicator.setViewPager(binding.viewPager, titles);
    }


}
