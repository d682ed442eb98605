/*
 * Plays a course video with a timed two-language subtitle overlay above a list of guided exercise
 * steps. On create it stops the app-wide player, sets up this screen's video controller and its
 * portrait and landscape plugin groups, requests the article details, and builds the step list
 * from resource arrays. Each resume starts subtitle polling again when isMp4srt is 0, and
 * refetches step progress and the comment count from the server. The server values are merged into
 * the local rows by mapped type. Playback uses a downloaded file path when one exists; otherwise
 * it waits for the article details to supply a URL.
 */
package com.quaviza.activity.course.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.course.board.SingleLeaderBoardActivity;
import com.quaviza.activity.course.comment.CourseCommentActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Content;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.view.JVideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the callback target for the controller, both plugin groups and the step adapter. onClick
 * handles the leader board and comment views registered in onCreate, plus the back and share ids
 * that appear among the controller buttons.
 */
public class CourseVideoActivity extends BaseActivity implements JVPController.Callback,
        PortraitPG.Callback, LandscapePG.Callback, BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private String articleId;
    private JVideoPlayerView jVPlayer;
    private JVPController jController;
    private PortraitPG portraitPG;
    private LandscapePG landscapePG;
    private TextView portTitle;
    private TextView landTitle;
    /**
     * When 0, subtitles are polled from the article contents; any other value means onResume never
     * posts updateSubtitle.
     */
    private int isMp4srt;
    /**
     * Null until getArticleData delivers. play returns early while it is null, and updateSubtitle
     * reads its contents.
     */
    ArticleDetailsT34 articleDetailsT34;
    private String title;
    View contentCv;
    RecyclerView mRecyclerView;
    TextView mComment;
    TimeLineAdapter timeLineAdapter;
    /**
     * One third of the list's measured height. It stays 0 until the first layout pass, and the
     * adapter only forces row heights once it is positive.
     */
    private int itemHeight;

    /**
     * The extras set here are read back in onCreate, getData and onClick. The whole bundle is also
     * forwarded to CourseExamActivity with a "type" entry added.
     */
    public static void launch(Context context, String articleId, long catid, String title, int isMp4srt) {
        Intent intent = new Intent(context, CourseVideoActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("title", title);
        intent.putExtra("catid", catid);
        intent.putExtra("isMp4srt", isMp4srt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video);
        mRecyclerView = findViewById(R.id.recyclerView);
        mComment = findViewById(R.id.comment);
        contentCv = findViewById(R.id.content_cv);
        findViewById(R.id.leader_board).setOnClickListener(this::onClick);
        mComment.setOnClickListener(this::onClick);

        // Stops the shared application player synchronously before this screen creates its own
        // player below.
        BaseApplication.getInstance().player.stopAndReleaseSync();

        articleId = getIntent().getStringExtra("articleId");
        title = getIntent().getStringExtra("title");
        isMp4srt = getIntent().getIntExtra("isMp4srt", 0);
        jVPlayer = findViewById(R.id.jv_player);
        // initView_Video calls play before any article details exist, so at this point only a
        // downloaded file can start. For streamed video, getArticleData triggers play when its
        // details arrive.
        initView_Video();
        getArticleData();
        initView();
    }

    /**
     * Its callback handles nothing. The handler is used only to post and cancel updateSubtitle on
     * the thread that created the activity.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Reschedules itself every 500 ms while jController is non-null. onPause cancels it, and
     * onResume posts it again only when isMp4srt is 0.
     */
    Runnable updateSubtitle = new Runnable() {
        @Override
        public void run() {
            if (jController != null) {
                // The current playback position, compared below with each content's millisecond
                // bounds.
                int postion = (int) jController.gMedia().getCurrentPosition();
                updateSubtitle(postion);
                handler.postDelayed(this, 500);
            }
        }
    };

    private void updateSubtitle(int timePosition) {
        // The lookup runs on a computation thread and the text is set on the main thread. The scan
        // assumes contents are ordered by start time. It stops at the first entry that starts
        // after the position and returns the first entry whose end is at or after it. Example:
        // entries [0,1500] and [2000,4000]. At 1800 the first entry has ended and the second
        // starts later, so the result is "". At 2500 the second entry's text is returned.
        Observable.just(timePosition)
                .map(new Func1<Integer, String>() {
                    @Override
                    public String call(Integer integer) {
                        for (Content content : articleDetailsT34.contents) {
                            if (content.millisecond > integer) {
                                break;
                            }
                            if (content.endMillisecond >= integer) {
                                return content.en + "\n" + content.cn;
                            }
                        }
                        return "";
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String subtitle) {
                        try {
                            // Both overlays get the same text, so the current line already shows
                            // after a rotation.
                            portraitPG.mSubtitle.setText(subtitle);
                            landscapePG.mSubtitle.setText(subtitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (jController != null)
            jController.onResume();
        if (isMp4srt == 0) {
            handler.postDelayed(updateSubtitle, 500);
        }
        // Runs on every resume, so the step statuses and points refresh after returning from
        // screens launched here.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (jController != null)
            jController.onPause();
        // Stops subtitle polling while the screen is not visible.
        handler.removeCallbacks(updateSubtitle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jController != null)
            jController.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the first chance at key events; when it consumes one, the activity
        // does not handle it.
        if (jController != null) {
            if (jController.onKeyDown(keyCode, event))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (jController != null)
            jController.onConfigurationChanged(newConfig);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        timeLineAdapter = new TimeLineAdapter();
        mRecyclerView.setAdapter(timeLineAdapter);
        String[] titles = getResources().getStringArray(R.array.guide_video_titles);
        String[] descs = getResources().getStringArray(R.array.guide_video_desc);
        int[] types = getResources().getIntArray(R.array.guide_video_type);
        ArrayList list = new ArrayList();
        // The loop is bounded by the shorter of titles and descs. types is read at the same index,
        // so it must be at least that long.
        for (int i = 0; i < Math.min(titles.length, descs.length); i++) {
            list.add(new ExerciseType(titles[i], descs[i], types[i]));
        }
        timeLineAdapter.bindData(true, list);
        timeLineAdapter.setOnItemChildClickListener(this);
        timeLineAdapter.setOnItemClickListener(this);
        // A one-shot listener: it removes itself first, so the layout triggered by
        // notifyDataSetChanged does not fire it again. Example: a 900 px list gives 300 px rows,
        // so three rows fill the view.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                itemHeight = mRecyclerView.getMeasuredHeight() / 3;
                timeLineAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * catid falls back to 0 when the extra is absent. On success, each server type is mapped
     * through CourseDaoManager.getLocalType, and its point and status are copied to the first
     * local row with that type. Server entries with no match are ignored, and unmatched local rows
     * keep their previous values. A null result or a null list returns before the comment count is
     * updated.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsid", getIntent().getStringExtra("articleId"));
        jsonObject.addProperty("catid", getIntent().getLongExtra("catid", 0));
        JVolleyUtils.getInstance().send("course_getstudynavigation", jsonObject, new RequestCallBack<GuideEntity>() {
            @Override
            public void onSuccess(ResponseInfo<GuideEntity> entityResponseInfo) {
                if (entityResponseInfo.result == null) return;
                if (entityResponseInfo.result.exerciseTypes == null) return;
                List<ExerciseType> data = timeLineAdapter.getData();
                for (ExerciseType f : entityResponseInfo.result.exerciseTypes) {
                    int type = CourseDaoManager.getLocalType(f.type);
                    for (ExerciseType s : data) {
                        if (type == s.type) {
                            s.point = f.point;
                            s.status = f.status;
                            break;
                        }
                    }
                }
                timeLineAdapter.notifyDataSetChanged();
                setCommentCount(entityResponseInfo.result.commentCount);
            }
        });
    }

    private void setCommentCount(int count) {
        // Concatenating with "" passes a String; TextView.setText(int) would treat the count as a
        // resource id.
        mComment.setText("" + count);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // If the main activity is alive and not finishing, finishing this screen returns to
            // it; otherwise ArticleManager.back_force is called with the menu id.
            case R.id.jv_back_iv:
                Activity mainActivity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
                if (mainActivity != null && !mainActivity.isFinishing()) {
                    finish();
                } else {
                    ArticleManager.back_force(this, R.id.radio_menu);
                }
                break;
            case R.id.jv_port_top_right_iv:
                // Only shows a toast; the share icon is also hidden in initControllerBtn.
                ToastUtils.showLongToast("Share");
                break;
            case R.id.comment:
                CourseCommentActivity.launch(this, getIntent().getLongExtra("catid", 0), 0);
                break;
            case R.id.leader_board:
                SingleLeaderBoardActivity.launch(this, getIntent().getStringExtra("articleId"), 1);
                break;
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // A status of 0 opens the exam for that step's type; any other status opens the report
        // display.
        ExerciseType guideEntity = timeLineAdapter.getItem(position);
        if (guideEntity.status == 0) {
            Bundle extras = getIntent().getExtras();
            extras.putInt("type", guideEntity.type);
            CourseExamActivity.launch(this, extras);
        } else {
            CourseBaseActivity.launchReportDisplay(this, articleId, guideEntity.type, 0, true);
        }
    }

    private void getArticleData() {
        ArticleManager.getArticleDetailsT34(articleId, new SimpleSubscriber<ArticleDetailsT34>() {
            @Override
            public void onNext(ArticleDetailsT34 articleDetailsT34) {
                CourseVideoActivity.this.articleDetailsT34 = articleDetailsT34;
                // Plays only when there is no downloaded file, because initView_Video already
                // started playing the downloaded file.
                if (TextUtils.isEmpty(DownloadDbAdapter.getInstance().getMp3FilePath(articleId)))
                    play();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Bound to the Start button, which is shown only when status is not 1, so this always
        // opens the exam. It returns without acting when the row or the extras are missing.
        ExerciseType guideEntity = timeLineAdapter.getItem(position);
        Bundle extras = getIntent().getExtras();
        if (guideEntity == null || extras == null) return;
        extras.putInt("type", guideEntity.type);
        CourseExamActivity.launch(this, extras);
    }

    class TimeLineAdapter extends BaseArrayRecyclerAdapter<ExerciseType> {

        /**
         * Pixel size of 17 dp, used for the number in the progress text.
         */
        private final int dp17 = DensityUtil.dip2px(context, 17);

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_video_guide;
        }

        @Override
        public void onBindHolder(ViewHolder holder, ExerciseType guideEntity, int position) {
            if (guideEntity == null) return;
            // Applies the computed row height once it is known, skipping rows that already have
            // that height.
            if (itemHeight > 0 && holder.itemView.getHeight() != itemHeight) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = itemHeight;
                holder.itemView.setLayoutParams(layoutParams);
            }
            TextView time_notice = (TextView) holder.obtainView(R.id.time_notice);
            View divider_top = holder.obtainView(R.id.divider_top);
            View divider_bottom = holder.obtainView(R.id.divider_bottom);
            TextView btn_start = (TextView) holder.obtainView(R.id.btn_start);
            ImageView look = (ImageView) holder.obtainView(R.id.look);
            RelativeLayout rl_progress = (RelativeLayout) holder.obtainView(R.id.rl_progress);
            RoundProgressBar roundProgress = (RoundProgressBar) holder.obtainView(R.id.roundProgress);
            TextView textProgress = (TextView) holder.obtainView(R.id.textProgress);

            holder.setText(R.id.time_title, guideEntity.title + "");
            holder.setText(R.id.time_desc, guideEntity.desc + "");
            // Resets every view to the not-started state before the status branch, because a
            // recycled holder may still show the completed layout.
            btn_start.setSelected(false);
            btn_start.setText("Start");
            // Hides the connector above the first row and below the last, so the timeline line
            // ends at the outer steps.
            divider_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            divider_bottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Step numbers are shown 1-based.
            time_notice.setText(String.valueOf(position + 1));
            time_notice.setEnabled(true);
            btn_start.setVisibility(View.VISIBLE);
            look.setVisibility(View.GONE);
            rl_progress.setVisibility(View.GONE);
            holder.bindChildClick(R.id.btn_start);

            // Status 1 replaces the Start button with a progress ring out of 100. Example: a point
            // of 75 fills three quarters of the ring and shows "75".
            if (guideEntity.status == 1) {
                btn_start.setVisibility(View.GONE);
                rl_progress.setVisibility(View.VISIBLE);
                roundProgress.setMax(100);
                roundProgress.setProgress(guideEntity.point);
                textProgress.setText(SpannableUtils.setNumberSize(dp17, String.valueOf(guideEntity.point)));
                time_notice.setEnabled(true);
            } else {
                rl_progress.setVisibility(View.GONE);
                btn_start.setVisibility(View.VISIBLE);
                holder.bindChildClick(R.id.btn_start);
            }
        }
    }

    /**
     * The order matters: the controller and both plugin groups must be obtained and given their
     * callbacks before initControllerBtn uses them. play runs last.
     */
    public void initView_Video() {
        jVPlayer.initialize(this);
        jController = jVPlayer.gJController();
        jController.gMedia().stopBackgroundPlay();
        jController.setCallBack(this);
        portraitPG = jController.getPortraitPG();
        portraitPG.setCallBack(this);
        landscapePG = jController.getLandscapePG();
        landscapePG.setCallBack(this);
        initControllerBtn();
        play();
    }

    public void initControllerBtn() {
        // Falls back to a fixed label when the title extra is missing or empty.
        String visiableTitle;
        if (!TextUtils.isEmpty(title))
            visiableTitle = title;
        else
            visiableTitle = "K-Video";
        portraitPG.initControllerBtn(R.id.jv_plugin_port_subtitle);
        portraitPG.initControllerBtn(R.id.jv_plugin_port_top_view);
        portTitle = (TextView) portraitPG.initControllerBtn(R.id.jv_title_tv);
        portTitle.setText(visiableTitle);
        portraitPG.initControllerBtn(R.id.jv_back_iv);
        ImageView mPortRightIv = (ImageView) portraitPG.initControllerBtn(R.id.jv_port_top_right_iv);
        mPortRightIv.setImageResource(R.drawable.share_select);
        // The share image is set but the button is kept hidden.
        mPortRightIv.setVisibility(View.GONE);
        landscapePG.initControllerBtn(R.id.jv_plugin_land_subtitle);
        landTitle = (TextView) landscapePG.initControllerBtn(R.id.jv_title_tv);
        landTitle.setText(visiableTitle);
    }

    @Override
    public void onCurPlayVIDChanged(Object id) {

    }

    /**
     * Does nothing without a controller. A non-empty downloaded path always takes priority over
     * the streamed URL.
     */
    public void play() {
        if (jController != null) {
            DownloadDbAdapter downloadDbAdapter = DownloadDbAdapter.getInstance();
            String find = downloadDbAdapter.getMp3FilePath(articleId);
            if (!TextUtils.isEmpty(find)) {
                jController.playVideo(find);
                return;
            }
            // article details are not loaded yet; playback starts once they arrive
            if (articleDetailsT34 == null) {
                return;
            }
            // The stream address is whatever ArticleManager.extractPath returns for playurl with
            // argument 0.
            String playURL = ArticleManager.extractPath(articleDetailsT34.playurl, 0);
            jController.playVideo(playURL);
        }
    }

    @Override
    public void onDisposeOtherView(boolean isLand) {
        if (isLand)
            contentCv.setVisibility(View.GONE);
        else
            contentCv.setVisibility(View.VISIBLE);
    }

    /**
     * The response body of course_getstudynavigation, mapped by Gson through the serialized names.
     */
    static class GuideEntity {
        @SerializedName("exercise_types")
        ArrayList<ExerciseType> exerciseTypes;
        @SerializedName("comment_count")
        int commentCount;
    }

    /**
     * A single step row. title, desc and type come from resources; point and status are
     * overwritten by getData. A status of 0 means the step is not started.
     */
    static class ExerciseType extends BaseEntity {
        @SerializedName("type")
        public int type;
        public String title;
        public String desc;
        @SerializedName("point")
        public int point;
        @SerializedName("status")
        public int status;

        /**
         * Used only for the locally built rows. point and status start at 0, so rows render as not
         * started until server data is merged.
         */
        public ExerciseType(String title, String desc, int type) {
            this.title = title;
            this.desc = desc;
            this.type = type;
        }
    }
}
