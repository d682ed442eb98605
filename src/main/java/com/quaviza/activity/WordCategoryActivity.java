/*
 * Shows a two-page word category screen, one page of user-made categories and one of date-based
 * categories, that cannot be swiped between. It also starts word syncing in two ways. A silent
 * sync runs at most once per day per user, tracked by a stored marker. A manual sync shows a
 * progress dialog and registers on EventBus until the result event arrives. The isRegisterEvent
 * flag links the click handler, onEvent and onDestroy, so there is only one registration at a time
 * and it is always removed.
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

import com.quaviza.fragment.WordCategoryDateFragment;
import com.quaviza.fragment.WordCategoryNameFragment;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.databinding.ActivityWordCategoryBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordCategoryActivity extends BaseActivity {

    private ActivityWordCategoryBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, WordCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registering with EventBus before calling syncWord(1) means the SyncWordEntity result
        // cannot arrive before this activity is subscribed. The flag ignores repeated taps while a
        // sync is still pending.
        binding.titleGoback.setOnClickListener(v -> finish());
        binding.syncData.setOnClickListener(v -> {
            if (!isRegisterEvent) {
                isRegisterEvent = true;
                showProgressDialog();
                EventBus.getDefault().register(this);
                NewWordSyncUtils.getInstance().syncWord(1);
            }
        });

        checkSync();

        // Swiping is turned off, so page changes come only from the indicator. The indicator
        // titles below must stay in the same order as the fragments list.
        binding.viewPager.setUserInputEnabled(false);
        fragments.add(new WordCategoryNameFragment());
        fragments.add(new WordCategoryDateFragment());

        List<String> indicatorList = new ArrayList<>();
        indicatorList.add("自建分类");
        indicatorList.add("日期分类");

        WordFragmentPagerAdapter adapter = new WordFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager, indicatorList);
    }

    /**
     * The stored value is today's midnight in seconds plus one, and the default is midnight
     * without the +1, so a missing key always differs from the marker. For example, if midnight is
     * 1000 s the marker is 1001. A value kept from an earlier day is different, so syncWord(0)
     * runs again. The key ends with userId, so each user is tracked separately.
     */
    private void checkSync() {
        int today_second = (int) (DateTools.getTodayZero() / 1000);
        int today_is_sync = SPUtil.get("today_is_sync" + userId, today_second);
        if (today_is_sync != today_second + 1) {
            NewWordSyncUtils.getInstance().syncWord(0);
            SPUtil.put("today_is_sync" + userId, today_second + 1);
        }
    }

    /**
     * True from the manual sync tap until the result event or onDestroy, while this activity is
     * registered on EventBus.
     */
    private boolean isRegisterEvent;

    /**
     * Delivered on the main thread, so the dialog and toast can be touched directly. A sync_status
     * of 1 shows the failure toast, and any other value shows the success toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewWordSyncUtils.SyncWordEntity entity) {
        closeProgressDialog();
        isRegisterEvent = false;
        EventBus.getDefault().unregister(this);
        if (entity.sync_status == 1) {
            showToast("同步失败");
        } else {
            showToast("同步完成");
        }

    }

    /**
     * Unregisters a sync that is still pending, so the bus does not keep this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (isRegisterEvent) {
            isRegisterEvent = false;
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Hands out the fragment instances built in onCreate by position, and its count is the size of
     * that list.
     */
    private class WordFragmentPagerAdapter extends FragmentStateAdapter {

        public WordFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
