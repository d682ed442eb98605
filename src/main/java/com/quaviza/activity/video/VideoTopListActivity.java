/*
 * Shows one video series: a collapsing header with its cover, title, episode count and learner
 * count, and above it a paged list of the series' videos fetched from the server. Refresh and
 * load-more callbacks from the refresh layout feed getData, which moves pageIndex, fills the
 * adapter and sets the footer state. updateIsFinish then marks finished videos from local
 * databases on a background thread. The add button toggles the series in local collection storage,
 * posts the entity on EventBus, and updateCollection redraws the button and asks for a sync.
 */
package com.quaviza.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.articles.entity.VideoTopFollowNumEntity;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.video.adapter.NewVideoListAdapter;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoResultEntity;
import com.quaviza.activity.video.entity.collect.VideoGroupDbManager;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BaseEntity;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.CourseCollectManager;
import com.quaviza.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoTopListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, OSCBaseRecyclerAdapter.OnItemClickListener {
    /**
     * The cast to Parcelable needs VideoTopEntity to implement it. NEW_TASK is added because
     * Android requires it when starting an activity from a non-Activity context.
     */
    public static void launch(Context context, VideoTopEntity item) {
        Intent intent = new Intent(context, VideoTopListActivity.class);
        intent.putExtra("videoTopEntity", (Parcelable) item);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private VideoTopEntity videoTopEntity;
    private NewVideoListAdapter videoListAdapter;
    /**
     * One-based page number shared by onLoadMore and the request callbacks; refresh resets it to
     * 1.
     */
    private int pageIndex = 1;
    /**
     * Set only by a successful refresh and read when sharing, so it is null until then.
     */
    private String catName;
    /**
     * Mirrors whether the local collection table holds this series; it decides whether the button
     * deletes or inserts.
     */
    private boolean isCollect;

    CollapsingToolbarLayout mCollapsingToolbar;
    AppBarLayout mAppbar;
    RecyclerView mRecyclerView;
    ImageView mShare;
    Toolbar mToolbar;
    CoordinatorLayout mLayoutCoordinator;
    ImageView mGoBack;
    TextView mTitleContent;
    TextView mIsVip;
    ImageView mTopImage;
    View mTopLayout;
    TextView mVideoTitle;
    TextView mVideoDesc;
    TextView mVideoStudyCount;
    RecyclerRefreshLayout mSrLayout;
    Button mBtAdd;

    /**
     * Padding in pixels that the back and share icons get back while the header is expanded.
     */
    int dp5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Later code dereferences this entity without a null check, so callers must pass it
        // through launch.
        videoTopEntity = getIntent().getParcelableExtra("videoTopEntity");
        setContentView(R.layout.activity_video_list);
        mCollapsingToolbar = findViewById(R.id.collapsing_toolbar);
        mAppbar = findViewById(R.id.appbar);
        mRecyclerView = findViewById(R.id.recycler_view);
        mShare = findViewById(R.id.share);
        mToolbar = findViewById(R.id.toolbar);
        mLayoutCoordinator = findViewById(R.id.layout_coordinator);
        mGoBack = findViewById(R.id.go_back);
        mTitleContent = findViewById(R.id.title_content);
        mIsVip = findViewById(R.id.is_vip);
        mTopImage = findViewById(R.id.top_image);
        mTopLayout = findViewById(R.id.top_layout);
        mVideoTitle = findViewById(R.id.video_title);
        mVideoDesc = findViewById(R.id.video_desc);
        mVideoStudyCount = findViewById(R.id.video_study_count);
        mSrLayout = findViewById(R.id.sr_layout);
        mBtAdd = findViewById(R.id.bt_add);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        // Back and share go to the view-based overload, while the add button goes to the
        // parameterless overload that toggles collection.
        mGoBack.setOnClickListener(this::onViewClicked);
        mShare.setOnClickListener(this::onViewClicked);
        mBtAdd.setOnClickListener(view -> onViewClicked());
        initView();
        mSrLayout.setSuperRefreshLayoutListener(this);
        // Item width is the screen width minus 10dp, e.g. 1080px at density 3 gives 1080 - 30 =
        // 1050.
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 10));
        videoListAdapter = new NewVideoListAdapter(this, OSCBaseRecyclerAdapter.ONLY_FOOTER, itemWidth);
        // First VIP badge comes from the passed entity; each successful response sets it again
        // from server data.
        mIsVip.setVisibility(videoTopEntity.is_vip == 1 ? View.VISIBLE : View.GONE);
        mRecyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(this);
        // Runs only after the listener and adapter are set, since the first load writes into both.
        mSrLayout.onRefresh();
        // Sets the button's first state without showing a toast.
        updateCollection(false);
    }

    /**
     * Re-reads membership from the database rather than trusting isCollect, so it reflects the
     * latest insert or delete.
     */
    private void updateCollection(boolean showTip) {
        isCollect = VideoGroupDbManager.getInstance().exitById(videoTopEntity.id);
        if (isCollect) {
            if (showTip)
                showToast("添加成功，请在学习-精听中查看");
            mBtAdd.setText("取消收藏");
            mBtAdd.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_color_2));
            // Stores the series with its localCount, which a successful refresh copies from the
            // server count.
            VideoGroupDbManager.getInstance().updateLocalCount(videoTopEntity);
        } else {
            mBtAdd.setText("添加课程");
            mBtAdd.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_blue));
        }
        // Sync is requested on every call, including the initial one from onCreate.
        CourseCollectManager.getInstance().syncVideoCollect();
    }

    private void getData(final boolean isRefresh) {
        // Skips the request when the views are not bound yet.
        if (mSrLayout == null) return;
        if (isRefresh)
            pageIndex = 1;
        KVolley.getVideoTopContent(new RequestCallBack<OutData>() {
            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // A failed load-more undoes onLoadMore's increment, so the next try asks for the
                // same page; a refresh stays at 1.
                if (!isRefresh)
                    pageIndex--;
                mSrLayout.onComplete();
                videoListAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }

            @Override
            public void onSuccess(ResponseInfo<OutData> info) {
                mSrLayout.onComplete();
                // With an empty result the spinner stops but the list and footer keep their
                // previous state.
                if (info.result == null) return;
                videoTopEntity.is_vip = info.result.is_vip;
                Images.getInstance().display(info.result.thumb, mTopImage);
                mIsVip.setVisibility(videoTopEntity.is_vip == 1 ? View.VISIBLE : View.GONE);
                // Header text, catName and clearing the list happen only on refresh, so a
                // load-more page is appended.
                if (isRefresh) {
                    catName = info.result.catname;
                    videoTopEntity.localCount = info.result.count;
                    updateTopInfo(info.result.count, info.result.hits, info.result.is_finish);
                    videoListAdapter.clear();
                }
                videoListAdapter.addAll(info.result.list);
                // A page of 20 or more items means more may follow: 20 items keeps loading on, 13
                // items or a null list ends it. The footer state is then picked from that flag.
                mSrLayout.mHasMore = info.result.list == null ? false : info.result.list.size() >= 20;
                videoListAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);

                if (info.result.list != null)
                    updateIsFinish(info.result.list);
            }
        }, videoTopEntity.id, pageIndex, videoTopEntity.isBook);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks finished marks when the screen comes back, so results saved on another screen
        // show here.
        if (videoListAdapter != null && videoListAdapter.getItemCount() > 0)
            updateIsFinish(videoListAdapter.getItems());
    }

    private void updateIsFinish(List<VideoEntity> list) {
        // A video counts as finished if it was praised or has a saved result
        Observable.from(list)
                .map(entity -> {
                    // Database lookups run on the io scheduler. map changes each entity in place
                    // and returns null because only that side effect matters.
                    VideoResultEntity resultEntity = SentenceDaoManager.getInstance().getVideoResultById(entity.id);
                    // The conditional binds after ||, so this reads (praised || result saved) ? 1
                    // : 0.
                    entity.is_finish = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, "" + entity.id) == 1 || resultEntity != null ? 1 : 0;
                    return null;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Runs on the main thread once every entity is checked, redrawing the
                        // whole list at once.
                        videoListAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void updateTopInfo(int count, int hits, int is_finish) {
        // is_finish 1 shows "共{count}期", the total. Otherwise it shows "更新至{count}期", updated to.
        // MessageFormat groups digits, e.g. 1200 becomes "1,200".
        if (is_finish == 1)
            mVideoDesc.setText(MessageFormat.format("共{0}期", count));
        else
            mVideoDesc.setText(MessageFormat.format("更新至{0}期", count));
        // The learner count uses the device locale for %d.
        mVideoStudyCount.setText(String.format(Locale.getDefault(), "%d人学习", hits));
    }

    private void initView() {
        mTitleContent.setText(videoTopEntity.getTitle());
        mVideoTitle.setText(videoTopEntity.getTitle());
        // Sets the header height once, after the first layout.
        mTopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before setLayoutParams so the relayout it causes does
                // not run this again.
                mTopLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = mTopLayout.getLayoutParams();
                // The header keeps a 9:5 ratio to screen width, e.g. 1080 * 5 / 9 = 600px.
                layoutParams.height = getResources().getDisplayMetrics().widthPixels * 5 / 9;
                mTopLayout.setLayoutParams(layoutParams);
            }
        });

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean mScrimsAreShown;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Visible toolbar height is height plus the negative offset. For example, 600 +
                // (-450) = 150; the collapsed look applies once that drops below the scrim
                // trigger.
                setScrimsShown(mCollapsingToolbar.getHeight() + verticalOffset < mCollapsingToolbar.getScrimVisibleHeightTrigger());
            }

            // Views change only when the state flips. The flag starts false, so the layout's
            // initial look must match the expanded state.
            void setScrimsShown(boolean shown) {
                if (mScrimsAreShown != shown) {
                    if (shown) {
                        // Collapsed: plain icons with no padding and the title shown. Expanded:
                        // button backgrounds with dp5 padding and the title hidden.
                        mGoBack.setBackgroundResource(0);
                        mShare.setBackgroundResource(0);
                        mGoBack.setPadding(0, 0, 0, 0);
                        mShare.setPadding(0, 0, 0, 0);
                        mTitleContent.setVisibility(View.VISIBLE);
                    } else {
                        mGoBack.setBackgroundResource(R.drawable.i_layer_t7_button_bg);
                        mShare.setBackgroundResource(R.drawable.i_layer_t7_button_bg);
                        mGoBack.setPadding(dp5, dp5, dp5, dp5);
                        mShare.setPadding(dp5, dp5, dp5, dp5);
                        mTitleContent.setVisibility(View.GONE);
                    }
                    mScrimsAreShown = shown;
                }
            }

        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                onBackPressed();
                break;
            case R.id.share:
                // catName is null here if no refresh has succeeded yet.
                AppShareEntity shareEntity = AppShareEntity.getVideoTopShare(videoTopEntity.getTitle(), catName, videoTopEntity.thumb);
                new ShareDialog(this).setShareType(-1).setAppShareEntity(shareEntity).show();
                break;
        }
    }

    @Override
    public void onRefreshing() {
        mSrLayout.setRefreshing(true);
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFailure rolls it back for load-more.
        pageIndex++;
        getData(false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        VideoEntity item = videoListAdapter.getItem(position);
        // Positions with no item are ignored.
        if (item == null) return;
        // Any open VideoFirstActivity is finished through AppManager before the new one starts.
        AppManager.getAppManager().finishActivity(VideoFirstActivity.class);
        VideoFirstActivity.launch(this, item.id);
    }

    /**
     * Gson maps the response fields. thumb has no annotation, so its JSON key is the field name,
     * and absent int fields stay 0.
     */
    private static class OutData {
        @SerializedName("catname")
        String catname;
        @SerializedName("list")
        ArrayList<VideoEntity> list;
        @SerializedName("count")
        int count;
        @SerializedName("is_finish")
        int is_finish;
        @SerializedName("is_vip")
        int is_vip;
        @SerializedName("hits")
        int hits;

        public String thumb;
    }

    @Override
    public void onBackPressed() {
        // If the main activity is gone or finishing, back_force opens the course tab instead of
        // simply closing this screen.
        Activity mainActivity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
        if (mainActivity == null || mainActivity.isFinishing())
            ArticleManager.back_force(this, R.id.radio_course);
        else
            super.onBackPressed();
    }
    public void onViewClicked() {
        // Needs a logged-in user; otherwise it returns without changing anything.
        if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
        if (isCollect) {
            VideoGroupDbManager.getInstance().delete(videoTopEntity.id);
            // The event action tells EventBus subscribers whether the series was removed or added.
            videoTopEntity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
        } else {
            VideoGroupDbManager.getInstance().insert(videoTopEntity);
            // Saves the series' current v_num and hits along with the collection entry.
            EditContentDbManager.getInstance().saveVideoTopFollow(new VideoTopFollowNumEntity(videoTopEntity.id, videoTopEntity.v_num, videoTopEntity.hits));
            videoTopEntity.setEventAction(BaseEntity.EventAction.ACTION_ADD);
        }
        EventBus.getDefault().post(videoTopEntity);
        // updateCollection re-reads the database, so the success toast appears only when the
        // series is now collected.
        updateCollection(true);
    }
}
