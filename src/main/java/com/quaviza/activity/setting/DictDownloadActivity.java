/*
 * Hosts offline dictionary management as two swipeable pages: position 0 is DictSettingFragment
 * and position 1 is DictDownloadFragment, labelled by the indicator in that order. A page-change
 * callback swaps the tip text to match the visible page. Both the title back button and the system
 * back path go through onBackPressed, which first asks a live HomeSearchActivity to refresh its
 * word fragment.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.HomeSearchActivity;
import com.quaviza.manager.AppManager;
import com.velviria.databinding.ActivityDictDownloadBinding;

import java.util.ArrayList;
import java.util.List;

public class DictDownloadActivity extends BaseActivity {

    private ActivityDictDownloadBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DictDownloadActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDictDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(it -> onBackPressed());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 falls to the download tip; with two pages that means
                // only page 1.
                if (position == 0) {
                    binding.tvTip.setText("关闭的词典将不在以后查词中显示");
                } else {
                    binding.tvTip.setText("下载离线词典，可以随时离线时查词");
                }
            }
        });
        // Labels must follow adapter positions: index 0 names the settings page and index 1 the
        // download page.
        List<String> list = new ArrayList<>();
        list.add("设置");
        list.add("下载");
        DownloadFragmentPageAdapter downloadFragmentPageAdapter = new DownloadFragmentPageAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(downloadFragmentPageAdapter);
        binding.indicator.setViewPager(binding.viewPager, list);
    }

    @Override
    public void onBackPressed() {
        // The refresh runs before super, so the search screen is told about dictionary changes
        // before this activity finishes.
        refresh();
        super.onBackPressed();
    }

    private void refresh() {
        HomeSearchActivity homeSearchActivity = AppManager.getActivity(HomeSearchActivity.class);
        // Null when AppManager tracks no HomeSearchActivity; in that case nothing is refreshed and
        // back proceeds normally.
        if (homeSearchActivity != null) {
            homeSearchActivity.refreshWordFragment();
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Static, so it keeps no reference to the activity; it takes the fragment manager and
     * lifecycle that own the page fragments.
     */
    private static class DownloadFragmentPageAdapter extends FragmentStateAdapter {
        public DownloadFragmentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return DictSettingFragment.newInstance();
            } else {
                return DictDownloadFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two to match the two branches of createFragment and the two indicator
            // labels.
            return 2;
        }
    }
}
