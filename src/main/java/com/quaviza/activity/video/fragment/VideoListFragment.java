/*
 * Shows a paged, pull-to-refresh list of videos for one category id and level, both taken from the
 * arguments. It loads lazily: loadData runs only once the view exists and the page is visible, and
 * the isLoaded and isVisible flags are inherited from LazyFragment. A level-change event received
 * on EventBus reloads the list at once when the page is visible, or marks it as not loaded so it
 * reloads later. After each load and on each resume, every video's is_finish flag is recomputed
 * from local database records on a background thread.
 */
package com.quaviza.activity.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.adapter.NewVideoListAdapter;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoResultEntity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.fragment.LazyFragment;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.message.VideoLevelUpdate;
import com.quaviza.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoListFragment extends LazyFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener,
        OSCBaseRecyclerAdapter.OnItemClickListener {
    /**
     * Category id sent with each request; -1 is used by the leading all-categories page.
     */
    private int catId;
    /**
     * Page number is 1-based. It is reset to 1 on refresh and raised by onLoadMore before the
     * request is sent.
     */
    private int pageIndex = 1;
    private NewVideoListAdapter videoListAdapter;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    public int currentLevel = -1;

    public static VideoListFragment getInstance(int catId, int currentLevel) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        bundle.putInt("currentLevel", currentLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catId = getArguments().getInt("catId");
        currentLevel = getArguments().getInt("currentLevel");
        // Registered here and unregistered in onDestroy, so level events reach this fragment for
        // its whole life, even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoLevelUpdate entity) {
        // An unchanged level is ignored, to avoid reloading the same data.
        if (entity == null || entity.videoLevel == currentLevel) {
            return;
        }
        currentLevel = entity.videoLevel;
        if (getUserVisibleHint()) {
            loadData();
        } else {
            isLoaded = false;
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) view.findViewById(R.id.sr_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setSuperRefreshLayoutListener(this);
        // The adapter receives the screen width minus 30dp as a height. For example, a 1080px-wide
        // screen at density 3 gives 1080 - 90 = 990.
        int height = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 30.0F);
        videoListAdapter = new NewVideoListAdapter(getActivity(), OSCBaseRecyclerAdapter.ONLY_FOOTER, height);
        mRecyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(this);
        loadData();
    }

    @Override
    protected void loadData() {
        // Nothing happens until the view exists and the page is visible. This guard is what makes
        // the first load lazy.
        if (mSrLayout == null || !isVisible) {
            return;
        }
        mSrLayout.setRefreshing(true);
        getData(true);
    }

    private void updateIsFinish(List<VideoEntity> result) {
        // Mutates the passed entities in place. Each video is marked finished (is_finish 1) when
        // its praise record for the training video type equals 1 or a stored result exists for its
        // id, and 0 otherwise. The database reads run on the io scheduler, and the adapter is
        // refreshed on the main thread only when the whole sequence completes.
        Observable.from(result).map(new Func1<VideoEntity, Object>() {
            @Override
            public Object call(VideoEntity entity) {
                VideoResultEntity resultEntity = SentenceDaoManager.getInstance().getVideoResultById(entity.id);
                entity.is_finish = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, entity.id + "") == 1 || resultEntity != null ? 1 : 0;
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        videoListAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the flags for items already shown each time the fragment resumes.
        if (videoListAdapter != null && videoListAdapter.getItemCount() > 0) {
            updateIsFinish(videoListAdapter.getItems());
        }
    }

    /**
     * A true argument fetches from page 1 and replaces the list. A false argument appends the page
     * currently held in pageIndex.
     */
    private void getData(final boolean is) {
        if (mSrLayout == null) {
            return;
        }
        if (is) {
            pageIndex = 1;
        }
        KVolley.getListenVideoList(new RequestCallBack<ArrayList<VideoEntity>>() {
            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Undoes the increment made by onLoadMore, so a retry asks for the same page. For
                // example, if page 3 fails, pageIndex drops back to 2 and the next onLoadMore
                // requests 3 again.
                if (!is && pageIndex > 1) {
                    pageIndex--;
                }
                if (mSrLayout == null) {
                    return;
                }
                mSrLayout.onComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<VideoEntity>> responseInfo) {
                // Once the view is gone, mSrLayout is null and the response is dropped.
                if (mSrLayout == null) {
                    return;
                }
                mSrLayout.onComplete();
                if (is) {
                    isLoaded = true;
                    videoListAdapter.clear();
                }
                videoListAdapter.addAll(responseInfo.result);
                // A result of 20 or more is treated as a full page, so more may exist. For
                // example, 20 items means more pages; 13 items ends paging.
                mSrLayout.mHasMore = responseInfo.result != null && responseInfo.result.size() >= 20;

                // Footer state 2 is used when more pages are expected and 1 when they are not.
                videoListAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
                updateIsFinish(responseInfo.result);
            }
        }, catId, pageIndex, currentLevel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRefreshing() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getData(false);
    }

    @Override
    public void onItemClick(int position, long id) {
        // A position with no item is ignored.
        VideoEntity entity = videoListAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        VideoFirstActivity.launch(getActivity(), entity.id);
    }
}
