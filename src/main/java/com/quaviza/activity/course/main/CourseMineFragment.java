/*
 * Shows the user's followed courses in a pull-to-refresh list backed by CourseMineMenuAdapter.
 * Each refresh reads the courses from CourseCollectDbAdapter.getCourseListUnSync, drops entities
 * with classtype 2 and reverses the order. From onCreate to onDestroy the fragment is registered
 * on EventBus. Posted CourseEntity events are applied as add, delete, update or reload actions, so
 * follow changes made here or in another screen reach this list. Tapping a row's content opens the
 * course, and any other bound child unfollows it. Swipe refresh is switched by the app bar offset
 * and turned back on when the list reaches its bottom.
 */
package com.quaviza.activity.course.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.CourseEntity;
import com.quaviza.fragment.AppBarActivityFragment;
import com.quaviza.manager.CourseCollectManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseMineFragment extends AppBarActivityFragment implements CourseMinePagerFragment.ICount, BaseRecyclerAdapter.OnItemChildClickListener {
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_LEVEL = "searchLevel";


    Activity context;

    View no_data;
    SwipyRefreshLayout srlLayout;
    RecyclerView recyclerView;

    CourseMineMenuAdapter adapter;
    View rootView;

    /**
     * Stores searchtype and level in the fragment's argument bundle, which the framework keeps
     * when it re-creates the fragment.
     */
    public static CourseMineFragment getFragment(int searchtype, int level) {
        CourseMineFragment fragment = new CourseMineFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SEARCHTYPE, searchtype);
        args.putInt(KEY_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused when the view is created again;
        // context is captured only on that first inflate.
        if (rootView == null) {
            this.context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_course_project_mine, null);
        }
        // A cached view can still be attached to the container from an earlier onCreateView.
        // Android throws if a view that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // initView must run before autoRefresh, because it assigns srlLayout and sets its refresh
        // listener.
        initView();
        srlLayout.autoRefresh();
        checkSync();

        return rootView;
    }

    public void checkSync() {
        // The stored value, keyed by "sync_course_time" plus userId, is compared with
        // getTodayZero() divided by 1000. Any other stored value, or the default 0, means a sync
        // is needed. The sync is also skipped when the parent fragment is null.
        Integer last_sync_time = SPUtil.get("sync_course_time" + userId, 0);
        int i = (int) (DateTools.getTodayZero() / 1000);
        if (last_sync_time != i) {
            CourseMinePagerFragment courseFragment = (CourseMinePagerFragment) getParentFragment();
            if (courseFragment == null) {
                return;
            }
            CourseCollectManager.getInstance().syncCourseCollect(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans onCreate to onDestroy, longer than the view's life. That is why
        // onEventMainThread checks adapter and srlLayout for null before using them.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        no_data = rootView.findViewById(R.id.no_data);

        srlLayout = rootView.findViewById(R.id.srl_layout);

        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
       
        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // initView is called on each onCreateView, so each call builds a new, empty adapter that
        // stays empty until getData fills it.
        adapter = new CourseMineMenuAdapter();
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // The view is reused, so the listener of an earlier initView is dropped first.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom of the list this re-enables refresh, which onOffsetChanged may
                // have disabled while the app bar was collapsed.
                if (DesignViewUtils.isSlideToBottom(recyclerView)) {
                    srlLayout.setEnabled(true);
                }
            }
        });
    }

    private void getData() {
        // Each refresh requeries the database instead of patching the current list; onCompleted
        // stops the refresh spinner.
        CourseCollectDbAdapter.getInstance().getCourseListUnSync()
                .subscribe(new SimpleSubscriber<ArrayList<CourseEntity>>() {
                    @Override
                    public void onCompleted() {
                        srlLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ArrayList<CourseEntity> list) {
                        if (list != null) {
                            List<CourseEntity> list_ = new ArrayList<>();
                            for (CourseEntity entity : list) {
                                if (entity.classtype != 2) {
                                    // Inserting each kept entity at index 0 reverses the order:
                                    // [A, B, C] becomes [C, B, A].
                                    list_.add(0, entity);
                                }
                            }
                            adapter.bindData(true, list_);
                        }
                        // CourseMineMenuAdapter reports 0 items only when it has no courses, so
                        // the empty view is shown exactly when there are none.
                        no_data.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CourseEntity entity) {
        if (entity == null) return;
        if (adapter == null) return;
        if (srlLayout == null) return;
        // Entities with classtype 2 are ignored here, matching the filter in getData.
        if (entity.classtype == 2) {
            return;
        }
        switch (entity.getEventAction()) {
            case ACTION_ADD:
                // New follows go to position 0, the top of the list.
                adapter.addItem(0, entity);
                break;
            case ACTION_DEL:
                adapter.removeItem(entity);
                break;
            case ACTION_UPDATE:
                adapter.updateItem(entity);
                break;
            case ACTION_REFRESH:
                // A refresh event shows the spinner and reloads the whole list from the database.
                srlLayout.setRefreshing(true);
                getData();
                break;
        }
        if (no_data != null) {
            no_data.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (srlLayout == null) {
            return;
        }
        srlLayout.setEnabled(DesignViewUtils.isAppBarLayoutOpen(verticalOffset));
    }

    /**
     * Works like CourseMineAdapter.attendCourse but shows a toast and does not touch the list
     * itself. With status 0 the posted ACTION_DEL event comes back to this fragment's
     * onEventMainThread, which calls adapter.removeItem. If any step throws, the exception is
     * printed and no event is posted.
     */
    public void attendCourse(final int pos, final int status) {
        try {
            CourseEntity item = adapter.getItem(pos);
            if (status == 1) {
                item.isattention = 1;
                item.guanzhu++;
                CourseCollectDbAdapter.getInstance().saveCourseCollect(item);
                showToast("关注成功");
                item.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            } else {
                item.isattention = 0;
                item.guanzhu--;
                CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(item.catid);
                showToast("取消关注成功");
                item.setEventAction(BaseEntity.EventAction.ACTION_DEL);
            }
            EventBus.getDefault().post(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // The count includes the adapter's footer row when there are courses: 3 courses give 4,
        // and none gives 0.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // CourseMineMenuAdapter binds only btnDelete and content for child clicks, so every other
        // click here is the delete button and unfollows.
        if (view.getId() != R.id.content) {
            attendCourse(position, 0);
            return;
        }
        CourseEntity entity = this.adapter.getItem(position);
        if (entity != null) {
            // isattention is set to 1 on the entity before it is handed to CourseListActivity.
            entity.isattention = 1;
            CourseListActivity.launch(context, entity);
        }
    }
}
