/*
 * Shows three ranking pages in a ViewPager2 with a titled indicator, each page a
 * SignMRankFragment. The adapter maps page positions to fragment types in a fixed, non-sequential
 * order, and the indicator labels the pages in list order.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.fragment.SignMRankFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivitySignSortBinding;

import java.util.ArrayList;

public class SignSortActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SignSortActivity.class));
    }

    private ActivitySignSortBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Switches the status bar to light mode for this screen.
        StatusBarUtil.StatusBarLightMode(this);
        binding.ivBack.setOnClickListener(view -> finish());
        binding.viewPager.setAdapter(new SignRankAdapter(getSupportFragmentManager(), getLifecycle()));

        ArrayList<String> objects = new ArrayList<>();
        objects.add("听说");
        objects.add("背单词");
        objects.add("阅读");
        // Titles are matched to pages by list order: index 0, 1 and 2 label pages 0, 1 and 2.
        binding.indicator.setViewPager(binding.viewPager, objects);
        SignRankAdapter adapter = new SignRankAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);
    }

    public static class SignRankAdapter extends FragmentStateAdapter {

        /**
         * @param fragmentManager {@link FragmentManager} for interacting with {@link Fragment} objects inside this adapter
         * @param lifecycle       {@link Lifecycle} that this adapter is tied to, triggers updates to the
         */
        public SignRankAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page position maps to fragment type as 0 to 2, 1 to 1 and 2 to 3; any other position
            // would get position + 1.
            switch (position) {
                case 2:
                    return SignMRankFragment.newInstance(3);
                case 1:
                    return SignMRankFragment.newInstance(1);
                case 0:
                    return SignMRankFragment.newInstance(2);
                default:
                    return SignMRankFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getItemCount() {
            // Three pages, one for each indicator title.
            return 3;
        }
    }
}
