/*
 * Builds the "more" tab of the main screen: a profile header, counters with badge dots, a sleep
 * timer that closes the app, a night-mode switch and a grid of entries that each open another
 * screen. onCreateView inflates the layout, wires every view in bindViews and then attaches badges
 * to the counters. onResume fills the header from SPUtil values and the local word database, then
 * asks the server for fresh numbers, which bindUserInfo writes back to both the views and SPUtil.
 * The sleep timer keeps its state in SPUtil under "close_status", "closeTime" and
 * "last_close_time". It pairs an AlarmManager broadcast to CloseReceiver with a CloseTimeUpdate
 * thread that counts down on screen; a new thread is started only after the previous one's running
 * flag is cleared.
 */
package com.quaviza.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.activity.AlarmClockActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BindPhoneActivity;
import com.quaviza.activity.CreditActivity;
import com.quaviza.activity.CustomActivity;
import com.quaviza.activity.FollowUsActivity;
import com.quaviza.activity.InviteFriendActivity;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.activity.reciteWords.MemorizingWordSettingActivity;
import com.quaviza.activity.MessageCenterActivity;
import com.quaviza.activity.MoneyRankActivity;
import com.quaviza.activity.SettingActivity;
import com.quaviza.activity.SettingCacheActivity;
import com.quaviza.activity.SettingDict;
import com.quaviza.activity.SettingStudyTipActivity;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.StudyHistoryActivity;
import com.quaviza.activity.TranslateActivity;
import com.quaviza.activity.UserAttentionListActivity;
import com.quaviza.activity.UserCenterActivity;
import com.quaviza.activity.UserFansListActivity;
import com.quaviza.activity.WordCategoryActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.UserMoreEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.receiver.CloseReceiver;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.SyncDataUtils;
import com.quaviza.widget.BadgeView;
import com.quaviza.widget.CircleImage;
import com.quaviza.widget.PullToZoomScrollViewEx;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;

public class MoreFragment extends BaseFragment {
    private ImageView userLevelIcon;
    private View shareAppView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // shareAppView and scrollView must be assigned before bindViews, which reads both, and
        // bindViews must run before initBadges, whose badges target the views it looks up.
        View inflate = inflater.inflate(R.layout.more, container, false);
        shareAppView = inflate.findViewById(R.id.shareApp);
        scrollView = (PullToZoomScrollViewEx) inflate.findViewById(R.id.save_setting);
        bindViews();
        initBadges();
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Each counter gets an 8 dp badge anchored to its own TextView, so a badge created before
     * bindViews would anchor to null. The badges are only created here; bindUserInfo and
     * updateSignStatus decide later whether each one shows.
     */
    private void initBadges() {
        int w = DensityUtil.dip2px(getActivity(), 8);
        fansBadge = new BadgeView(getActivity(), fansNum);
        fansBadge.setHeight(w);
        fansBadge.setWidth(w);
        signBadge = new BadgeView(getActivity(), signNum);
        signBadge.setHeight(w);
        signBadge.setWidth(w);
        messageBadge = new BadgeView(getActivity(), messageCount);
        messageBadge.setHeight(w);
        messageBadge.setWidth(w);
        threadBadge = new BadgeView(getActivity(), threadNumber);
        threadBadge.setHeight(w);
        threadBadge.setWidth(w);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached name and avatar are drawn at once, so the header is filled before the network
        // reply in fetchMoreSettings arrives.
        String username = SPUtil.get("set_user_name", "");
        String img = SPUtil.get("set_user_middle", "");
        userAccount.setText(username);
        ImageLoader.getInstance().displayImage(img, userAvatar, BaseApplication.getInstance().imageOptions);

        int wordCount = NewWordDbAdapter.getInstance().getWordCount();
        wordNum.setText(String.format("%d个", wordCount));
        boolean isOpenSeekBar = SPUtil.get("close_status", false);
        long closeTime = SPUtil.get("closeTime", 0L);
        // The timer counts as running only if the flag is set and the stored end time is still
        // ahead. A flag left set after the deadline passed falls into the else branch, which
        // clears it.
        if (isOpenSeekBar && System.currentTimeMillis() < closeTime) {
            timingCloseToggle.setToggleOn();
            // Any countdown thread left from an earlier resume is told to stop before a new one
            // starts, so two threads never write the label at the same time.
            if (closeTimeUpdate != null) {
                closeTimeUpdate.running = false;
            }

            closeTimeUpdate = new CloseTimeUpdate();
            closeTimeUpdate.running = true;
            closeTimeUpdate.start();
        } else {
            if (closeTimeUpdate != null) {
                closeTimeUpdate.running = false;
            }
            timingCloseToggle.setToggleOff();
            timingCloseSeekBarView.setVisibility(View.GONE);
            timingCloseTime.setText("");
            SPUtil.put("close_status", false);
        }
        // A stored theme of 1 shows night mode as off, and any other value shows it as on, which
        // matches SwitchToggle storing 0 for on and 1 for off.
        if (SPUtil.get("theme", 1) == 1) {
            nightModeToggle.setToggleOff();
        } else {
            nightModeToggle.setToggleOn();
        }

        updateSignStatus();

        fetchMoreSettings();
    }

    /**
     * The reply is handed to bindUserInfo. A failed request leaves the cached values shown by
     * onResume in place.
     */
    private void fetchMoreSettings() {
        JVolleyUtils.getInstance().send("customer_getmoresetting", new RequestCallBack<UserMoreEntity>() {

            @Override
            public void onFailure(UltimateError error) {

            }

            @Override
            public void onSuccess(ResponseInfo<UserMoreEntity> responseInfo) {
                // Any exception thrown while binding is caught and printed, so a malformed reply
                // cannot crash the fragment from the network callback.
                try {
                    bindUserInfo(responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }


    /**
     * Each block below that reads a nested object sits in its own try, so a missing fans,
     * levelinfo or thread object skips only that counter and the rest still update.
     */
    private void bindUserInfo(UserMoreEntity userMoreEntity) {
        if (!TextUtils.isEmpty(userMoreEntity.icon) && userMoreEntity.icon.startsWith("http://")) {
            SPUtil.put("set_user_middle", userMoreEntity.icon);
            ImageLoader.getInstance().displayImage(userMoreEntity.icon, userAvatar, BaseApplication.getInstance().imageOptions);
        }
        if (!TextUtils.isEmpty(userMoreEntity.username)) {
            SPUtil.put("set_user_name", userMoreEntity.username);
            userAccount.setText(userMoreEntity.username);
        }
        attentionNum.setText(String.format("关注\n%s", userMoreEntity.attentionnum)); //关注数量
        //收听时长
        setSpannableText(followNumber, String.format("%d分\n收听", userMoreEntity.listencount));
        //签到信息
        SpannableString ss = SpannableUtils.setNumberColor(0xFFF35005, String.format("已经坚持%d天", userMoreEntity.singnum));
        signNum.setText(ss);
        // The streak is cached per user, so updateSignStatus can show it on the next resume
        // without waiting for the server.
        SPUtil.put("sign_num_" + userId, userMoreEntity.singnum);
        //粉丝
        try {
            fansNum.setText(String.format("粉丝\n%s", userMoreEntity.fans.num));
            // A newsflag of 1 shows the fans dot, and any other value hides it. The thread counter
            // below uses the opposite test, showing its dot for any value other than 0.
            if (userMoreEntity.fans.newsflag == 1) {
                fansBadge.show();
            } else {
                fansBadge.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //可可豆和用户等级
        try {
            setSpannableText(moneyNumber, userMoreEntity.levelinfo.total + "\n可可豆");
            SPUtil.put("user_money_total", userMoreEntity.levelinfo.total);
            setUserLevelIcon(userMoreEntity.levelinfo.level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //消息
        try {
            setSpannableText(messageCount, userMoreEntity.msgcount + "\n消息");
            // The message dot is driven by the count itself: zero hides it and any other count,
            // including a negative one, shows it.
            if (userMoreEntity.msgcount == 0) {
                messageBadge.hide();
            } else {
                messageBadge.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //帖子
        try {
            setSpannableText(threadNumber, String.format("%s篇\n帖子", userMoreEntity.thread.num));
            if (userMoreEntity.thread.newsflag == 0) {
                threadBadge.hide();
            } else {
                threadBadge.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored sign time is multiplied by 1000 before it is compared with
     * DateTools.getNowTime(). If the current time is still before that point, today counts as
     * signed and the dot is hidden.
     */
    private void updateSignStatus() {
        Long lastSignSec = SPUtil.get("sign_history_date_" + userId, 0L);
        long nowSec = DateTools.getNowTime();
        if (nowSec < lastSignSec * 1000) {//今日已签到
            signBadge.hide();
        } else {//未签到
            signBadge.show();
            // More than 24 hours past the stored point resets the cached streak to 0, so the label
            // built below shows a broken streak. For example, a stored value of 1000 gives a point
            // at 1,000,000; a current time of 90,000,000 exceeds it by more than 86,400,000, so
            // the count is reset.
            if (nowSec - 24 * 60 * 60 * 1000 > lastSignSec * 1000) {//距上次签到超过1天
                SPUtil.put("sign_num_" + userId, 0);
            }
        }
        SpannableString ss = SpannableUtils.setNumberColor(0xFFF35005, "已经坚持" + SPUtil.get("sign_num_" + userId, 0) + "天");
        signNum.setText(ss);
    }

    TextView wordNum;

    private PullToZoomScrollViewEx scrollView;
    private TextView signNum;
    private TextView moneyNumber;
    private TextView followNumber;
    private TextView threadNumber;
    private TextView messageCount;
    TextView timingCloseTime;
    SeekBar timingSeekBar;
    View timingCloseSeekBarView;
    private ToggleButton timingCloseToggle;
    private ToggleButton nightModeToggle;
    CircleImage userAvatar;
    private TextView userAccount;
    private TextView attentionNum;
    private TextView fansNum;
    private BadgeView signBadge;
    View newAlarmIcon;
    BadgeView messageBadge;
    BadgeView fansBadge;
    private BadgeView threadBadge;
    CloseTimeUpdate closeTimeUpdate;

    /**
     * The layout is read through the top of the inflated tree rather than the inflated view
     * itself. Because the view is not yet attached during onCreateView, getRootView returns that
     * top view, and the cast requires it to be a ScrollView.
     */
    public void bindViews() {
        PullToZoomScrollViewEx scrollView = this.scrollView;
        ScrollView rootView = (ScrollView) scrollView.getRootView();
        View words = rootView.findViewById(R.id.words);
        wordNum = (TextView) rootView.findViewById(R.id.word_num);
        View comment = rootView.findViewById(R.id.comment);
        View goPraise = rootView.findViewById(R.id.go_praise);
        View syncData = rootView.findViewById(R.id.sync_data);
        userLevelIcon = (ImageView) rootView.findViewById(R.id.user_level);
        userAccount = (TextView) rootView.findViewById(R.id.user_account);
        userAvatar = (CircleImage) rootView.findViewById(R.id.user_pic);
        View appSetting = rootView.findViewById(R.id.app_setting);
        View setting = rootView.findViewById(R.id.setting);
        timingSeekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        timingCloseToggle = (ToggleButton) rootView.findViewById(R.id.timing_close_toggle);
        timingCloseTime = (TextView) rootView.findViewById(R.id.timing_close_time);
        timingCloseSeekBarView = rootView.findViewById(R.id.timing_close_seekBar);
        newAlarmIcon = rootView.findViewById(R.id.new_icon_alarm);
        View alarmClock = rootView.findViewById(R.id.alarm_clock);
        View studyHistory = rootView.findViewById(R.id.study_history);
        View sign = rootView.findViewById(R.id.sign);
        View search = rootView.findViewById(R.id.search);
        View translation = rootView.findViewById(R.id.translation);
        View activationFriend = rootView.findViewById(R.id.activation_friend);
        View moneyRank = rootView.findViewById(R.id.money_rank);

        nightModeToggle = (ToggleButton) rootView.findViewById(R.id.iv_night_mode);
        signNum = (TextView) rootView.findViewById(R.id.sign_num);
        rootView.findViewById(R.id.follow_us).setOnClickListener(clickListener);
        attentionNum = (TextView) rootView.findViewById(R.id.user_attention_num);
        fansNum = (TextView) rootView.findViewById(R.id.user_fans_num);
        messageCount = (TextView) rootView.findViewById(R.id.message_count);
        moneyNumber = (TextView) rootView.findViewById(R.id.money_number);
        followNumber = (TextView) rootView.findViewById(R.id.follow_number);
        threadNumber = (TextView) rootView.findViewById(R.id.thread_number);
        View exchange = rootView.findViewById(R.id.exchange);
        View backWord = rootView.findViewById(R.id.item_backWord);
        backWord.setOnClickListener(clickListener);
        ((TextView) rootView.findViewById(R.id.version)).setText(String.format("可可英语V%s", getVersionName(getActivity())));

        // The "new" marker beside the alarm entry stays visible until the alarm screen has been
        // opened once; the alarm_clock case in clickListener sets "isSettingAlarm".
        if (SPUtil.get("isSettingAlarm", false)) {
            newAlarmIcon.setVisibility(View.GONE);
        } else {
            newAlarmIcon.setVisibility(View.VISIBLE);
        }
        words.setOnClickListener(clickListener);
        exchange.setOnClickListener(clickListener);
        comment.setOnClickListener(clickListener);
        shareAppView.setOnClickListener(clickListener);
        goPraise.setOnClickListener(clickListener);
        userAccount.setOnClickListener(clickListener);
        userAvatar.setOnClickListener(clickListener);
        appSetting.setOnClickListener(clickListener);
        setting.setOnClickListener(clickListener);
        syncData.setOnClickListener(clickListener);
        alarmClock.setOnClickListener(clickListener);
        studyHistory.setOnClickListener(clickListener);
        sign.setOnClickListener(clickListener);
        moneyNumber.setOnClickListener(clickListener);
        messageCount.setOnClickListener(clickListener);
        search.setOnClickListener(clickListener);
        translation.setOnClickListener(clickListener);
        moneyRank.setOnClickListener(clickListener);
        activationFriend.setOnClickListener(clickListener);
        attentionNum.setOnClickListener(clickListener);
        fansNum.setOnClickListener(clickListener);
        timingCloseToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton button, boolean on) {
                // The flag is saved first, so onResume sees the new state even if the steps below
                // are interrupted.
                SPUtil.put("close_status", on);
                if (on) {
                    // The last chosen duration defaults to 30 minutes and is clamped to 5–120. For
                    // example, a stored 200 becomes 120 minutes, which is 7,200,000 ms for both
                    // the stored end time and the alarm.
                    int currentProgress = SPUtil.get("last_close_time", 30);

                    if (currentProgress < 5) {
                        currentProgress = 5;
                    }
                    if (currentProgress > 2 * 60) {
                        currentProgress = 2 * 60;
                    }
                    timingCloseSeekBarView.setVisibility(View.VISIBLE);
                    timingCloseTime.setText(String.format("%d分钟", currentProgress));
                    timingSeekBar.setProgress(currentProgress);
                    timingCloseTime.setText(String.format("%d分钟", currentProgress));

                    showToast("可可英语将在" + currentProgress + "分钟之后关闭");
                    // The absolute end time is stored as well as the alarm being scheduled,
                    // because both onResume and CloseTimeUpdate compute the remaining time from
                    // this value.
                    SPUtil.put("closeTime",
                            System.currentTimeMillis() + currentProgress * 1 * 60 * 1000);
                    scheduleCloseAlarm(currentProgress * 1 * 60 * 1000);

                    if (closeTimeUpdate != null) {
                        closeTimeUpdate.running = false;
                    }

                    closeTimeUpdate = new CloseTimeUpdate();
                    closeTimeUpdate.running = true;
                    closeTimeUpdate.start();
                } else {
                    // Turning the timer off cancels the alarm and zeroes the end time, so a later
                    // onResume finds no active timer.
                    cancelCloseAlarm();
                    timingCloseSeekBarView.setVisibility(View.GONE);
                    timingCloseTime.setText("");

                    if (closeTimeUpdate != null) {
                        closeTimeUpdate.running = false;
                    }
                    SPUtil.put("closeTime", 0L);
                }
            }
        });

        nightModeToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton button, boolean on) {
                // The theme change runs 200 ms later through a Handler instead of inside the
                // toggle callback, because switchTheme restarts MainActivity and finishes the
                // current one.
                new Handler().postDelayed(new SwitchToggle(on), 200);
            }
        });

        timingSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The progress is used as minutes: it is saved as the next default, and
                        // multiplied by 60,000 for both the stored end time and the alarm delay.
                        int seconds = seekBar.getProgress();
                        SPUtil.put("last_close_time", seconds);
                        timingCloseTime.setText(String.format("%d分钟", seconds));
                        showToast(String.format("可可英语将在%d分钟之后关闭", seconds));
                        SPUtil.put("closeTime", System.currentTimeMillis() + seconds * 60 * 1000);
                        scheduleCloseAlarm(seconds * 60 * 1000);

                        // Releasing the bar restarts the countdown from the new end time and stops
                        // the old thread first, just like switching the timer on.
                        if (closeTimeUpdate != null) {
                            closeTimeUpdate.running = false;
                        }

                        closeTimeUpdate = new CloseTimeUpdate();
                        closeTimeUpdate.running = true;
                        closeTimeUpdate.start();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Progress at or below 5 is forced back to 5, which sets a 5-minute floor
                        // matching the toggle's clamp. In that case the label is left unchanged
                        // and is only rewritten on later changes above 5.
                        if (progress <= 5) {
                            progress = 5;
                            seekBar.setProgress(progress);
                        } else {
                            timingCloseTime.setText(String.format("%d分钟", progress));
                        }
                    }
                });
    }


    /**
     * Exchanging points needs a bound phone number; without one the user is offered the
     * phone-binding screen instead of a request.
     */
    final void checkLoginAndExchange() {
        if (TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            showBindPhoneDialog();
        } else {
            JVolleyUtils.getInstance().send("customer_getloginurl",
                    null, new BaseFragment.AutoDialogCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(JsonElement jsonElement) {
                            JsonObject element = jsonElement
                                    .getAsJsonObject();
                            int status = element.getAsJsonPrimitive(
                                    "status").getAsInt();
                            // A status of 0 means the server refused, and its description is shown
                            // in a dialog. Any other status must carry a "loginurl", which opens
                            // CreditActivity.
                            if (status == 0) {
                                String description = element
                                        .getAsJsonPrimitive("description")
                                        .getAsString();
                                showMessageDialog(description);
                            } else {
                                String loginUrl = element.getAsJsonPrimitive(
                                        "loginurl").getAsString();

                                CreditActivity.launch(getActivity(), loginUrl, -1,
                                        0xFF1D58A0);
                            }
                        }
                    });
        }
    }


    private void showMessageDialog(String text) {
        AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog.builder().setMsg(text)
                .setPositiveButton("确定", null).show();
    }

    private void showBindPhoneDialog() {
        new AlertDialog(getActivity()).builder().setMsg("亲，为了您的帐号安全，在可可豆兑换前要绑定手机号。")
                .setNegativeButton("算了，下次吧", null).setPositiveButton("现在就去绑定",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BindPhoneActivity.launch(getActivity(), 1);
                    }
                }).show();
    }

    /**
     * Levels 2 to 9 get their own drawable. Level 1, 0, negative values and anything above 9 all
     * fall back to user_level1.
     */
    private void setUserLevelIcon(int level) {
        int icon = R.drawable.user_level1;
        switch (level) {
            case 2:
                icon = R.drawable.user_level2;
                break;
            case 3:
                icon = R.drawable.user_level3;
                break;
            case 4:
                icon = R.drawable.user_level4;
                break;
            case 5:
                icon = R.drawable.user_level5;
                break;
            case 6:
                icon = R.drawable.user_level6;
                break;
            case 7:
                icon = R.drawable.user_level7;
                break;
            case 8:
                icon = R.drawable.user_level8;
                break;
            case 9:
                icon = R.drawable.user_level9;
                break;
        }
        userLevelIcon.setImageResource(icon);
    }

    // 定时关闭闹钟
    public void scheduleCloseAlarm(long time) {
        Intent openIntent = new Intent(getActivity(), CloseReceiver.class);
        openIntent.putExtra("music", true);
        PendingIntent pi;
        // Request code 10 and the CloseReceiver intent have to match cancelCloseAlarm exactly,
        // since PendingIntent equality uses the request code and the intent but not its extras.
        // The cancel just below removes any timer set earlier, so only the latest one can fire.
        pi = PendingIntent.getBroadcast(getActivity(), 10, openIntent, 0);
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        am.cancel(pi);
        // From API 19, set() may be delayed by the system, so setExact is used there to close the
        // app on time. Older versions deliver set() exactly.
        if (Build.VERSION.SDK_INT >= 19) {
            am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + time, pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + time, pi);
        }
    }

    /**
     * Rebuilds the same PendingIntent as scheduleCloseAlarm so that cancel finds and removes the
     * pending close broadcast.
     */
    public void cancelCloseAlarm() {
        Intent openIntent = new Intent(getActivity(), CloseReceiver.class);
        openIntent.putExtra("music", true);
        PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 10, openIntent, 0);
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    /**
     * The activity is checked for null because this runs from a delayed Runnable, by which time
     * the fragment may be detached. The new MainActivity is told to open on the radio_mine tab, so
     * the user lands back on this screen with the new theme applied.
     */
    private void switchTheme(int theme) {
        FragmentActivity act = getActivity();
        if (act != null) {
            SPUtil.put("theme", theme);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("index_Extra", R.id.radio_mine);
            startActivity(intent);
            ((BaseActivity) act).finish(false);
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cases that break fill this intent and fall through to startActivity at the end.
            // Cases that start their own screen or do work in place return early, so the empty
            // intent is never started for them.
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.user_pic:
                case R.id.user_account:
                    intent.setClass(getActivity(), UserCenterActivity.class);
                    break;
                case R.id.comment:
                    intent.setClass(getActivity(), CustomActivity.class);
                    break;
                case R.id.setting:
                case R.id.app_setting:
                    intent.setClass(getActivity(), SettingActivity.class);
                    break;
                case R.id.memory:
                    intent.setClass(getActivity(), SettingCacheActivity.class);
                    break;
                case R.id.stu_alert:
                    intent.setClass(getActivity(), SettingStudyTipActivity.class);
                    break;
                case R.id.go_praise: //市场评论
                    try {
                        // The market link is started in its own try, so a device with no app that
                        // can open it gets a toast instead of a crash.
                        Uri uri = Uri.parse("market://details?id=com.velviria");
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),
                                "亲,未检测到您安装应用市场呦!", Toast.LENGTH_LONG).show();
                    }
                    return;
                case R.id.follow_us:
                    intent.setClass(getActivity(), FollowUsActivity.class);
                    break;
                case R.id.sync_data: //数据同步
                    // After a successful sync the word counter is recounted from the local
                    // database, since syncing can change the stored word list.
                    SyncDataUtils syn = new SyncDataUtils((BaseActivity) getActivity());
                    syn.syncData(new SyncDataUtils.SyncDataCallBack() {
                        @Override
                        public void onSuccess() {
                            int wordCount = NewWordDbAdapter.getInstance().getWordCount();
                            wordNum.setText(String.format("%d个", wordCount));
                        }
                    });
                    return;
                case R.id.user_attention_num://我关注的人
                    UserAttentionListActivity.launch(getActivity(), Integer.parseInt(userId));
                    return;
                case R.id.user_fans_num://关注我的人
                    UserFansListActivity.launch(getActivity(), Integer.parseInt(userId));
                    // Opening the fans or message list hides its dot at once, without waiting for
                    // the next server reply.
                    fansBadge.hide();
                    return;
                case R.id.search://词典设置
                    intent.setClass(getActivity(), com.quaviza.activity.SettingDict.class);
                    break;
                case R.id.translation://翻译助手
                    intent.setClass(getActivity(), TranslateActivity.class);
                    break;
                case R.id.sign:
                case R.id.money_number://签到
                    intent.setClass(getActivity(), SignActivity.class);
                    break;
                case R.id.exchange://兑换礼品
                    checkLoginAndExchange();
                    return;
                case R.id.shareApp: //一起分享APP
                    intent.setClass(getActivity(), InviteFriendActivity.class);
                    break;
                case R.id.message_count: //消息
                    intent.setClass(getActivity(), MessageCenterActivity.class);
                    messageBadge.hide();
                    break;
                case R.id.item_backWord: //背单词
                    // The vocabulary choice is stored per user; with none saved, the setting
                    // screen is shown first, otherwise the study home screen.
                    String vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
                    if (TextUtils.isEmpty(vocabId)) {
                        MemorizingWordSettingActivity.launch(getActivity());
                    } else {
                        MemorizingWordHomeActivity.launch(getActivity());
                    }
                    return;
                case R.id.words: //词汇本
                    intent.setClass(getActivity(), WordCategoryActivity.class);
                    break;
                case R.id.activation_friend: //邀请好友
                    intent.setClass(getActivity(), InviteFriendActivity.class);
                    break;
                case R.id.study_history: //学习记录
                    intent.setClass(getActivity(), StudyHistoryActivity.class);
                    break;
                case R.id.alarm_clock: //每日闹钟提醒设置
                    // Opening the alarm screen once marks it as seen, so bindViews hides the "new"
                    // marker from then on.
                    SPUtil.put("isSettingAlarm", true);
                    newAlarmIcon.setVisibility(View.GONE);
                    intent.setClass(getActivity(), AlarmClockActivity.class);
                    break;
                case R.id.money_rank:
                    intent.setClass(getActivity(), MoneyRankActivity.class);
                    break;

            }
            startActivity(intent);
        }
    };

    /**
     * Carries the toggle's new state into the delayed call: on maps to theme 0 and off maps to
     * theme 1.
     */
    class SwitchToggle implements Runnable {
        private boolean on;

        SwitchToggle(boolean on) {
            this.on = on;
        }

        @Override
        public void run() {
            if (on) {
                switchTheme(0);
            } else {
                switchTheme(1);
            }
        }
    }

    // 每秒刷新定时关闭的剩余时间，到点后退出应用
    public class CloseTimeUpdate extends Thread {
        /**
         * Volatile so that a write of false from the UI thread is seen by the loop. Stopping takes
         * effect at the next check, up to one second later.
         */
        public volatile boolean running = false;

        @Override
        public void run() {
            // Remaining seconds are taken once from the stored end time. If that time has already
            // passed the value is negative and the loop never runs, so nothing is drawn and the
            // app is not closed.
            int time = (int) ((SPUtil.get("closeTime",
                    0L) - System.currentTimeMillis()) / 1000);

            for (int t = time; t >= 0; t--) {
                // Every tick stops if the thread was cancelled or the fragment lost its activity,
                // so nothing is posted to a detached screen.
                if (!running || getActivity() == null) {
                    return;
                }
                final int remaining = t;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Formats the remaining time as two-digit minutes and seconds. For
                        // example, 125 gives m = 2 and s = 5, shown as "02:05"; 600 gives "10:00".
                        int m = remaining / 60;
                        int s = remaining % 60;
                        String ms = m == 0 ? "00" : (m < 10 ? ("0" + m) : ("" + m));
                        String ss = s == 0 ? "00" : (s < 10 ? ("0" + s) : ("" + s));
                        timingCloseTime.setText(String.format("%s:%s", ms, ss));
                        // Only the tick that reaches 00:00, while the thread is still running,
                        // closes every activity. The running check skips this if the timer was
                        // switched off between posting and running.
                        if (m == 0 && s == 0 && running) {
                            AppManager.getAppManager().finishAllActivity();
                        }
                    }
                });
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns an empty string when the package lookup fails, so the version label then shows only
     * its prefix.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Wraps the text with SpannableUtils.setNumberColor in 0xFF124B92 before setting it. A failure
     * is printed instead of thrown, which lets bindUserInfo go on with the remaining counters.
     */
    private void setSpannableText(TextView textView, CharSequence text) {
        try {
            textView.setText(SpannableUtils.setNumberColor(0xFF124B92, text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
