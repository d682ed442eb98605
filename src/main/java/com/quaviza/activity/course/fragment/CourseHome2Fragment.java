/*
 * Shows a study home screen as a RecyclerView with exactly one row, which holds a daily sign-in
 * card, a week calendar, shortcut buttons and a ViewPager2 of six tab pages. Sign-in info is
 * fetched on every resume and on pull-to-refresh. Each response is stored in the adapter and
 * rebinds the row. The first bind after each view creation builds the tab pages, and later binds
 * only refresh the card, gated by onlyRefreshSignInfo. Pull-to-refresh, reaching the bottom of the
 * list, login and logout are forwarded to the child pages, and the sign-in button posts a sign-in
 * and then shows a share dialog.
 */
package com.quaviza.activity.course.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.BaseApplication;
import com.quaviza.activity.NotesActivity;
import com.quaviza.activity.SignSortActivity;
import com.quaviza.activity.WordCategoryActivity;
import com.quaviza.activity.course.entity.SignCalendar;
import com.quaviza.activity.course.entity.TodaySignInfoEntity;
import com.quaviza.activity.data.UseTimeActivity;
import com.quaviza.activity.video.SyncExamResult;
import com.quaviza.activity.video.sign.SignConfig;
import com.quaviza.activity.video.sign.StudySignEntity;
import com.quaviza.activity.video.sign.VideoSignInActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.SignInRulesDialog;
import com.quaviza.dialog.SignShareDialog;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.fragment.MyCollectAllActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.LoginManager;
import com.quaviza.time.entity.UseTimeDbManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentCourseHomeBinding;
import com.velviria.databinding.ItemTodaySignInfoBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class CourseHome2Fragment extends BaseFragment {
    /**
     * Replaced on every onCreateView; the network callbacks below write into whichever binding is
     * current when they complete.
     */
    private FragmentCourseHomeBinding homeBinding;
    private MyStudyHomeAdapter courseHomeAdapter;
    /**
     * False until a bind that has sign info builds the tab pages, then true so later rebinds leave
     * the pager and its fragments alone. Reset in onCreateView so a new view builds them again.
     */
    private boolean onlyRefreshSignInfo = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homeBinding = FragmentCourseHomeBinding.inflate(inflater);
        onlyRefreshSignInfo = false;
        initView();
        return homeBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only once initView has run, so this guard skips the fetch when no
        // view was created; otherwise every return to the screen reloads the card.
        if (courseHomeAdapter != null) {
            getTodaySignInfo();
        }
    }

    /**
     * Loads today's sign-in summary; a success hands it to the adapter, whose setter triggers a
     * full rebind of the single row.
     */
    private void getTodaySignInfo() {
        JVolleyUtils.getInstance().send("listen_video_hearsign", new RequestCallBack<TodaySignInfoEntity>() {
            @Override
            public void onSuccess(ResponseInfo<TodaySignInfoEntity> info) {
                courseHomeAdapter.setSignInfo(info.result);
            }

            @Override
            public void onFinish(boolean succeed) {
                super.onFinish(succeed);
                // onFinish runs after success and after failure, so the pull-to-refresh spinner
                // stops either way.
                homeBinding.srLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        homeBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        courseHomeAdapter = new MyStudyHomeAdapter();
        homeBinding.recyclerView.setAdapter(courseHomeAdapter);
        // Pull-to-refresh both reloads the card and asks the visible tab page to refresh, via the
        // adapter's refresh().
        homeBinding.srLayout.setOnRefreshListener(() -> {
            courseHomeAdapter.refresh();
        });
        homeBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the outer list is at its bottom, so each
                // scroll event there forwards a load-more request to the visible tab page.
                if (!recyclerView.canScrollVertically(1)) {
                    courseHomeAdapter.loadMore();
                }
            }
        });
    }

    /**
     * Called from outside; before the first bind the fragment list is empty, so nothing is
     * forwarded.
     */
    public void login() {
        courseHomeAdapter.login();
    }

    public void logout() {
        courseHomeAdapter.logout();
    }

    /**
     * Holds all state for the single row: the latest sign-in info, the row's binding and the list
     * of tab fragments shared with the pager adapter.
     */
    private class MyStudyHomeAdapter extends RecyclerView.Adapter<MyStudyHomeViewHolder> {
        /**
         * Null until the first response arrives; while null, every bind returns early and the row
         * stays empty.
         */
        private TodaySignInfoEntity signInfo;
        /**
         * Uses this fragment's child fragment manager and view lifecycle, so the pager is tied
         * only to the current view. It is created once per adapter and reused on every bind.
         */
        CateFragmentAdapter cateFragmentAdapter = new CateFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        /**
         * Backs the pager: index i is both tab i and page i, because createFragment returns
         * fragments.get(i).
         */
        ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         * The row's binding, captured on bind; null until a bind with sign info, which refresh and
         * loadMore check before touching the pager.
         */
        private ItemTodaySignInfoBinding binding;

        /**
         * notifyDataSetChanged is used because there is only one row and every part of it depends
         * on this object.
         */
        public void setSignInfo(TodaySignInfoEntity signInfo) {
            this.signInfo = signInfo;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyStudyHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemTodaySignInfoBinding binding = ItemTodaySignInfoBinding.inflate(LayoutInflater.from(context));
            return new MyStudyHomeViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyStudyHomeViewHolder holder, int position) {
            // Without sign info there is nothing to show, and binding, the pager and the tabs also
            // stay unset until a later bind.
            if (signInfo == null) {
                return;
            }
            binding = holder.binding;
            GradientDrawable backgroundGradientDrawable = new GradientDrawable();
            backgroundGradientDrawable.setColor(Color.parseColor("#EDF7FC"));
            backgroundGradientDrawable.setCornerRadius(DensityUtil.dip2px(context, 8));
            binding.tvSignInCount.setText(String.format("今日已有%s人打卡", signInfo.getTotal_people()));
            binding.layoutHead.setBackground(backgroundGradientDrawable);
            binding.ivMore.setOnClickListener(v -> {
                UseTimeActivity.launch(context, 0, 0);
            });
            // Rows are reused, so each branch sets every property the other changes: visibility,
            // button text, alpha, calendar height and the more icon. Dropping one would leave the
            // previous login state's value on screen.
            if (BaseApplication.getInstance().isLogin()) {
                binding.tvTodayDuration.setVisibility(View.VISIBLE);
                binding.tvMonthDuration.setVisibility(View.VISIBLE);
                binding.tvSignInDays.setVisibility(View.VISIBLE);
                binding.rcvCalendar.setVisibility(View.VISIBLE);
                binding.notLoginDes.setVisibility(View.GONE);
                // Today's signed state is read from the local SignConfig, not from signInfo; the
                // button is dimmed to half alpha once signed.
                boolean todayIsSign = SignConfig.getInstance().todayIsSign();
                binding.tvSignIn.setText(todayIsSign ? "已打卡" : "去打卡");
                binding.tvSignIn.setAlpha(todayIsSign ? 0.5f : 1f);
                binding.rcvCalendar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.ivMore.setVisibility(View.VISIBLE);
            } else {
                binding.tvTodayDuration.setVisibility(View.GONE);
                binding.tvMonthDuration.setVisibility(View.GONE);
                binding.tvSignInDays.setVisibility(View.GONE);
                // INVISIBLE keeps the calendar's space, and the fixed 100dp height set below gives
                // that space its size while logged out.
                binding.rcvCalendar.setVisibility(View.INVISIBLE);
                binding.notLoginDes.setVisibility(View.VISIBLE);
                binding.tvSignIn.setText("立即登录");
                binding.tvSignIn.setAlpha(1f);
                binding.rcvCalendar.getLayoutParams().height = DensityUtil.dip2px(context, 100f);
                binding.ivMore.setVisibility(View.GONE);
            }

            // Adding 59 before dividing by 60 rounds up to whole minutes: 0 stays 0, 60 gives 1,
            // 61 gives 2.
            String todaySyncTime = String.valueOf(((signInfo.getToday_time() + 59) / 60));
            // The plan value is divided without the +59, so it is rounded down: 1799 gives 29.
            String planMinutes = String.valueOf((signInfo.getPlan_time() / 60));
            String monthSyncTime = String.valueOf(((signInfo.getMonth_time() + 59) / 60));
            String totalSign = String.valueOf(signInfo.getTotal_sign());

            @ColorInt int color = BaseApplication.getThemeColor(R.color.blue_neutral);
            String tvTodayDurationValue = String.format("%s/%s分钟\n今日时长", todaySyncTime, planMinutes);
            // The raw value, before rounding, is stored on every bind, including rebinds that
            // change nothing else.
            UseTimeDbManager.getInstance().saveTodaySyncTime(signInfo.getToday_time());

            SpannableStringBuilder builder = new SpannableStringBuilder(tvTodayDurationValue);
            // Size and bold cover only the first number, i.e. the first todaySyncTime.length()
            // characters.
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, todaySyncTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, todaySyncTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color runs from the start to four characters before the end, which excludes the
            // four-character label after the line break. With 12 and 30 the text has 12
            // characters, so the color covers the first 8, up to and including the line break.
            builder.setSpan(new ForegroundColorSpan(color), 0, tvTodayDurationValue.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTodayDuration.setText(builder);

            String tvMonthDurationValue = String.format("%s分钟\n本月累计", monthSyncTime);
            builder = new SpannableStringBuilder(tvMonthDurationValue);
            // Same pattern as the daily text: the leading number is large and bold, and everything
            // except the four-character label is colored.
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, monthSyncTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, monthSyncTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 0, tvMonthDurationValue.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvMonthDuration.setText(builder);

            String tvSignInDaysValue = String.format("%s天\n打卡天数", totalSign);
            builder = new SpannableStringBuilder(tvSignInDaysValue);
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, totalSign.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, totalSign.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 0, tvSignInDaysValue.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvSignInDays.setText(builder);

            // A new layout manager and calendar adapter are set on every bind, so the calendar
            // always shows the current signInfo's list.
            binding.rcvCalendar.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            BaseArrayRecyclerAdapter<SignCalendar> calendarAdapter = new CalendarAdapter();
            binding.rcvCalendar.setAdapter(calendarAdapter);
            calendarAdapter.bindData(true, signInfo.getSign_calendar());
            // Each of these taps first passes through isLoginAndGoLogin and opens its screen only
            // when that returns true.
            binding.tvSignInCount.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    SignSortActivity.launch(context);
                }
            });
            binding.tvTitle.setOnClickListener(v -> {
                new SignInRulesDialog(context).show();
            });

            // Listeners are replaced on every bind, so only one handler exists per view.
            binding.tvSignIn.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    signIn();
                }
            });

            binding.tvWord.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    WordCategoryActivity.launch(context);
                }
            });

            binding.tvFavorite.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    MyCollectAllActivity.launch(context);
                }
            });

            binding.tvNote.setOnClickListener(v -> {
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    NotesActivity.launch(context);
                }
            });

            GradientDrawable wordGradientDrawable = new GradientDrawable();
            wordGradientDrawable.setColor(Color.parseColor("#FFECEA"));
            wordGradientDrawable.setCornerRadius(DensityUtil.dip2px(context, 8));
            binding.tvWord.setBackground(wordGradientDrawable);

            GradientDrawable favoriteGradientDrawable = new GradientDrawable();
            favoriteGradientDrawable.setColor(Color.parseColor("#E4F2FF"));
            favoriteGradientDrawable.setCornerRadius(DensityUtil.dip2px(context, 8));
            binding.tvFavorite.setBackground(favoriteGradientDrawable);

            GradientDrawable noteGradientDrawable = new GradientDrawable();
            noteGradientDrawable.setColor(Color.parseColor("#FFF1E3"));
            noteGradientDrawable.setCornerRadius(DensityUtil.dip2px(context, 8));
            binding.tvNote.setBackground(noteGradientDrawable);

            // Runs once per view: the fragments are created and the pager callback is registered
            // only here, so rebinds do not stack callbacks or replace pages.
            if (!onlyRefreshSignInfo) {
                fragments.clear();
                fragments.add(MySubscriptionFragment.Companion.newInstance());
                fragments.add(PlayingRecodingFragment.Companion.newInstance());
                fragments.add(ReciteWordFragment.Companion.newInstance());
                fragments.add(CourseJingtingFragment.Companion.newInstance());
                fragments.add(CourseKouyuFragment.Companion.newInstance());
                fragments.add(CourseJingpinFragment.Companion.newInstance());
                // Tab titles are in the same order as the fragments above; index i in each array
                // must describe the same page.
                String[] tabs = new String[]{"订阅", "播放记录", "背单词", "精听", "口语", "精品课"};

                binding.viewPager2.setAdapter(cateFragmentAdapter);
                binding.indicator.setViewPager(binding.viewPager2, Arrays.asList(tabs));
                binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The result is ignored; the call runs on every tab switch for its own
                        // effect.
                        BaseApplication.getInstance().isLoginAndGoLogin();
                    }
                });
                // Repeats the calendar refresh on the first build, after the pager is attached.
                calendarAdapter.notifyDataSetChanged();
                onlyRefreshSignInfo = true;
            }
        }

        public void refresh() {
            getTodaySignInfo();
            if (binding != null) {
                // Every page fragment must implement SuperRefreshLayoutListener, otherwise this
                // cast throws. Before the first bind only the card is refetched.
                RecyclerRefreshLayout.SuperRefreshLayoutListener listener = (RecyclerRefreshLayout.SuperRefreshLayoutListener) fragments.get(binding.viewPager2.getCurrentItem());
                listener.onRefreshing();
            }
        }

        /**
         * Sends load-more to whichever tab is visible; before the first bind, binding is null and
         * the call does nothing.
         */
        public void loadMore() {
            if (binding != null) {
                RecyclerRefreshLayout.SuperRefreshLayoutListener listener = (RecyclerRefreshLayout.SuperRefreshLayoutListener) fragments.get(binding.viewPager2.getCurrentItem());
                listener.onLoadMore();
            }
        }

        /**
         * Only fragments that implement the listener are told; the others are skipped.
         */
        public void login() {
            for (Fragment fragment : fragments) {
                if (fragment instanceof LoginManager.OnLoginListener) {
                    ((LoginManager.OnLoginListener) fragment).login();
                }
            }
        }

        public void logout() {
            for (Fragment fragment : fragments) {
                if (fragment instanceof LoginManager.OnLogoutListener) {
                    ((LoginManager.OnLogoutListener) fragment).logout();
                }
            }
        }

        @Override
        public int getItemCount() {
            // The whole screen is this one row; the tab pages scroll inside it.
            return 1;
        }

        private class CateFragmentAdapter extends FragmentStateAdapter {

            public CateFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
                super(fragmentManager, lifecycle);
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance held in the list instead of a new one, so the pager shows
                // the same fragments that refresh, loadMore, login and logout talk to.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Zero until the first bind fills the list, so the pager shows no pages before
                // then.
                return fragments.size();
            }
        }

        private class CalendarAdapter extends BaseArrayRecyclerAdapter<SignCalendar> {


            @Override
            public int bindView(int viewType) {
                return R.layout.item_my_study_home_calendar;
            }

            @Override
            public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SignCalendar item, int position) {
                TextView tvWeek = (TextView) holder.obtainView(R.id.tvWeek);
                TextView tvDay = (TextView) holder.obtainView(R.id.tvDay);
                // Seven cells fill the screen width minus 64dp. With a 1080px screen and 64dp
                // converted to 192px, each cell is (1080 - 192) / 7 = 126px.
                holder.itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 64)) / 7;
                tvDay.setText(item.getDate());
                tvWeek.setText(item.getWeekday());

                // Signed days get a rounded tinted background; the else branch clears it because
                // the view may be reused from a signed day.
                if (item.getSign()) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtil.dip2px(context, 100));
                    gradientDrawable.setColor(Color.parseColor("#1F0080FF"));
                    tvDay.setBackground(gradientDrawable);
                } else {
                    tvDay.setBackground(null);
                }

                Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // getDate must be a plain day number, or parseInt throws. Only the day of month is
                // compared, so any calendar entry with the same day number as today is colored.
                int day = Integer.parseInt(item.getDate());
                if (currentDay == day) {
                    tvDay.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                } else {
                    tvDay.setTextColor(BaseApplication.getThemeColor(R.color.text_color_1));
                }
            }
        }
    }

    private static class MyStudyHomeViewHolder extends RecyclerView.ViewHolder {
        public ItemTodaySignInfoBinding binding;

        public MyStudyHomeViewHolder(@NonNull ItemTodaySignInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void signIn() {
        // The exam-result sync is started before the sign-in request is sent.
        SyncExamResult.startSync(0);
        KVolley.studySign(new RequestCallBack<StudySignEntity>() {

            @Override
            public void onSuccess(final ResponseInfo<StudySignEntity> responseInfo) {
                // Stores the sign-in time from JVolleyUtils rather than the device clock, then the
                // total day count returned by the server.
                SignConfig.getInstance().putLastSignTime(JVolleyUtils.getInstance().currentTimeMillis());
                int totalDay = responseInfo.result.totalDay;
                SignConfig.getInstance().putTotalSign(totalDay);
                // Reloads the card so the button and stats show the new state, then fetches the
                // data for the share dialog.
                getTodaySignInfo();
                getSignData();
            }

            @Override
            public void onFailure(UltimateError uError) {
                // This error code opens VideoSignInActivity; every other error goes to the default
                // failure handling.
                if (uError.code == 80003) {
                    VideoSignInActivity.launch(context);
                } else {
                    super.onFailure(uError);
                }
            }

        });
    }

    private void getSignData() {
        KVolley.getUserListnSignCount(new RequestCallBack<StudySignEntity>() {

            @Override
            public void onSuccess(ResponseInfo<StudySignEntity> responseInfo) {
                // The share dialog is built from this second request's result, not from the
                // sign-in response.
                new SignShareDialog(getActivity(), responseInfo.result).build().show();
            }

        });
    }
}
