/*
 * Holds static helpers that build and show the app's dialogs and popups. The sleep timer runs from
 * showListDialog through CloseDialogClick, which schedules or cancels an exact-alarm broadcast to
 * CloseReceiver via setCloseDelayed, updates the timer icon through disposeTimingView, and saves
 * the state under "close_status" and "closeTime". articlePlayMode_New drives the shared player's
 * play mode, reads the stored repeat count "m_Article_PCMode", and keeps the checkboxes and the
 * caller's mode icon in step through the two disposeArticlePlayMode_New overloads. The other
 * methods show confirmation dialogs, a first-run guide popup and an exit dialog, some of which
 * keep the last dialog they built in static fields.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.CloseDialogAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.AutoCloseEntity;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.receiver.CloseReceiver;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.PlusMinusNum;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 *   Dialog弹框
 */
public class DialogManager {

    /**
     * Holds the last dialog built by showNotWifiReminderDialog. The method parameter of the same
     * name shadows this field, and the cancel button dismisses its own dialog instead.
     */
    private static AlertDialog notWifiReminder_Dialog;
    /**
     * Holds the last dialog built by adContentCorrect until its window is detached. The method
     * parameter shadows it, and the cancel button dismisses its own dialog instead.
     */
    private static AlertDialog ad_content_correct;

    /**
     * Reuses a dialog only when the caller passes it back: a non-null argument is shown again and
     * returned unchanged. Otherwise a new dialog is built, stored in the static field and
     * returned. The confirm listener receives the click as is, and closing the dialog is left to
     * that listener.
     */
    public static AlertDialog adContentCorrect(final Activity activity, AlertDialog ad_content_correct,
                                               View.OnClickListener clickListener) {
        if (ad_content_correct != null) {
            ad_content_correct.show();
            return ad_content_correct;
        }
        AlertDialog dialog = SkinDialogManager.getAlertDialog(activity).create();
        DialogManager.ad_content_correct = dialog;
        View view = View.inflate(activity,R.layout.ad_content_correct_view,null);
        dialog.setView(view);
        // The dialog is shown before its window is configured, so the window exists. The later
        // window.setContentView replaces whatever the shown dialog installed, so cancel and
        // confirm are looked up in that layout.
        dialog.show();
        Window window = dialog.getWindow();
        // The detach check compares against this dialog, so a detach of an older dialog never
        // clears a newer one stored after it.
        window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (DialogManager.ad_content_correct == dialog) {
                    DialogManager.ad_content_correct = null;
                }
            }
        });
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The width is the screen width less a fixed 150 px margin, for example 1080 px gives a
        // 930 px dialog.
        lp.width = (dm.widthPixels - 150);
        window.setAttributes(lp);
        window.setContentView(R.layout.ad_content_correct_view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.confirm).setOnClickListener(clickListener);
        return dialog;
    }
    /**
     * 显示定时关闭列表
     */
    public static void showListDialog(final Activity activity, ImageView m_timing) {
        // The list order is the contract with CloseDialogClick: a row's index is the "which" it
        // receives. Index 0 cancels the timer, and each other entry carries its delay in minutes
        // as the third value.
        ArrayList<AutoCloseEntity> mData = new ArrayList<AutoCloseEntity>();
        mData.add(new AutoCloseEntity("取消定时", R.drawable.timing_img_no, 0));
        mData.add(new AutoCloseEntity(" 5分钟关闭", R.drawable.timing_img_10, 5));
        mData.add(new AutoCloseEntity("10分钟关闭", R.drawable.timing_img_10, 10));
        mData.add(new AutoCloseEntity("20分钟关闭", R.drawable.timing_img_20, 20));
        mData.add(new AutoCloseEntity("30分钟关闭", R.drawable.timing_img_30, 30));
        mData.add(new AutoCloseEntity("60分钟关闭", R.drawable.timing_img_60, 60));
        CloseDialogClick closeDialogClick = new CloseDialogClick(activity, m_timing, mData);
        // Selecting an adapter row in an AlertDialog also closes the dialog, so the click handler
        // never dismisses it itself.
        AlertDialog alertDialog = SkinDialogManager.getAlertDialog(activity)
                .setAdapter(new CloseDialogAdapter(activity, mData), closeDialogClick).setCancelable(true).show();
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Turns the tapped row index into a timer action, using the same list the adapter shows so the
     * indices match.
     */
    private static class CloseDialogClick implements DialogInterface.OnClickListener {

        Activity activity;
        ImageView m_timing;
        ArrayList<AutoCloseEntity> mData;

        public CloseDialogClick(Activity activity, ImageView m_timing, ArrayList<AutoCloseEntity> mData) {
            this.activity = activity;
            this.m_timing = m_timing;
            this.mData = mData;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Row 0 cancels the timer. -2 is the value of DialogInterface.BUTTON_NEGATIVE and does
            // nothing. Any other index schedules a timer.
            switch (which) {
                case 0:
                    Intent intent3 = new Intent(activity, CloseReceiver.class);
                    intent3.putExtra("music", true);
                    // Same target class and request code 10 as in setCloseDelayed. PendingIntent
                    // matching ignores extras, so this resolves to the scheduled alarm's intent
                    // and cancel removes it.
                    PendingIntent pi = PendingIntent.getBroadcast(activity, 10, intent3, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager manager3 = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    manager3.cancel(pi);
                    ToastUtils.showTips(R.drawable.player_timing, "定时关闭已取消");
                    disposeTimingView(0, m_timing, activity);
                    // Clearing both keys marks the timer as off; closeTime 0 means no end time.
                    SPUtil.put("close_status", false);
                    SPUtil.put("closeTime", 0l);
                    break;
                case -2:
                    break;
                default:
                    // Falls back to 10 minutes if the index lookup throws, for example when
                    // "which" lies outside the list.
                    int minute = 10;
                    try {
                        minute = mData.get(which).closeTime;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    minute *= 1000 * 60;
                    // Converts back for the text: 300000 / 60000 = 5.
                    // If the exact-alarm permission is missing, setCloseDelayed returns without
                    // scheduling, and nothing below is shown or written.
                    setCloseDelayed(activity, minute);
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                        break;
                    }
                    ToastUtils.showTips(R.drawable.player_timing, minute / (1000 * 60) + "分钟后关闭");
                    disposeTimingView(minute, m_timing, activity);
                    SPUtil.put("close_status", true);
                    // Stores the absolute end time in epoch milliseconds, for example a 5-minute
                    // choice gives now + 300000.
                    SPUtil.put("closeTime", minute + System.currentTimeMillis());
                    break;
            }

        }
    }

    /**
     * 设置定时关闭
     *
     * @param h 多少毫秒后关闭
     */
    public static void setCloseDelayed(Activity activity, long h) {
        // Calendar.getInstance() holds the current wall-clock time, and the trigger time is that
        // plus h milliseconds.
        Calendar c = Calendar.getInstance();
        Intent intent1 = new Intent(activity, CloseReceiver.class);
        intent1.putExtra("music", true);
        // FLAG_UPDATE_CURRENT makes a repeat call replace the existing PendingIntent's extras.
        // Request code 10 ties it to the cancel path in CloseDialogClick, so at most one timer
        // alarm exists.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;//Android 12的兼容处理
        PendingIntent pi1 = PendingIntent.getBroadcast(activity, 10, intent1, flag);
        AlarmManager manager1 = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

        // Without the exact-alarm permission on Android 12 and later, opens the system screen to
        // grant it and returns without scheduling. The user has to pick a time again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager1.canScheduleExactAlarms()) {//Android 12的兼容处理
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            activity.startActivity(intent);
            ToastUtils.showLongToast("请授予精确闹钟权限");
            return;
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device. setExactAndAllowWhileIdle fires on
        // time even in idle mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12的兼容处理
            manager1.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis() + h, pi1);
        } else {
            manager1.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis() + h, pi1);
        }
    }

    /**
     * Picks the timer icon from the delay in milliseconds, in buckets up to 10, 20, 30 and 60
     * minutes. For example, 300000 (5 min) falls in the first bucket and shows the 10 icon. 0
     * shows the "no timer" icon. Negative values or values over 60 minutes leave the icon
     * unchanged, as does a null view.
     */
    public static void disposeTimingView(long time, ImageView m_timing, Activity activity) {
        // The icon set is chosen by the activity's simple class name: big icons when it contains
        // "ArticleDetails", normal ones for "RadioPlayActivity". Any other activity gets no
        // change.
        String local_activity_name = activity.getClass().getSimpleName();
        if (m_timing != null) {
            if (time == 0) {
                if (local_activity_name.contains("ArticleDetails")) {
                    m_timing.setImageResource(R.drawable.timing_no_big);
                } else if (local_activity_name.contains("RadioPlayActivity")) {
                    m_timing.setImageResource(R.drawable.timing_no);
                }
            } else if (time > 0 && time <= (1000 * 60 * 10)) {
                if (local_activity_name.contains("ArticleDetails")) {
                    m_timing.setImageResource(R.drawable.timing_10_big);
                } else if (local_activity_name.contains("RadioPlayActivity")) {
                    m_timing.setImageResource(R.drawable.timing_10);
                }
            } else if (time > 0 && time <= (1000 * 60 * 20)) {
                if (local_activity_name.contains("ArticleDetails")) {
                    m_timing.setImageResource(R.drawable.timing_20_big);
                } else if (local_activity_name.contains("RadioPlayActivity")) {
                    m_timing.setImageResource(R.drawable.timing_20);
                }
            } else if (time > 0 && time <= (1000 * 60 * 30)) {
                if (local_activity_name.contains("ArticleDetails")) {
                    m_timing.setImageResource(R.drawable.timing_30_big);
                } else if (local_activity_name.contains("RadioPlayActivity")) {
                    m_timing.setImageResource(R.drawable.timing_30);
                }
            } else if (time > 0 && time <= (1000 * 60 * 60)) {
                if (local_activity_name.contains("ArticleDetails")) {
                    m_timing.setImageResource(R.drawable.timing_60_big);
                } else if (local_activity_name.contains("RadioPlayActivity")) {
                    m_timing.setImageResource(R.drawable.timing_60);
                }
            }
        }

    }

    /**
     * Mode codes used here and in both disposeArticlePlayMode_New overloads are 1 sequence, 2
     * random, 3 single loop with a count, 31 endless single loop and 32 single play once. The
     * stored count "m_Article_PCMode" is -8 for endless. Row taps change the player at once;
     * confirm only applies the counter value.
     */
    public static void articlePlayMode_New(final Activity activity, final ImageView article_circulation_btn_iv, int currentPlayMode) {
        AlertDialog ad_article_play_mode = SkinDialogManager.getAlertDialog(activity).create();
        ad_article_play_mode.show();
        Window window = ad_article_play_mode.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.ad_article_play_mode_view_new);
        // The counter accepts values from 1 to 9.
        final PlusMinusNum pmn_articlePC = window.findViewById(R.id.pmn_articlePC);
        pmn_articlePC.isDefaultNumValu = false;
        pmn_articlePC.minimumNumValue = 1;
        pmn_articlePC.maximumNumValue = 9;
        final LocalPlayerBinding mPlayer = BaseApplication.getInstance().player;
        // Reaching 1 unticks the endless box, since a number and endless looping are exclusive.
        pmn_articlePC.setOnNumChangeListener(new PlusMinusNum.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                if (num == 1) {
                    CheckBox cb_articlePC_cycle = window.findViewById(R.id.cb_articlePC_cycle);
                    cb_articlePC_cycle.setChecked(false);
                }

            }
        });
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad_article_play_mode != null) {
                    ad_article_play_mode.dismiss();
                }
            }
        });
        // Acts only when the row isn't already selected. A stored count below 1, such as -8 for
        // endless, sets sequence mode without a count and shows 1. A positive count carries over,
        // for example 4 gives setPlayMode(1, 4).
        window.findViewById(R.id.rel_cSequence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb_cSequence = window.findViewById(R.id.cb_cSequence);
                if (!cb_cSequence.isChecked()) {
                    Integer m_Article_PCMode = SPUtil.get("m_Article_PCMode", 1);//文章播放拷贝次数
                    CheckBox cb_articlePC_cycle = window.findViewById(R.id.cb_articlePC_cycle);//拷贝次数 无限循环按钮
                    cb_articlePC_cycle.setChecked(false);

                    if (m_Article_PCMode < 1) {
                        mPlayer.setPlayMode(1);//顺序播放
                        pmn_articlePC.setNum(1);
                    } else {
                        mPlayer.setPlayMode(1, m_Article_PCMode);//顺序播放
                        pmn_articlePC.setNum(m_Article_PCMode);
                    }
                    disposeArticlePlayMode_New(window, 1);
                    disposeArticlePlayMode_New(1, article_circulation_btn_iv);
                }
            }
        });
        // Same rules as the sequence row, with mode 2.
        window.findViewById(R.id.rel_cRandom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb_cRandom = window.findViewById(R.id.cb_cRandom);
                if (!cb_cRandom.isChecked()) {
                    Integer m_Article_PCMode = SPUtil.get("m_Article_PCMode", 1);//文章播放拷贝次数
                    CheckBox cb_articlePC_cycle = window.findViewById(R.id.cb_articlePC_cycle);//拷贝次数 无限循环按钮
                    cb_articlePC_cycle.setChecked(false);

                    if (m_Article_PCMode < 1) {
                        mPlayer.setPlayMode(2);//随机播放
                        pmn_articlePC.setNum(1);
                    } else {
                        mPlayer.setPlayMode(2, m_Article_PCMode);//随机播放
                        pmn_articlePC.setNum(m_Article_PCMode);
                    }


                    disposeArticlePlayMode_New(window, 2);
                    disposeArticlePlayMode_New(2, article_circulation_btn_iv);
                }
            }
        });
        // Chooses the single-mode variant from the stored count. -8 gives endless mode 31 with an
        // empty counter. A count of 1 or less gives 32, play once. Larger counts give 3 with that
        // count, for example 4 gives setPlayMode(3, 4) and shows 4.
        window.findViewById(R.id.rel_cSingle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb_cSingle = window.findViewById(R.id.cb_cSingle);
                if (!cb_cSingle.isChecked()) {
                    Integer m_Article_PCMode = SPUtil.get("m_Article_PCMode", 1);//文章播放拷贝次数
                    if (m_Article_PCMode == -8) {
                        mPlayer.setPlayMode(31);//无限单曲循环
                        CheckBox cb_articlePC_cycle = window.findViewById(R.id.cb_articlePC_cycle);//拷贝次数 无限循环按钮
                        cb_articlePC_cycle.setChecked(true);
                        pmn_articlePC.setNumEmpty();

                        disposeArticlePlayMode_New(31, article_circulation_btn_iv);

                    } else {
                        CheckBox cb_articlePC_cycle = window.findViewById(R.id.cb_articlePC_cycle);//拷贝次数 无限循环按钮
                        cb_articlePC_cycle.setChecked(false);
                        if (m_Article_PCMode <= 1) {
                            mPlayer.setPlayMode(32);//单曲播放
                            pmn_articlePC.setNum(1);
                            disposeArticlePlayMode_New(32, article_circulation_btn_iv);

                        } else {
                            mPlayer.setPlayMode(3, m_Article_PCMode);//单曲循环
                            pmn_articlePC.setNum(m_Article_PCMode);
                            disposeArticlePlayMode_New(3, article_circulation_btn_iv);

                        }
                    }

                    disposeArticlePlayMode_New(window, 3);
                }
            }
        });
        // The endless box switches the player to 31. The window is refreshed with 3 because 3, 31
        // and 32 all select the single row.
        window.findViewById(R.id.rel_articlePC_cycle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb_articlePC_cycle = window.findViewById(R.id.cb_articlePC_cycle);//拷贝次数 无限循环按钮
                if (!cb_articlePC_cycle.isChecked()) {
                    mPlayer.setPlayMode(31);//无限单曲循环
                    CheckBox cb_ = window.findViewById(R.id.cb_articlePC_cycle);//拷贝次数 无限循环按钮
                    cb_.setChecked(true);
                    pmn_articlePC.setNumEmpty();
                    disposeArticlePlayMode_New(31, article_circulation_btn_iv);
                    disposeArticlePlayMode_New(window, 3);//刷新UI统一样式

                }
            }
        });
        // Applies the counter only if it holds a number, which it doesn't in endless mode. A count
        // of 1 while in loop mode 3 becomes play-once mode 32. Otherwise the count is passed with
        // -1 as the mode.
        window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pmn_articlePC.isNum()) {
                    if (pmn_articlePC.getNum() == 1 && mPlayer.getPlayMode() == 3) {//最后一次，把播放模式切换为只播放一次模式
                        mPlayer.setPlayMode(32);//单曲播放
                        disposeArticlePlayMode_New(32, article_circulation_btn_iv);
                    } else {
                        mPlayer.setPlayMode(-1, pmn_articlePC.getNum());
                    }
                }

                if (ad_article_play_mode != null) {
                    ad_article_play_mode.dismiss();
                }
            }
        });

        // Initial state: ticks the row for the current mode, then sends 31 or 32 to the player
        // again, since those modes take no count.
        disposeArticlePlayMode_New(window, currentPlayMode);

        if (31 == currentPlayMode) {//无限循环
            mPlayer.setPlayMode(31);//无限单曲循环
        } else if (32 == currentPlayMode) {// 单曲播放
            mPlayer.setPlayMode(32);//单曲播放
        }

        // Fills the counter from the stored count. -8 ticks endless and empties the counter. Other
        // values below 1 send the current mode with -1 as count and show 1.
        Integer m_Article_PCMode = SPUtil.get("m_Article_PCMode", 1);//文章播放拷贝次数
        if (m_Article_PCMode == -8) {//无限循环
            CheckBox cb_ = window.findViewById(R.id.cb_articlePC_cycle);
            cb_.setChecked(true);
            pmn_articlePC.setNumEmpty();
        } else {
            CheckBox cb_ = window.findViewById(R.id.cb_articlePC_cycle);
            cb_.setChecked(false);
            if (m_Article_PCMode < 1) {
                mPlayer.setPlayMode(currentPlayMode, -1);
                pmn_articlePC.setNum(1);
            } else {
                pmn_articlePC.setNum(m_Article_PCMode);
            }
        }

    }


    //刷新选择、次数等布局UI
    public static void disposeArticlePlayMode_New(Window window, int currentPlayMode) {
        // Keeps the three mode checkboxes mutually exclusive, ticking one and unticking the other
        // two. Codes 3, 31 and 32 all tick the single row. Unknown codes leave the boxes as they
        // are.
        switch (currentPlayMode) {
            case 1://顺序播放
                CheckBox cb_cSequence = window.findViewById(R.id.cb_cSequence);
                cb_cSequence.setChecked(true);
                CheckBox cb_cRandom = window.findViewById(R.id.cb_cRandom);
                cb_cRandom.setChecked(false);
                CheckBox cb_cSingle = window.findViewById(R.id.cb_cSingle);
                cb_cSingle.setChecked(false);
                break;
            case 2://随机播放
                CheckBox cb_cRandom2 = window.findViewById(R.id.cb_cRandom);
                cb_cRandom2.setChecked(true);
                CheckBox cb_cSequence2 = window.findViewById(R.id.cb_cSequence);
                cb_cSequence2.setChecked(false);
                CheckBox cb_cSingle2 = window.findViewById(R.id.cb_cSingle);
                cb_cSingle2.setChecked(false);
                break;
            case 3://有限循环
            case 31://无限循环
            case 32://单曲播放
                CheckBox cb_cSingle3 = window.findViewById(R.id.cb_cSingle);
                cb_cSingle3.setChecked(true);
                CheckBox cb_cSequence3 = window.findViewById(R.id.cb_cSequence);
                cb_cSequence3.setChecked(false);
                CheckBox cb_cRandom3 = window.findViewById(R.id.cb_cRandom);
                cb_cRandom3.setChecked(false);
                break;
        }
    }


    /**
     * Sets the caller's mode icon. 3 and 31 share the loop icon. A null view or an unknown code
     * changes nothing, and the result is -1 in every case.
     */
    public static int disposeArticlePlayMode_New(int currentPlayMode, ImageView article_circulation_btn_iv) {

        if (article_circulation_btn_iv != null) {
            switch (currentPlayMode) {
                case 1://顺序播放
                    article_circulation_btn_iv.setImageResource(R.drawable.ad_player_circulation_selector);
                    break;
                case 2://随机播放
                    article_circulation_btn_iv.setImageResource(R.drawable.ad_player_random_selector);
                    break;
                case 31://无限循环
                case 3://有限循环
                    article_circulation_btn_iv.setImageResource(R.drawable.ad_player_single_cycle_selector);
                    break;
                case 32://单曲播放
                    article_circulation_btn_iv.setImageResource(R.drawable.ad_player_once_selector);
                    break;
            }
        }

        return -1;
    }

    /**
     * 第一次显示的引导图
     */
    private static int show_guide_index = 0;

    /**
     * Shows the guide only when the preference under is_first is true (default true) and the
     * activity isn't finishing. It returns true only when the popup is shown, and false for a null
     * or empty layout list. The step index is static and reset to 0 on each call.
     */
    public static boolean firstShowGuide(String is_first, Activity activity, final View.OnClickListener clickListener, final int... layout) {
        if (layout == null || layout.length <= 0) {
            return false;
        }
        show_guide_index = 0;
        // The popup is anchored to the activity's R.id.mainroot view, which the current layout has
        // to contain.
        View view = activity.findViewById(R.id.mainroot);
        Boolean is_first_show_artilce_detials = SPUtil.get(is_first, true);
        if (is_first_show_artilce_detials) {
            if (activity.isFinishing()) {
                return false;
            }
            final View guideView = View.inflate(activity, R.layout.first_show_guide_pop_view, null);
            final View rl_show_guide = guideView.findViewById(R.id.rl_show_guide);
            rl_show_guide.setBackgroundResource(layout[show_guide_index]);
            // The constructor passes focusable true, but the setFocusable(false) call below
            // overrides it. Outside touches don't dismiss, so the guide closes only by tapping
            // through it.
            final PopupWindow pw = new PopupWindow(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw.setFocusable(false);
            pw.setAnimationStyle(android.R.style.Animation_Toast);
            pw.setOutsideTouchable(false);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap shows the next background until the last one. With three layouts,
                    // taps one and two show images 1 and 2, and tap three closes the popup.
                    if ((show_guide_index + 1) < layout.length) {
                        rl_show_guide.setBackgroundResource(layout[++show_guide_index]);
                        return;
                    }
                    if (pw != null && pw.isShowing()) {
                        pw.dismiss();
                        // The key is cleared only after the last image is passed, so the guide
                        // shows again next time until then. The listener is called with a null
                        // view.
                        SPUtil.put(is_first, false);
                        clickListener.onClick(null);
                    }
                }
            });
            pw.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            return true;
        }
        return false;
    }


    //数独级别选择
    private static AlertDialog sudoku_select_level_view;

    /**
     * Follows the same reuse contract as adContentCorrect: a non-null argument is shown again and
     * returned, and a new dialog is kept in the static field. Confirm and the three level rows
     * share one listener, which must tell them apart by view id.
     */
    public static AlertDialog sudokuSelectLevelView(final Activity activity, AlertDialog sudoku_select_level_view, int level, View.OnClickListener clickListener) {
        if (sudoku_select_level_view != null) {
            sudoku_select_level_view.show();
            return sudoku_select_level_view;
        }
        AlertDialog dialog = SkinDialogManager.getAlertDialog(activity).create();
        DialogManager.sudoku_select_level_view = dialog;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.sudoku_select_level_view, null);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = activity.getWindowManager().getDefaultDisplay();
        lp.width = (display.getWidth() - 150);
        window.setAttributes(lp);
        window.setContentView(R.layout.sudoku_select_level_view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the dialog held in the static field, the most recently built
                // one, not necessarily the dialog this button sits in.
                if (DialogManager.sudoku_select_level_view != null) {
                    DialogManager.sudoku_select_level_view.dismiss();
                }
            }
        });

        window.findViewById(R.id.confirm).setOnClickListener(clickListener);
        window.findViewById(R.id.level_easy).setOnClickListener(clickListener);
        window.findViewById(R.id.level_common).setOnClickListener(clickListener);
        window.findViewById(R.id.level_hard).setOnClickListener(clickListener);


        // Marks the current level with a left-hand icon: 2 easy, 1 common, 0 hard. Any other value
        // marks none. setBounds is required because setCompoundDrawables draws with the drawable's
        // own bounds, which start empty.
        Drawable drawable = null;
        switch (level) {
            case 2://简单
                drawable = activity.getResources().getDrawable(R.drawable.level_easy_p);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView lv2_level_easy = (TextView) window.findViewById(R.id.level_easy);
                lv2_level_easy.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1://中等
                drawable = activity.getResources().getDrawable(R.drawable.level_common_p);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView lv1_level_common = (TextView) window.findViewById(R.id.level_common);
                lv1_level_common.setCompoundDrawables(drawable, null, null, null);
                break;
            case 0://困难
                drawable = activity.getResources().getDrawable(R.drawable.level_hard_p);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                TextView lv0_level_hard = (TextView) window.findViewById(R.id.level_hard);
                lv0_level_hard.setCompoundDrawables(drawable, null, null, null);
                break;
        }

        return dialog;
    }

    /**
     * 没有连接wifi时提醒
     */
    public static AlertDialog showNotWifiReminderDialog(final Activity activity, AlertDialog notWifiReminder_Dialog,
                                                        View.OnClickListener eventListener) {
        // Same reuse contract as adContentCorrect. This dialog is built with a plain
        // AlertDialog.Builder rather than SkinDialogManager. The confirm listener has to close it
        // itself.
        if (notWifiReminder_Dialog != null) {
            notWifiReminder_Dialog.show();
            return notWifiReminder_Dialog;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        DialogManager.notWifiReminder_Dialog = dialog;
        View view = activity.getLayoutInflater().inflate(R.layout.not_wifi_reminder_dialog, null);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = activity.getWindowManager();
        lp.width = (wm.getDefaultDisplay().getWidth() - 150);
        window.setAttributes(lp);
        window.setContentView(R.layout.not_wifi_reminder_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.confirm).setOnClickListener(eventListener);
        return dialog;
    }


    /**
     * A null activity shows nothing. OK closes the dialog and finishes the activity; cancel only
     * closes the dialog. The listeners are attached to the custom view, so attaching them after
     * show still works.
     */
    public static void confirmPassExit(final Activity activity) {

        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_exit_pass, null);

        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(activity);
        dialogBuilder.withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(view, activity)
                .show();

        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Dismissing first removes the dialog window before the activity it belongs to
                    // finishes.
                    dialogBuilder.dismiss();
                    activity.finish();


            }
        });
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

    }

}
