/*
 * Shows a check-in fragment and, on request, a rank view with two sub-tabs (tv1 and tv2), all in
 * one container. Each fragment is tagged with the decimal string of the id of the view that
 * selects it, and index records the last id passed to setTabSelection. Pressing rank reveals the
 * switch bar and simulates a tv1 click. Pressing back while a rank sub-tab is shown returns to
 * check-in instead of finishing. SignRankAdapter supplies two SignRankFragment pages for a
 * ViewPager2, built with positions 0 and 1.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.BaseApplication;
import com.quaviza.activity.user.CheckInAlarmActivity;
import com.quaviza.activity.user.CheckInFragment;
import com.quaviza.fragment.SignRankFragment;
import com.velviria.R;
import com.velviria.databinding.ActivitySignBinding;

public class SignActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    private ActivitySignBinding binding;

    /**
     * Starts at the check-in tab's id, which matches the tab that onCreate selects first.
     */
    private int index = R.id.tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.checkInAlarm.setVisibility(View.VISIBLE);
        binding.checkInAlarm.setOnClickListener(this);
        binding.tvRank.setOnClickListener(this);
        setTabSelection(CheckInFragment.class, binding.tvTitle.getId());
        // On first creation no fragments with these tags exist yet, so these calls commit nothing.
        setTabUnSelection(binding.tv1.getId());
        setTabUnSelection(binding.tv2.getId());
        binding.checkSwitch.setVisibility(View.GONE);
        binding.tv1.setOnClickListener(view -> {
            binding.tv1.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            binding.view1.setVisibility(View.VISIBLE);
            binding.tv2.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            binding.view2.setVisibility(View.GONE);
            // Both sub-tabs use SignRankFragment but under different tags, so two separate
            // instances exist and are switched by show/hide.
            setTabSelection(SignRankFragment.class, view.getId());
            setTabUnSelection(binding.tvTitle.getId());
            setTabUnSelection(binding.tv2.getId());
        });

        binding.tv2.setOnClickListener(view -> {
            binding.tv1.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            binding.view1.setVisibility(View.GONE);
            binding.tv2.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            binding.view2.setVisibility(View.VISIBLE);
            setTabSelection(SignRankFragment.class, view.getId());
            setTabUnSelection(binding.tvTitle.getId());
            setTabUnSelection(binding.tv1.getId());
        });
    }

    public void setTabSelection(Class<?> mClass, int id) {
        index = id;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // Created through the fragment factory with no arguments; the rank type is set
            // afterwards through setType.
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), mClass.getName());
            transaction.add(R.id.container, fragment, "" + id);

        } else {
            transaction.show(fragment);
        }

        transaction.commit();
        // Runs for new and reshown fragments alike: tv1's id gives type 0, and any other id that
        // reaches here gives 1.
        if (fragment instanceof SignRankFragment) {
            ((SignRankFragment) fragment).setType(id == binding.tv1.getId() ? 0 : 1);
        }
    }

    public void setTabUnSelection(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            binding.checkSwitch.setVisibility(View.GONE);
            // If a rank sub-tab is showing, back restores the check-in tab and returns, so finish
            // is reached only from check-in.
            if (index == binding.tv1.getId() || index == binding.tv2.getId()) {
                setTabSelection(CheckInFragment.class, binding.tvTitle.getId());
                setTabUnSelection(binding.tv1.getId());
                setTabUnSelection(binding.tv2.getId());
                return;
            }
            finish();
        } else if (id == R.id.check_in_alarm) {
            CheckInAlarmActivity.launch(this);
        } else if (id == R.id.tvRank) {
            binding.checkSwitch.setVisibility(View.VISIBLE);
            // performClick runs tv1's listener, which colors the tabs and shows the first rank
            // fragment.
            binding.tv1.performClick();
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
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
            return SignRankFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
