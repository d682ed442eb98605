/*
 * Sign-in calendar screen. On creation it loads the user's sign-in statistics, fills four counters
 * and two medal lists (consecutive and cumulative), and checks whether today's study target is met
 * so it can show the sign button. Tapping the button posts the sign-in, records the time and total
 * in SignConfig, then reloads the statistics with reDate true, which rebuilds the share dialog,
 * opens it and shows a success alert. studySignEntity holds the last loaded statistics and is read
 * by the medal clicks, the share button and updateViewInfo; currentDialog caches the share dialog
 * between those paths.
 */
package com.quaviza.activity.video.sign;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.SyncExamResult;
import com.quaviza.activity.video.adapter.SignListAdapter;
import com.quaviza.activity.video.entity.TodayExamInfo;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.SignShareDialog;
import com.quaviza.dialog.SignSuccessShareDialog;
import com.quaviza.dialog.VideoSignDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.time.entity.UseTimeDbManager;
import com.quaviza.utils.AnimationUtilsJK;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.MyListView;
import com.velviria.R;

import java.util.Locale;

public class VideoSignInActivity extends BaseActivity {
    TextView mTitleContent;
    ImageView mMenuSearch;
    TextView mTodayText;
    TextView mSignCount;
    TextView mContinuousCount;
    TextView mTotalCount;
    TextView mHighestScore;
    MyListView mList1;
    MyListView mList2;
    TextView mSignBtn;
    TextView tvRight;
    View rlSignFalse;
    TextView tvFalseDes;
    RelativeLayout rlSignDay;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VideoSignInActivity.class));
    }

    private StudySignEntity studySignEntity;
    private SignListAdapter signListAdapter1;
    private SignListAdapter signListAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_video_sign_in);
        mTitleContent = findViewById(R.id.title_content);
        mMenuSearch = findViewById(R.id.menu_search);
        mTodayText = findViewById(R.id.today_text);
        mSignCount = findViewById(R.id.sign_count);
        mContinuousCount = findViewById(R.id.continuousCount);
        mTotalCount = findViewById(R.id.totalCount);
        mHighestScore = findViewById(R.id.highestScore);
        mList1 = findViewById(R.id.list1);
        mList2 = findViewById(R.id.list2);
        mSignBtn = findViewById(R.id.sign_btn);
        tvRight = findViewById(cn.smssdk.gui.R.id.tv_right);
        rlSignFalse = findViewById(R.id.rl_sign_false);
        tvFalseDes = findViewById(R.id.tv_false_des);
        rlSignDay = findViewById(R.id.rl_sign_day);
        // Banner area is screen width by half of it, e.g. 1080px wide gives 540px tall.
        ViewGroup.LayoutParams params = rlSignDay.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = params.width / 2;
        rlSignDay.setLayoutParams(params);

        // The target-not-met strip spans the screen at a fixed 44dp height.
        ViewGroup.LayoutParams p2 = rlSignFalse.getLayoutParams();
        p2.width = getResources().getDisplayMetrics().widthPixels;
        p2.height = DensityUtil.dip2px(this, 44);
        rlSignFalse.setLayoutParams(p2);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("分享");
        mTitleContent.setText("打卡日历");
        // Each list adapter gets its own "%d" day template; its current day is set later from the
        // loaded statistics.
        signListAdapter1 = new SignListAdapter(this, null, "连续打卡%d天");
        signListAdapter2 = new SignListAdapter(this, null, "累积打卡%d天");
        mList1.setAdapter(signListAdapter1);
        mList2.setAdapter(signListAdapter2);
        signListAdapter1.setOnItemChildClick(new MyBaseAdapter.OnItemChildClick() {
            @Override
            public void onChildClick(int position, View view) {
                // Ignores medal taps until the statistics have loaded.
                if (studySignEntity == null) return;
                StudySignEntity.MedalEntity item = signListAdapter1.getItem(position);
                // The dialog is built once with the entity held at that moment and then reused.
                // It is rebuilt with the reloaded entity only after a sign-in.
                if (currentDialog == null) {
                    currentDialog = new SignShareDialog(VideoSignInActivity.this, studySignEntity).build();
                }
                currentDialog.show();
            }
        });
        // Same behaviour for the cumulative list, sharing the same cached dialog.
        signListAdapter2.setOnItemChildClick(new MyBaseAdapter.OnItemChildClick() {
            @Override
            public void onChildClick(int position, View view) {
                if (studySignEntity == null) return;
                StudySignEntity.MedalEntity item = signListAdapter2.getItem(position);
                if (currentDialog == null) {
                    currentDialog = new SignShareDialog(VideoSignInActivity.this, studySignEntity).build();
                }
                currentDialog.show();
            }
        });
        // First load passes false, so no dialog or success alert is shown.
        getData(false);
        findViewById(R.id.title_goback).setOnClickListener(v -> finish());
        findViewById(R.id.tv_go_study).setOnClickListener(v -> finish());
        findViewById(R.id.sign_btn).setOnClickListener(v -> signIn());
        findViewById(cn.smssdk.gui.R.id.tv_right).setOnClickListener(v -> {
            // Reuses the cached share dialog like the medal clicks; any exception from building or
            // showing it is swallowed.
            try {
                if (currentDialog == null) {
                    currentDialog = new SignShareDialog(this, studySignEntity).build();
                }
                currentDialog.show();
            } catch (Exception e) {
            }
        });
        getTodayStudyDuration();
    }

    private void getTodayStudyDuration() {
        // If SignConfig already records a sign-in today, the button only switches to its signed
        // look and the server is not asked.
        boolean isSingin = SignConfig.getInstance().todayIsSign();
        if (isSingin) {
            mSignBtn.setText("已打卡");
            mSignBtn.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_color_2));
        } else {
            JVolleyUtils.getInstance().send("listen_video_gettodaytime", new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> info) {
                    if (info.result != null) {
                        JsonObject asJsonObject = info.result.getAsJsonObject();
                        // The server reports the daily plan and today's total; today's total is
                        // saved locally before the comparison.
                        int plan_time = asJsonObject.get("plan_time").getAsInt();
                        int today_time = asJsonObject.get("today_time").getAsInt();
                        UseTimeDbManager.getInstance().saveTodaySyncTime(today_time);
                        // The button is shown only when today's time reaches the plan, e.g. 1800
                        // of 1800.
                        if (today_time >= plan_time) {
                            mSignBtn.setVisibility(View.VISIBLE);
                        } else {
                            mSignBtn.setVisibility(View.GONE);
                            // Integer division turns the plan into whole minutes: 1800 gives 30,
                            // 1799 gives 29.
                            tvFalseDes.setText("尚未完成每日听说" + (plan_time / 60) + "分钟打卡目标");
                            rlSignFalse.setVisibility(View.VISIBLE);
                            AnimationUtilsJK.setEnterTranslate(rlSignFalse);
                        }

                    }
                }
            });
        }
    }

    private void signIn() {
        SyncExamResult.startSync(0);
        // Puts the button back into its unsigned look before the request.
        mSignBtn.setText("打卡");
        mSignBtn.setBackgroundColor(BaseApplication.getThemeColor(R.color.title_background));
        KVolley.studySign(new RequestCallBack<StudySignEntity>() {
            @Override
            public void onSuccess(final ResponseInfo<StudySignEntity> info) {
                // Records now with the JVolleyUtils clock, so todayIsSign is true on the next
                // visit.
                SignConfig.getInstance().putLastSignTime(JVolleyUtils.getInstance().currentTimeMillis());
                int totalSign = info.result.totalDay;
                SignConfig.getInstance().putTotalSign(totalSign);
                // Updates the cumulative list at once, before the reload returns.
                signListAdapter2.setCurrentDay(totalSign);
                signListAdapter2.notifyDataSetChanged();
                mSignBtn.setVisibility(View.GONE);
                // Reloads with reDate true to refresh counters and medals and trigger the share
                // dialog and success alert.
                getData(true);
            }
        });
    }

    private void showSignTip(TodayExamInfo todayResultInfo) {
        new VideoSignDialog(this).setTodayInfo(todayResultInfo.todayCount, todayResultInfo.todayCount)
                .setTitle("打卡失败").setMsg("未完成每日打卡目标")
                .setNegativeButton("去学习", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * Share dialog cached across the medal clicks and the share button; cleared only after a
     * successful sign-in.
     */
    SignShareDialog currentDialog;

    private void getData(final boolean reDate) {
        KVolley.getUserListnSignCount(new RequestCallBack<StudySignEntity>() {
            @Override
            public void onSuccess(ResponseInfo<StudySignEntity> info) {
                // A response missing the result or either medal list is dropped, leaving the
                // screen and studySignEntity as they were.
                if (info.result == null || info.result.continueMedal == null
                        || info.result.totalMedal == null) return;
                studySignEntity = info.result;
                // Counters are filled before the adapters get their current day and medal lists.
                updateViewInfo();
                signListAdapter1.setCurrentDay(info.result.continueDay);
                signListAdapter2.setCurrentDay(info.result.totalDay);
                signListAdapter1.notifyDataSetChanged(info.result.continueMedal);
                signListAdapter2.notifyDataSetChanged(info.result.totalMedal);
                // Clearing the cache makes the share button's handler build a new dialog from the
                // freshly loaded entity before showing it.
                if (reDate) {
                    currentDialog = null;
                    tvRight.performClick();
                    new AlertDialog(getThis()).builder()
                            .setTitle("打卡成功")
                            .setMsg("坚持就是胜利，成功就是从每日积累开始的")
                            .setPositiveButton("确认", null).show();
                }
            }
        });
    }

    private void updateViewInfo() {
        if (studySignEntity == null) return;
        // Milliseconds are divided by 1000 before the time is formatted.
        mTodayText.setText(String.format("今天是%s", TimeUtils.getChineseFormatTime(JVolleyUtils.getInstance().currentTimeMillis() / 1000)));
        // Only the cumulative total uses the large white style; the other three use the small
        // black style.
        setFocusText(true, mSignCount, String.format(Locale.getDefault(), "%d天\n\n累积打卡", studySignEntity.totalDay));
        setFocusText(false, mContinuousCount, String.format(Locale.getDefault(), "%d天\n最长连续打卡", studySignEntity.maxContinue));
        setFocusText(false, mTotalCount, String.format(Locale.getDefault(), "%d课\n累积完成课程", studySignEntity.listenNum));
        setFocusText(false, mHighestScore, String.format(Locale.getDefault(), "%d分\n课程最高分", studySignEntity.maxPoint));
        // Keeps the stored total in step with every successful load, not just with sign-ins.
        SignConfig.getInstance().putTotalSign(studySignEntity.totalDay);
    }

    SignSuccessShareDialog mShareDialog;

    /**
     * top selects 58dp white, otherwise 21dp black; both are applied to source through
     * SpannableUtils.setNumberColor.
     */
    private void setFocusText(boolean top, TextView textView, CharSequence source) {
        int textsize;
        int color;
        if (top) {
            textsize = DensityUtil.dip2px(this, 58);
            color = 0xffffffff;
        } else {
            textsize = DensityUtil.dip2px(this, 21);
            color = 0xff000000;
        }
        textView.setText(SpannableUtils.setNumberColor(color, textsize, source));
    }
}
