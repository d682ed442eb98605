/*
 * Shows three exchange tabs in a ViewPager, each a VipExchangeFragment built with its tab index 0,
 * 1 or 2, and labels them through the indicator from the title list. An optional "type" extra
 * picks the tab to open. The title-bar right button opens the exchange history at the tab
 * currently shown, and the back button closes the screen.
 */
package com.quaviza.vipexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityVipExchangeBinding;

import java.util.ArrayList;

public class VipExchangeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityVipExchangeBinding binding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VipExchangeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on tab index type; the one-argument launch lands on tab 0 because onCreate
     * reads the extra with default 0.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, VipExchangeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private final ArrayList<VipExchangeFragment> fragments = new ArrayList<>(2);
    private final ArrayList<String> titles = new ArrayList<>(2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);
        binding.backBtn.setOnClickListener(this);
        binding.tvTitleRight.setOnClickListener(this);

        // Titles and fragments are added in the same order so title i labels page i; the adapter
        // reads fragments by position, so both lists must stay aligned.
        titles.add("VIP");
        titles.add("课程");
        titles.add("畅学");
        fragments.add(VipExchangeFragment.Companion.newInstance(0));
        fragments.add(VipExchangeFragment.Companion.newInstance(1));
        fragments.add(VipExchangeFragment.Companion.newInstance(2));
        VipExchangeFragmentAdapter adapter = new VipExchangeFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.vpPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.vpPager, titles);
        // Only on a fresh start: after recreation the pager keeps its restored page instead of
        // jumping back to the extra.
        if (savedInstanceState == null) {
            binding.vpPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        }
    }


    private class VipExchangeFragmentAdapter extends FragmentPagerAdapter {
        public VipExchangeFragmentAdapter(FragmentManager fm, int behavior) {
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_title_right) {
            // Passes the current tab index as the history screen's starting page, so viewing the
            // third tab opens the history on its third page.
            VipExchangeHistoryActivity.launch(this, binding.vpPager.getCurrentItem());
        }
    }
}
