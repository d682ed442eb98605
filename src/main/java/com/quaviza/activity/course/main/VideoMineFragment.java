/*
 * Lists the user's collected video albums from VideoGroupDbManager in a pull-to-refresh list,
 * adding a trailing null entry when the list is not empty. The child views, the adapter and the
 * first refresh are set up only on the first onCreateView; later calls return the same tree.
 * EventBus stays registered from onCreate to onDestroy, so VideoTopEntity events posted elsewhere
 * add, remove, update or reload rows. A day check starts CourseCollectManager's video sync, and
 * getCount gives the adapter size to the parent pager.
 */
package com.quaviza.activity.course.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.activity.video.adapter.SubscriptionVideoListAdapter;
import com.quaviza.activity.video.entity.collect.VideoGroupDbManager;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.CourseCollectManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频专辑列表
 */
public class VideoMineFragment extends BaseFragment implements CourseMinePagerFragment.ICount, OSCBaseRecyclerAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    SwipyRefreshLayout mSrlLayout;
    LinearLayout mNoData;
    private SubscriptionVideoListAdapter videoTopListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up and the first load started only when inflating; a reused root
        // already has them, so none of this repeats.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context,
                    R.layout.fragment_course_project_mine, null);
            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            mSrlLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout);
            mNoData = (LinearLayout) rootView.findViewById(R.id.no_data);
            initView();
            mSrlLayout.autoRefresh();
            checkSync();
        }
        // The cached root may still be inside the old container, and a View can have only one
        // parent, so it is detached before being returned.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initView() {
        mSrlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row width handed to the adapter: screen width less 10 dp in pixels; at density 3.0 a
        // 1080 px screen gives about 1080 - 30 = 1050.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 10.0F);
        videoTopListAdapter = new SubscriptionVideoListAdapter(getActivity(), OSCBaseRecyclerAdapter.NEITHER, width);
        videoTopListAdapter.setCollection(true);
        mRecyclerView.setAdapter(videoTopListAdapter);
        videoTopListAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        VideoGroupDbManager.getInstance().queryList()
                .subscribe(new SimpleSubscriber<List<VideoTopEntity>>() {
                    @Override
                    public void onCompleted() {
                        mSrlLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(List<VideoTopEntity> courses) {
                        if (courses != null) {
                            if (courses.size() > 0) {
                                // A non-empty result gets one null entry at the end, so three
                                // albums make four items; an empty list gets none and shows the
                                // no-data view.
                                courses.add(null);
                            }
                            videoTopListAdapter.resetItem(courses);
                        }
                        mNoData.setVisibility(videoTopListAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public void checkSync() {
        // Today's start divided by 1000 is stored when a sync begins, so the check passes at most
        // once per day; the default 0 forces a sync on first run.
        int sync = SPUtil.get("sync_video_time" + userId, 0);
        int time = (int) (DateTools.getTodayZero() / 1000);
        if (sync == time)
            return;
        // Saved before syncVideoCollect is called, so later calls on the same day return early
        // whatever the sync's outcome.
        SPUtil.put("sync_video_time" + JVolleyUtils.getInstance().userId, time);
        CourseCollectManager.getInstance().syncVideoCollect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VideoTopEntity entity) {
        // Events are dropped until initView has built the adapter and the refresh layout exists.
        if (entity == null || videoTopListAdapter == null || mSrlLayout == null) return;
        switch (entity.getEventAction()) {
            case ACTION_ADD:
                videoTopListAdapter.addItem(0, entity);
                break;
            case ACTION_DEL:
                videoTopListAdapter.removeItem(entity);
                break;
            case ACTION_UPDATE:
                videoTopListAdapter.updateItem(entity);
                break;
            case ACTION_REFRESH:
                mSrlLayout.setRefreshing(true);
                getData();
                // Returns early because getData sets the no-data view itself when the reload
                // finishes.
                return;
        }
        // Redraws the last row, which after getData on a non-empty list is the appended null
        // entry.
        videoTopListAdapter.notifyItemChanged(videoTopListAdapter.getItemCount() - 1);
        if (mNoData != null)
            mNoData.setVisibility(videoTopListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getCount() {
        if (videoTopListAdapter == null)
            return 0;
        return videoTopListAdapter.getItemCount();
    }

    @Override
    public void onItemClick(int position, long id) {
        VideoTopEntity item = videoTopListAdapter.getItem(position);
        // The trailing null entry, or any other missing item, does nothing on click.
        if (item == null) return;
        VideoTopListActivity.launch(getActivity(), item);
        // Copies count into localCount before that row is redrawn, so the row shows the updated
        // pair.
        item.localCount = item.count;
        videoTopListAdapter.notifyItemChanged(position);
    }


}
