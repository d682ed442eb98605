/*
 * Fills a side menu with the user's profile, opens other screens when its items are tapped, and
 * runs a countdown that ends by calling AppManager.finishAllActivity. The countdown keeps its
 * state in SPUtil under close_status, closeTime and last_close_time. The toggle and the seek bar
 * write that state and also set or cancel a matching AlarmManager broadcast to CloseReceiver,
 * while onResume reads it back to rebuild the on-screen countdown. Views are injected in
 * onCreateView, listeners are bound in onViewCreated, data and controls are set up in
 * onActivityCreated, and the view fields are cleared in onDestroyView.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.activity.AlarmClockActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BindPhoneActivity;
import com.quaviza.activity.CreditActivity;
import com.quaviza.activity.CustomActivity;
import com.quaviza.activity.FriendHomeActivity;
import com.quaviza.activity.InviteFriendActivity;
import com.quaviza.activity.MessageCenterActivity;
import com.quaviza.activity.SettingActivity;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.StudyDifficultyActivity;
import com.quaviza.activity.UserCenterActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.UserMoreEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.receiver.CloseReceiver;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.quaviza.widget.CircleImage;
import com.quaviza.widget.SettingItemView;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;

import java.util.Locale;

/**
 * getActivity() is cast to MainActivity in some handlers and to BaseActivity in others, both
 * without checks, so the host activity must be both types.
 */
public class LeftMenuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each id here must match a lookup in LeftMenuFragment$$ViewInjector, which assigns these
     * package-private fields directly. They are null before onCreateView and again after
     * onDestroyView.
     */
    @InjectView(R.id.user_pic)
    CircleImage mUserPic;
    @InjectView(R.id.user_level)
    ImageView mUserLevel;
    @InjectView(R.id.user_name)
    TextView mUserName;
    @InjectView(R.id.user_sign)
    TextView mUserSign;
    @InjectView(R.id.item_msg)
    SettingItemView mItemMsg;
    @InjectView(R.id.item_market)
    SettingItemView mItemMarket;
    @InjectView(R.id.item_invite)
    SettingItemView mItemInvite;
    @InjectView(R.id.item_study_tip)
    SettingItemView mItemStudyTip;
    @InjectView(R.id.item_clock)
    SettingItemView mItemClock;
    @InjectView(R.id.item_theme)
    SettingItemView mItemTheme;
    @InjectView(R.id.item_close)
    SettingItemView mItemClose;
    @InjectView(R.id.item_feedback)
    SettingItemView mItemFeedback;
    @InjectView(R.id.item_friend)
    SettingItemView mItemFriend;
    @InjectView(R.id.item_setting)
    TextView mItemSetting;
    @InjectView(R.id.item_exit)
    TextView mItemExit;
    @InjectView(R.id.timing_close_toggle)
    ToggleButton mTimingCloseToggle;
    @InjectView(R.id.tv_timing_text)
    TextView mTvTimingText;
    @InjectView(R.id.seekBar)
    SeekBar mSeekBar;
    @InjectView(R.id.ll_timer_close)
    LinearLayout mLlTimerClose;
    @InjectView(R.id.text_money)
    TextView mTextMoney;
    @InjectView(R.id.text_invite_num)
    TextView mTextInviteNum;
    @InjectView(R.id.item_go_praise)
    View mItemGoPraise;
    @InjectView(R.id.text_study_level)
    TextView mTextStudyLevel;
    @InjectView(R.id.text_msg_num)
    TextView mTextMsgNum;
    @InjectView(R.id.vision)
    TextView mVision;

    /**
     * Stays null until loadMoreSettings succeeds. The avatar click does not pass it on:
     * UserCenterActivity loads the profile itself.
     */
    private UserMoreEntity userInfo;

    /**
     * Holds the running countdown, or null. The toggle, the seek bar and restoreCloseTimer each
     * cancel and null it before creating a replacement, so this class keeps at most one TimeCount
     * ticking.
     */
    public TimeCount timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_left_menu, container, false);
        // Injection has to come before onViewCreated, because bindClickListeners dereferences the
        // injected fields.
        ButterKnife.inject(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVision.setVisibility(View.GONE);
        // onActivityCreated runs after onViewCreated, so the views are already injected and
        // listening before the profile request and timer setup start.
        loadMoreSettings();
        loadStudyLevel();
        initTimingControls();

        // The theme item offers the opposite of the current mode: night mode shows the day label
        // with the light icon, and otherwise it shows the night label with the night icon.
        if (((BaseActivity) getActivity()).isNight) {
            mItemTheme.setText("日间模式");
            mItemTheme.setImageResource(R.drawable.new_setting_item_light);
        } else {
            mItemTheme.setText("夜间模式");
            mItemTheme.setImageResource(R.drawable.new_setting_item_night);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重启后恢复计时提示View
        restoreCloseTimer();
    }

    private void loadStudyLevel() {
        // The difficulty name is stored per user, under the key prefix plus userId. An unset key
        // yields the empty default, and the label is then cleared.
        String studyLevel = SPUtil.get("study_difficulty_name" + userId, "");
        if (TextUtils.isEmpty(studyLevel)) {
            mTextStudyLevel.setText("");
        } else {
            mTextStudyLevel.setText(studyLevel);
        }
    }

    /**
     * A successful response goes to showUserInfo, and a failure is ignored, leaving the header as
     * the layout defines it. Any exception thrown inside showUserInfo, for example from a null
     * result, is printed rather than propagated.
     */
    private void loadMoreSettings() {
        String url = "customer_getmoresetting";
        RequestCallBack<UserMoreEntity> callBack = new RequestCallBack<UserMoreEntity>() {
            @Override
            public void onSuccess(ResponseInfo<UserMoreEntity> responseInfo) {
                try {
                    UserMoreEntity body = responseInfo.result;
                    showUserInfo(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError e) {
            }
        };
        JVolleyUtils.getInstance().send(url, callBack, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void showUserInfo(UserMoreEntity userInfo) {
        this.userInfo = userInfo;
        String userIcon = userInfo.icon;
        if (!TextUtils.isEmpty(userIcon) && userIcon.startsWith("http://")) {
            SPUtil.put("set_user_middle", userIcon);
            if (mUserPic != null)
                ImageLoader.getInstance().displayImage(userIcon, mUserPic, BaseApplication.getInstance().imageOptions);
        }
        String user_name = userInfo.username;
        if (!TextUtils.isEmpty(user_name)) {
            SPUtil.put("set_user_name", user_name);
            mUserName.setText(user_name);
        }

        // Each header value is set in its own try block, so a failure such as a null levelinfo
        // skips only that value and the rest still fill in.
        try {
            mTextMoney.setText(String.format("%s可可豆", userInfo.levelinfo.total));
            SPUtil.put("user_money_total", userInfo.levelinfo.total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mTextInviteNum.setText(String.format(Locale.getDefault(), "已邀请%d人", userInfo.invitationcount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A count of zero hides the badge and any other count shows it. Both branches then
            // call MainActivity.refreshMessageTip after changing the badge.
            if (userInfo.msgcount == 0) {
                mTextMsgNum.setVisibility(View.GONE);
                ((MainActivity) getActivity()).refreshMessageTip();
            } else {
                // The badge holds one digit. Counts above 9 are written back into userInfo as 9.
                if (userInfo.msgcount > 9)
                    userInfo.msgcount = 9;
                mTextMsgNum.setText(String.valueOf(userInfo.msgcount));
                mTextMsgNum.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).refreshMessageTip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Level n uses levelIcon[n - 1], so level 1 maps to the first icon. A level of 0, or
            // one past the array length, throws; the exception is printed and the icon stays
            // unchanged.
            mUserLevel.setImageResource(BaseApplication.getInstance().levelIcon[userInfo.levelinfo.level - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per view creation from onViewCreated. Every listener is this fragment, and onClick
     * tells the sources apart by reference.
     */
    private void bindClickListeners() {
        mUserPic.setOnClickListener(this);
        mUserLevel.setOnClickListener(this);
        mUserName.setOnClickListener(this);
        mUserSign.setOnClickListener(this);
        mItemMsg.setOnClickListener(this);
        mItemMarket.setOnClickListener(this);
        mItemInvite.setOnClickListener(this);
        mItemStudyTip.setOnClickListener(this);
        mItemClock.setOnClickListener(this);
        mItemTheme.setOnClickListener(this);

        mItemClose.setOnClickListener(this);

        mItemFeedback.setOnClickListener(this);
        mItemSetting.setOnClickListener(this);
        mItemExit.setOnClickListener(this);

        mItemGoPraise.setOnClickListener(this);
        mItemFriend.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all injected views through the injector's reset. A TimeCount still running then
        // finds mTvTimingText null and cancels itself.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares against an injected field, so tapping a view that has no matching
        // branch does nothing.
        if (view == mUserSign) {
            openActivity(SignActivity.class);
        } else if (view == mItemMarket) {
            // Entering the market first requires a bound phone number; checkPhoneBinding decides
            // what opens.
            checkPhoneBinding();
        } else if (view == mItemClock) {
            openActivity(AlarmClockActivity.class);
        } else if (view == mItemSetting) {
            openActivity(SettingActivity.class);
        } else if (view == mItemFeedback) {
            openActivity(CustomActivity.class);
        } else if (view == mUserPic) {
            UserCenterActivity.launch(getActivity());
        } else if (view == mItemMsg) {
            // The unread badge is hidden and the host is notified before the message center opens.
            mTextMsgNum.setVisibility(View.GONE);
            ((MainActivity) getActivity()).refreshMessageTip();
            openActivity(MessageCenterActivity.class);
        } else if (view == mItemInvite) {
            openActivity(InviteFriendActivity.class);
        } else if (view == mItemStudyTip) {
            Bundle extras = new Bundle();
            extras.putBoolean("isFromSetting", true);
            openActivityWithExtras(StudyDifficultyActivity.class, extras);
        } else if (view == mItemTheme) {
            ((BaseActivity) getActivity()).changeTheme();
        } else if (view == mItemExit) {
            // Finishes the host activity only, whereas the countdown's onFinish calls
            // AppManager.finishAllActivity.
            getActivity().finish();
        } else if (view == mItemGoPraise) {
            // startActivity throws when no installed app handles the market URI; the catch shows a
            // toast instead of letting the click crash.
            try {
                Uri uri = Uri.parse("market://details?id=com.velviria");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                showToast("亲,未检测到您安装应用市场呦!");
            }
        } else if (view == mItemFriend) {
            openActivity(FriendHomeActivity.class);
        }
    }

    /**
     * Rebuilds the countdown from persisted state. When close_status is true and closeTime is
     * still ahead, a new TimeCount runs for the remaining time; for example, closeTime 90000 ms
     * ahead gives a 90-second countdown. Otherwise the timer UI is reset and close_status is
     * stored as false. Neither path touches the AlarmManager alarm.
     */
    private void restoreCloseTimer() {
        boolean closeStatus = SPUtil.get("close_status", false);
        long closeTime = SPUtil.get("closeTime", (long) 0);
        if (closeStatus && System.currentTimeMillis() < closeTime) {
            mTimingCloseToggle.setToggleOn();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new TimeCount(closeTime - System.currentTimeMillis(), 1000);
            timer.start();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            mTimingCloseToggle.setToggleOff();
            mLlTimerClose.setVisibility(View.GONE);
            mTvTimingText.setText("");
            SPUtil.put("close_status", false);
        }
    }

    /**
     * time is a delay in milliseconds from now. The alarm fires at the current wall-clock time
     * plus time, can wake the device, and broadcasts to CloseReceiver with the extra music set to
     * true.
     */
    public void scheduleCloseAlarm(long time) {
        Intent intent = new Intent(getActivity(), CloseReceiver.class);
        intent.putExtra("music", true);
        // cancelCloseAlarm builds its PendingIntent with the same request code 10 and the same
        // target, so AlarmManager treats them as one. Cancelling first leaves at most one close
        // alarm pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 10, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // From API 19 on, set may deliver late, so setExact keeps the close time precise; older
        // releases use set, which is exact there.
        if (Build.VERSION.SDK_INT >= 19) {
            //Sdk V19之后，使用新的api
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time, pendingIntent);
        }
    }

    /**
     * Rebuilds the same PendingIntent as scheduleCloseAlarm so AlarmManager can match it and
     * remove the pending alarm.
     */
    public void cancelCloseAlarm() {
        Intent intent = new Intent(getActivity(), CloseReceiver.class);
        intent.putExtra("music", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 10, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Both the toggle and the seek bar store closeTime as an absolute wall-clock time, which lets
     * restoreCloseTimer work out later how much time is left.
     */
    private void initTimingControls() {

        mTimingCloseToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton btn, boolean state) {

                // close_status is saved before branching, so turning the toggle on or off is
                // always persisted.
                SPUtil.put("close_status", state);
                if (state) {
                    // The last chosen duration, in minutes, defaults to 30 and is clamped to
                    // 5..120. A stored 200 becomes 120, which gives 120 * 1000 * 60 = 7200000 ms
                    // and still fits in an int before the cast to long.
                    int lastCloseTime = SPUtil.get("last_close_time", 30);
                    if (lastCloseTime < 5) {
                        lastCloseTime = 5;
                    }
                    if (lastCloseTime > 120) {
                        lastCloseTime = 120;
                    }

                    mLlTimerClose.setVisibility(View.VISIBLE);
                    mTvTimingText.setText(String.format(Locale.getDefault(), "%d分钟", lastCloseTime));
                    // When setProgress changes the value, it calls onProgressChanged, which writes
                    // the same minutes label.
                    mSeekBar.setProgress(lastCloseTime);
                    LeftMenuFragment.this.showToast(("可可英语将在" + lastCloseTime + "分钟之后关闭"));
                    SPUtil.put("closeTime", (long) (System.currentTimeMillis() + lastCloseTime * 1000 * 60));
                    // 发送广播
                    scheduleCloseAlarm(lastCloseTime * 1000 * 60);

                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    timer = new TimeCount(lastCloseTime * 1000 * 60, 1000);
                    timer.start();
                } else {
                    // Turning off cancels the broadcast and the countdown and sets closeTime to 0;
                    // close_status was already stored as false above.
                    cancelCloseAlarm();
                    mLlTimerClose.setVisibility(View.GONE);
                    mTvTimingText.setText("");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    SPUtil.put("closeTime", (long) 0);

                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 5 is pushed back up to 5, so the shortest duration is 5 minutes.
                // The setProgress call re-enters this method with 5, which takes this branch again
                // without changing anything.
                if (progress <= 5) {
                    seekBar.setProgress(5);
                } else {
                    mTvTimingText.setText(String.format(Locale.getDefault(), "%d分钟", progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb commits the choice: it becomes the new last_close_time, and
                // closeTime, the alarm and the countdown all restart from now. Progress 45, for
                // example, gives 45 * 60000 = 2700000 ms.
                int progress = seekBar.getProgress();
                SPUtil.put("last_close_time", progress);
                mTvTimingText.setText(String.format(Locale.getDefault(), "%d分钟", progress));
                LeftMenuFragment.this.showToast(String.format(Locale.getDefault(), "可可英语将在%d分钟之后关闭", progress));
                SPUtil.put("closeTime", (long) (System.currentTimeMillis() + progress * 1000 * 60));
                // 发送广播
                scheduleCloseAlarm(progress * 1000 * 60);

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timer = new TimeCount(progress * 1000 * 60, 1000);
                timer.start();
            }
        });
    }

    /**
     * Same as openActivityWithExtras with no extras.
     */
    public void openActivity(Class<? extends Activity> clazz) {
        openActivityWithExtras(clazz, null);
    }

    public void openActivityWithExtras(Class<? extends Activity> clazz, Bundle extras) {
        FragmentActivity activity = getActivity();
        // Does nothing while the fragment is detached and getActivity() returns null.
        if (activity != null) {
            Intent intent = new Intent(activity, clazz);
            if (extras != null)
                intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }

    /**
     * With no phone saved under set_user_phone, a dialog offers to open BindPhoneActivity. With
     * one saved, the server is asked for a login URL.
     */
    private void checkPhoneBinding() {
        String userPhone = SPUtil.get("set_user_phone", "");
        if (TextUtils.isEmpty(userPhone)) {
            new AlertDialog(getActivity()).builder().setMsg("亲，为了您的帐号安全，在可可豆兑换前要绑定手机号。").setNegativeButton("算了，下次吧", null)
                    .setPositiveButton("现在就去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BindPhoneActivity.launch(getActivity(), 1);
                        }
                    }).show();
        } else {
            String url = "customer_getloginurl";
            JVolleyUtils.getInstance().send(url, null, new BaseFragment.AutoDialogCallBack<JsonElement>() {
                @Override
                public void onSuccess(JsonElement result) {
                    JsonObject mobObject = result.getAsJsonObject();
                    JsonPrimitive status = mobObject.getAsJsonPrimitive("status");
                    // A status of 0 shows the server's description in a dialog. Any other status
                    // opens CreditActivity with the returned loginurl.
                    if (status.getAsInt() == 0) {
                        String description = mobObject.getAsJsonPrimitive("description")
                                .getAsString();
                        new AlertDialog(getActivity()).builder().setMsg(description).setPositiveButton("确定", null).show();
                    } else {
                        String loginurl = mobObject.getAsJsonPrimitive("loginurl")
                                .getAsString();
                        CreditActivity.launch(getActivity(), loginurl, -1, 0xff1d58a0);
                    }
                }
            });
        }
    }

    /**
     * As a non-static inner class, TimeCount reads the fragment's current mTvTimingText on every
     * tick and keeps the fragment reachable while it runs.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the countdown ends, AppManager.finishAllActivity is called. An exception from it is
         * printed and otherwise ignored.
         */
        @Override
        public void onFinish() {
            try {
                AppManager.getAppManager().finishAllActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // mTvTimingText is null once onDestroyView has run, and the countdown then cancels
                // itself instead of writing to a cleared field.
                if (mTvTimingText == null) {
                    cancel();
                } else {
                    // The remaining milliseconds are truncated to whole seconds before formatting;
                    // 125900 ms, for example, becomes 125.
                    String formatTime = Utils.secondToString((int) (millisUntilFinished / 1000));
                    mTvTimingText.setText(formatTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
