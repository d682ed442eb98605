/*
 * Shows the learner's study data as three pager tabs (calendar, study time, category time),
 * opening on the tab chosen by the launch type. onCreate reads the extras, wires the title, back
 * and help buttons, sets up the pager and then fetches the total study time from the server. Four
 * taps on the title within three seconds share the time log file. The help button shows one of two
 * lazily built dialogs depending on the current tab.
 */
package com.quaviza.activity.data;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.data.entity.UseTimeEntity;
import com.quaviza.activity.data.fragment.CalendarFragment;
import com.quaviza.activity.data.fragment.CategoryTimeFragment;
import com.quaviza.activity.data.fragment.UseTimeFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityUseTimeBinding;

public class UseTimeActivity extends BaseActivity {

    private ActivityUseTimeBinding binding;
    private Dialog dialog1, dialog2;
    private static final String KEY_total_time = "total_time", KEY_type = "type";
    /**
     * Starts from the launch extra and is overwritten when getRecordTime succeeds. No view is
     * refreshed here.
     */
    public int totalTime;
    private int type;

    /**
     * mHits holds the uptime of the last clickCount title taps, oldest first.
     */
    private final int clickCount = 4;
    private final int clickDuration = 3000;
    private long[] mHits = new long[clickCount];

    public static void launch(Context context, int type, int totalTime) {
        Intent intent = new Intent(context, UseTimeActivity.class);
        intent.putExtra(KEY_type, type);
        intent.putExtra(KEY_total_time, totalTime);
        context.startActivity(intent);
    }

    /**
     * The progress dialog is closed in onFinish whether or not the request succeeds.
     */
    private void getRecordTime() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_kekestudytimeindex", new RequestCallBack<UseTimeEntity>() {
            @Override
            public void onSuccess(ResponseInfo<UseTimeEntity> info) {
                totalTime = info.result.totalTime;
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                closeProgressDialog();
            }
        });
    }

    /**
     * Each tap shifts the timestamps left and appends the newest one. With taps at 1000, 1800,
     * 2600 and 3500 ms, the oldest (1000) is at or after 3500-3000, so the log is shared and the
     * history is cleared to force four fresh taps.
     */
    private void continuousClick(int count, int time) {
        //连续点击
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最早一次点击在time毫秒内，即视为连续点击
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - time)) {
            this.mHits = new long[count];//重新初始化数组
            UseTimeUtils.shareTimeLogFile(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an extra is absent, the field's current value is kept as the default.
        type = getIntent().getIntExtra(KEY_type, type);
        totalTime = getIntent().getIntExtra(KEY_total_time, totalTime);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityUseTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleContent.setOnClickListener(v -> continuousClick(clickCount, clickDuration));

        binding.backBtn.setOnClickListener(v -> finish());

        // Tab 0 shows the layout's own help text, and any other tab shows a dialog whose title and
        // description are replaced. Each dialog is built once, reused, and made 71% of the screen
        // width, e.g. 766 px on a 1080 px screen.
        binding.ivMove.setOnClickListener(v -> {
            if (binding.viewPager.getCurrentItem() == 0) {
                if (dialog1 == null) {
                    View dailog = LayoutInflater.from(context).inflate(R.layout.view_sign_tip, binding.getRoot(), false);
                    dailog.findViewById(R.id.btn_ok).setOnClickListener(v1 -> dialog1.dismiss());
                    dialog1 = new Dialog(context, R.style.AlertDialogStyle);
                    dialog1.setContentView(dailog);
                    int w = (int) (getResources().getDisplayMetrics().widthPixels * 0.71);
                    dailog.setLayoutParams(new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                dialog1.show();
            } else {
                if (dialog2 == null) {
                    View dailog = LayoutInflater.from(context).inflate(R.layout.view_sign_tip, binding.getRoot(), false);
                    TextView title = dailog.findViewById(R.id.title), desc = dailog.findViewById(R.id.desc);
                    title.setText("- 数据说明 -");
                    desc.setText("1、从新版本（ios4.3.2和安卓4.4.4）开始，我们将统计您的学习时长，之前累积时长从0算起，希望您能理解。\n" +
                            "2、目前我们记录了听力、跟读和背单词3个维度数据。如果您有什么改进建议，请随时跟客服反馈。");
                    dailog.findViewById(R.id.btn_ok).setOnClickListener(v1 -> dialog2.dismiss());
                    dialog2 = new Dialog(context, R.style.AlertDialogStyle);
                    dialog2.setContentView(dailog);
                    int w = (int) (getResources().getDisplayMetrics().widthPixels * 0.71);
                    dailog.setLayoutParams(new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                dialog2.show();
            }
        });

        // The pager gets the launch type, is linked to the tab strip, and has scrolling turned
        // off.
        UserDataPagerAdapter dataFragmentAdapter = new UserDataPagerAdapter(getSupportFragmentManager(), type);
        binding.viewPager.setAdapter(dataFragmentAdapter);
        binding.slidingLayout.setViewPager(binding.viewPager);
        binding.viewPager.setScrollable(false);
        // type 0 opens tab 0, type 1 opens tab 1, and any other value opens tab 2.
        if (type == 0) {
            binding.viewPager.setCurrentItem(0);
        } else if (type == 1) {
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(2);
        }
        getRecordTime();
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed.
     * Position 0 is the calendar, position 2 gets the launch type, and any other position gets
     * UseTimeFragment with 0.
     */
    static class UserDataPagerAdapter extends FragmentPagerAdapter {
        final String[] titles = new String[]{"打卡日历", "学习时长", "分类时长"};
        private final int type;

        public UserDataPagerAdapter(@NonNull FragmentManager fm, int type) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.type = type;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) return CalendarFragment.newInstance();
            if (position == 2) return CategoryTimeFragment.newInstance(type);
            return UseTimeFragment.newInstance(0);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so getPageTitle never indexes past the array.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
