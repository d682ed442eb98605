/*
 * Renders a mixed home feed of ICourse items, where each item's getType() selects both the layout
 * in bindView and the bind routine in onBindHolder. Type 1 is a sign-in summary, types 2, 21 and
 * 22 are section titles, types 3 and 6 are columns holding a nested CourseGridAdapter, and types
 * 41 and 42 are image banners; any other type gets a divider layout and no binding. The training
 * column's nested adapter is kept in a field so that updateIsFinish can recompute finished flags
 * on an IO thread and refresh the list on the main thread.
 */
package com.quaviza.activity.course.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.SignSortActivity;
import com.quaviza.activity.course.entity.CatEntity;
import com.quaviza.activity.course.entity.ICourse;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.video.AllVideosActivity;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoResultEntity;
import com.quaviza.activity.video.sign.SignConfig;
import com.quaviza.activity.video.sign.VideoSignInActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.SignInRulesDialog;
import com.quaviza.dubbing.DubbingVideoHomeActivity;
import com.quaviza.dubbing.HotAndAllDubbingActivity;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.time.entity.UseTimeDbManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.PullToLeftViewGroup;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseHomeAdapter extends BaseArrayRecyclerAdapter<ICourse> {

    /**
     * Resolved once, through the application context, and reused for every highlighted span in the
     * sign-in header.
     */
    private final int colorBlue;

    private final Context context;

    public CourseHomeAdapter(Context context) {
        this.context = context;
        colorBlue = ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral);
    }

    /**
     * Uses the item's own type id, so the same numbers must match the cases in onBindHolder and
     * bindView.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ICourse t, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                onBindSign(holder, position);
                break;
            case 2:
                onBindTitle(holder, position, true);
                break;
            case 21:
            case 22:
                onBindTitle(holder, position, false);
                break;
            case 6:
                onBindDubbingColumn(holder, position);
                break;
            case 3:
                onBindTrainingColumn(holder, position);
                break;
            case 41:
            case 42:
                bindColumn(holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a banner column: title and subtitle with server-supplied colours, a background image,
     * optional fire icon and tag, and item margins chosen by orientation, item type and url_type.
     */
    private void bindColumn(BaseRecyclerAdapter.ViewHolder holder, int position) {
        VideoEntity entity = (VideoEntity) dataList.get(position);
        TextView tvColumnTitle = holder.obtainView(R.id.tvColumnTitle);
        TextView tvColumnSubTitle = holder.obtainView(R.id.tvColumnSubTitle);
        TextView tvTag = holder.obtainView(R.id.tvTag);
        ImageView ivFire = holder.obtainView(R.id.ivFire);
        RoundedImageView ivBg = holder.obtainView(R.id.ivBg);
        ImageView newIcon = holder.obtainView(R.id.new_icon);

        // The title is pinned to the parent's top and its bottom constraint is dropped.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvColumnTitle.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        newIcon.setVisibility(View.GONE);
        tvColumnTitle.setLayoutParams(layoutParams);

        tvColumnTitle.setText(entity.title);
        tvColumnSubTitle.setText(entity.desc);

        // Night colours are used only when DarkModeManager reports DARK, and any unparseable
        // colour becomes white through parseColor.
        if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK) {
            tvColumnTitle.setTextColor(parseColor(entity.font_color_main_night));
            tvColumnSubTitle.setTextColor(parseColor(entity.font_color_sub_night));
        } else {
            tvColumnTitle.setTextColor(parseColor(entity.font_color_main));
            tvColumnSubTitle.setTextColor(parseColor(entity.font_color_sub));
        }

        // Tablets in landscape load the ipad_landscape image instead of img.
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            Images.getInstance().display(entity.ipad_landscape, ivBg);
        } else {
            Images.getInstance().display(entity.img, ivBg);
        }

        // url_type also selects the tag text: 3, 12 and 13 each get their own label, and every
        // other value hides the tag.
        ivFire.setVisibility(entity.url_type == 1 || entity.url_type == 5 ? View.VISIBLE : View.GONE);
        if (entity.url_type == 3) {
            tvTag.setText("零基础");
            tvTag.setVisibility(View.VISIBLE);
        } else if (entity.url_type == 12) {
            tvTag.setText("进阶级");
            tvTag.setVisibility(View.VISIBLE);
        } else if (entity.url_type == 13) {
            tvTag.setText("入门级");
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        int screenOrientation = ScreenUtils.getScreenOrientation(context);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Type 42 banners span the full width with 16dp on both sides and a 10dp bottom gap.
            if (entity.getType() == 42) {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(
                        Utils.dp2px(16),
                        0,
                        Utils.dp2px(16),
                        Utils.dp2px(10)
                );
            } else {
                // The url_type groups place type 41 banners in a left cell (16dp left, 4dp right),
                // a right cell (4dp left, 16dp right) or a full-width cell (16dp both sides).
                switch (entity.url_type) {
                    case 1:
                    case 3:
                    case 8:
                    case 9:
                    case 11: {
                        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(
                                Utils.dp2px(16),
                                0,
                                Utils.dp2px(4),
                                Utils.dp2px(8)
                        );
                        break;
                    }
                    case 2:
                    case 4:
                    case 6:
                    case 7:
                    case 13:
                        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(
                                Utils.dp2px(4),
                                0,
                                Utils.dp2px(16),
                                Utils.dp2px(8)
                        );
                        break;
                    case 5:
                    case 10:
                    case 12:
                        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(
                                Utils.dp2px(16),
                                0,
                                Utils.dp2px(16),
                                Utils.dp2px(8)
                        );
                        break;
                }
            }
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(
                    Utils.dp2px(16),
                    0,
                    0,
                    Utils.dp2px(8)
            );
        }
    }

    /**
     * A new nested adapter is created on each bind. Clicks index entity.dubbingList with the
     * clicked position, which matches because the adapter was filled from that same list.
     */
    private void onBindDubbingColumn(BaseRecyclerAdapter.ViewHolder holder, int position) {
        CatEntity.DubbingColumn entity = (CatEntity.DubbingColumn) dataList.get(position);
        PullToLeftViewGroup pullGroup = holder.obtainView(R.id.pullGroup);
        RecyclerView recyclerView = holder.obtainView(R.id.recyclerView);
        View iv1 = holder.obtainView(R.id.move_view);

        CourseGridAdapter adapter = new CourseGridAdapter(pullGroup.getContext());
        adapter.addAll(entity.dubbingList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position1, id) -> {
            DubbingVideoHomeActivity.launch(context, entity.dubbingList.get(position1).vid);
        });
        // Pulling past the column's end opens the full dubbing list.
        pullGroup.setOnPullToLeftListener(() -> HotAndAllDubbingActivity.Companion.launch(context, 0, -1));
        pullGroup.setMoveViews(iv1);
    }

    /**
     * Holds the nested adapter from the most recent training-column bind, so it refers to a single
     * column at a time. It stays null until one is bound, and updateIsFinish reads it.
     */
    private CourseGridAdapter homeProgramItemAdapter;

    private void onBindTrainingColumn(BaseRecyclerAdapter.ViewHolder holder, int position) {
        CatEntity.TrainingColumn entity = (CatEntity.TrainingColumn) dataList.get(position);
        PullToLeftViewGroup pullGroup = holder.obtainView(R.id.pullGroup);
        RecyclerView recyclerView = holder.obtainView(R.id.recyclerView);
        View iv1 = holder.obtainView(R.id.move_view);


        // Stored in the field rather than a local so that a later updateIsFinish call, including
        // one from outside, can reach these cards.
        homeProgramItemAdapter = new CourseGridAdapter(pullGroup.getContext());
        homeProgramItemAdapter.addAll(entity.trainingList);
        recyclerView.setAdapter(homeProgramItemAdapter);
        homeProgramItemAdapter.setOnItemClickListener((position1, id) -> VideoFirstActivity.launch(context, entity.trainingList.get(position1).id));
        pullGroup.setOnPullToLeftListener(() -> AllVideosActivity.Companion.launch(context));
        pullGroup.setMoveViews(iv1);
        // Each bind starts a recalculation of the finished badges for the cards just added.
        updateIsFinish();
    }

    /**
     * Marks each nested training card as finished when either store has a record for it, then
     * refreshes. It returns at once if no training column has been bound yet.
     */
    public void updateIsFinish() {
        if (homeProgramItemAdapter == null) {
            return;
        }
        // The map returns null for every item; its only effect is writing is_finish on the
        // entities themselves.
        Observable.from(homeProgramItemAdapter.getItems()).map(course -> {
            if (!(course instanceof VideoEntity)) {
                return null;
            }

            VideoEntity data = (VideoEntity) course;

            VideoResultEntity videoResultEntity = SentenceDaoManager.getInstance().getVideoResultById(data.id);


            // Operator precedence groups this as (praise == 1 || result != null) ? 1 : 0, so a
            // card with a saved video result is finished even without a praise record.
            data.is_finish = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, "" + data.id) == 1
                    || videoResultEntity != null ? 1 : 0;
            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Rebinds row 0 of this adapter and redraws every nested card with the new
                        // is_finish values.
                        notifyItemChanged(0);
                        homeProgramItemAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fills the sign-in header with today's participant count and three highlighted stats, saves
     * today's synced time, and sets the sign-in button according to login and today's sign-in
     * state.
     */
    private void onBindSign(BaseRecyclerAdapter.ViewHolder holder, int position) {
        CatEntity.SignInItem head = (CatEntity.SignInItem) this.dataList.get(position);
        TextView tvTitle = holder.obtainView(R.id.tvTitle);
        TextView tvSignIn = holder.obtainView(R.id.tvSignIn);
        TextView tvRule = holder.obtainView(R.id.tvRule);
        TextView tvSignInCount = holder.obtainView(R.id.tvSignInCount);
        TextView tvTodayDuration = holder.obtainView(R.id.tvTodayDuration);
        TextView tvMonthDuration = holder.obtainView(R.id.tvMonthDuration);
        TextView tvSignInDays = holder.obtainView(R.id.tvSignInDays);
        tvSignInCount.setText(String.format("今日已有%s人打卡", head.total_people));
        // Seconds become minutes, rounded up for today and month (61 s gives 2, 0 gives 0). The
        // daily plan is truncated instead, so a plan_time of 90 gives 1.
        String sTodayTime = "" + (head.today_time + 59) / 60;
        String dailyPlanDuration = "" + head.plan_time / 60;
        String sMonthDian = "" + (head.month_time + 59) / 60;
        String sTotalSign = "" + head.total_sign;

        String text = String.format("%s/%s分钟\n今日时长", sTodayTime, dailyPlanDuration);
        // Persists the server's count of today's seconds each time the header is bound.
        UseTimeDbManager.getInstance().saveTodaySyncTime(head.today_time);


        // Only the leading number is enlarged to 18dp and bolded. The blue span stops 4 characters
        // from the end, which skips the 4-character label after the newline. For example,
        // "2/30分钟\n今日时长" has 11 characters, so blue covers indexes 0 to 7.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, sTodayTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, sTodayTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(colorBlue), 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTodayDuration.setText(builder);

        // The month and sign-day stats repeat the same span scheme, each with a 4-character label
        // after the newline.
        text = String.format("%s分钟\n本月累计", sMonthDian);
        builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, sMonthDian.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, sMonthDian.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(colorBlue), 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonthDuration.setText(builder);

        text = String.format("%s天\n打卡天数", sTotalSign);
        builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, sTotalSign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, sTotalSign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(colorBlue), 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignInDays.setText(builder);
        // The ranking screen and sign-in both require login first, while the rules dialog opens
        // for anyone.
        tvSignInCount.setOnClickListener(v -> {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                return;
            }
            SignSortActivity.launch(context);
        });
        tvRule.setOnClickListener(v -> {
            SignInRulesDialog dialog = new SignInRulesDialog(context);
            dialog.show();
        });
        tvSignIn.setOnClickListener(v -> {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
            // 去打卡
            VideoSignInActivity.launch(tvSignIn.getContext());
        });

        TextView notLoginDes = holder.obtainView(R.id.notLoginDes);
        // INVISIBLE keeps the hint's space in the layout. A signed-in user who has already signed
        // in today sees the button at half opacity.
        if (BaseApplication.getInstance().isLogin()) {
            notLoginDes.setVisibility(View.INVISIBLE);
            boolean todayIsSign = SignConfig.getInstance().todayIsSign();
            tvSignIn.setText(todayIsSign ? "已打卡" : "去打卡");
            tvSignIn.setAlpha(todayIsSign ? (float) 0.5 : 1);
        } else {
            notLoginDes.setVisibility(View.VISIBLE);
            tvSignIn.setText("立即登录");
            tvSignIn.setAlpha((float) 1);
        }
    }


    /**
     * Binds a section header. Type 2 hides the date but keeps its space; type 21 shows the date
     * and removes the "all" link; type 22 shows the link and removes the date.
     */
    private void onBindTitle(BaseRecyclerAdapter.ViewHolder holder, int position, boolean isDubbing) {
        CatEntity.TitleItem head = (CatEntity.TitleItem) this.dataList.get(position);
        TextView tvTitle = holder.obtainView(R.id.tvTitle);
        TextView tvDate = holder.obtainView(R.id.tvDate);
        TextView tvAll = holder.obtainView(R.id.tvAll);
        holder.bindChildClick(tvAll);
        tvTitle.setText(head.channel);

        boolean showDate = head.getType() == 21;
        if (head.getType() == 2) {
            tvDate.setVisibility(View.INVISIBLE);
            tvAll.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(showDate ? View.VISIBLE : View.GONE);
            tvAll.setVisibility(showDate ? View.GONE : View.VISIBLE);
        }

        // The date text is set on every bind, even when the view is not shown.
        tvDate.setText(TimeUtils.getTodayMonthDayFormatEn() + "/" + TimeUtils.getTodayWeekDay());

        // isDubbing is true only for type 2, so its link opens the dubbing list, while types 21
        // and 22 open the video list.
        if (isDubbing) {
            tvAll.setOnClickListener(v -> HotAndAllDubbingActivity.Companion.launch(context, 0, -1));
        } else {
            tvAll.setOnClickListener(v -> AllVideosActivity.Companion.launch(context));
        }
    }

    /**
     * Expects a hex string without '#'. Any parse failure, including a null string, which becomes
     * "#null", is logged and falls back to white.
     */
    private int parseColor(String hex) {
        try {
            return Color.parseColor("#" + hex);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.WHITE;
        }
    }

    /**
     * Types 3 and 6 share the column layout and differ only in their bind routine. Any unlisted
     * type gets the divider layout and, in onBindHolder, no binding.
     */
    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 41:
            case 42:
                return R.layout.item_normal_column;
            case 2:
            case 21:
            case 22:
                return R.layout.item_column_title;
            case 1:
                return R.layout.head_sign_in;
            case 3:
            case 6:
                return R.layout.item_training_column;
        }
        return R.layout.item_home_bottom_divider;
    }
}
