/*
 * Shows the user's collected courses of class type 2 in a pull-to-refresh list, read from the
 * local course-collection database. The fragment is registered with EventBus for its whole
 * lifetime, so course events posted anywhere, including by its own attendCourse, add, remove,
 * update or reload rows through onEventMainThread. The root view is inflated once and reused,
 * while initView rebuilds the adapter and listeners on every onCreateView. A day check asks
 * CourseCollectManager to sync, and getCount gives the row total to the parent pager through
 * ICount.
 */
package com.quaviza.activity.course.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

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

public class CourseOralFragment extends AppBarActivityFragment implements CourseMinePagerFragment.ICount, BaseRecyclerAdapter.OnItemChildClickListener {
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_LEVEL = "searchLevel";

    /**
     * Packs the search type and level into the argument bundle under KEY_SEARCHTYPE and KEY_LEVEL,
     * so the values survive the system recreating the fragment.
     */
    public static CourseOralFragment getFragment(int searchType, int searchLevel) {
        CourseOralFragment f = new CourseOralFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SEARCHTYPE, searchType);
        args.putInt(KEY_LEVEL, searchLevel);
        f.setArguments(args);
        return f;
    }

    Activity context;
    View rootView;
    RecyclerView recyclerView;
    CourseMineMenuAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy rather than with the view, so events can
        // arrive while no view exists; the handler's null checks cover that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context,
                    R.layout.fragment_course_project_mine, null);
        }
        // The cached root may still sit in the previous container, and a View can have only one
        // parent, so it is detached before the framework adds it again.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
        // Runs on every call, so the adapter is replaced each time and must be filled again by a
        // refresh.
        initView();
        srlLayout.autoRefresh();
        checkSync();
        return rootView;
    }

    public void checkSync() {
        int sync = SPUtil.get("sync_course_time" + userId, 0);
        // Compares the stored value with today's start divided by 1000; any mismatch, including
        // the default 0 on first run, leads to a sync.
        if (sync != (int) (DateTools.getTodayZero() / 1000)) {
            CourseMinePagerFragment parent = ((CourseMinePagerFragment) getParentFragment());
            // Without a parent pager no sync starts; the argument 2 matches the class type this
            // list keeps.
            if (parent == null) return;
            CourseCollectManager.getInstance().syncCourseCollect(2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    View no_data;
    SwipyRefreshLayout srlLayout;
    private RecyclerView.OnScrollListener scrollListener;

    private void initView() {
        rootView.findViewById(R.id.des).setVisibility(View.INVISIBLE);
        no_data = rootView.findViewById(R.id.no_data);
        srlLayout = rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new CourseMineMenuAdapter();
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // The RecyclerView is reused along with the root view, so the old listener is removed
        // first; otherwise each initView would stack another one.
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-enables the pull gesture once the list reaches its bottom; onOffsetChanged
                // turns it off while the app bar is not open.
                if (DesignViewUtils.isSlideToBottom(recyclerView))
                    srlLayout.setEnabled(true);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void getData() {
        // Reads the unsynced course list and keeps only class type 2; for example entries of types
        // 2, 1, 2 bind two rows. onCompleted ends the spinner.
        CourseCollectDbAdapter.getInstance().getCourseListUnSync().subscribe(new SimpleSubscriber<ArrayList<CourseEntity>>() {
            @Override
            public void onCompleted() {
                srlLayout.setRefreshing(false);
            }

            @Override
            public void onNext(ArrayList<CourseEntity> courses) {
                if (courses != null) {
                    List<CourseEntity> arrayList = new ArrayList<>();
                    for (CourseEntity listEntity : courses) {
                        if (listEntity.classtype == 2) {
                            arrayList.add(listEntity);
                        }
                    }
                    adapter.bindData(true, arrayList);
                }
                // Runs even when courses is null, so the empty view reflects whatever rows the
                // adapter still holds.
                no_data.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CourseEntity entity) {
        // Events that come before initView, or while no view exists, are dropped until the adapter
        // and refresh layout exist.
        if (entity == null || adapter == null || srlLayout == null) return;

        if (entity.classtype != 2) {
            return;
        }
        switch (entity.getEventAction()) {
            case ACTION_ADD:
                adapter.addItem(0, entity);
                break;
            case ACTION_DEL:
                adapter.removeItem(entity);
                break;
            case ACTION_UPDATE:
                adapter.updateItem(entity);
                break;
            case ACTION_REFRESH:
                // The spinner is shown by hand because getData only clears it; the reload is
                // asynchronous, so getData sets the empty view again when it finishes.
                srlLayout.setRefreshing(true);
                getData();
                break;
        }

        if (no_data != null)
            no_data.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (srlLayout == null) return;
        boolean enable = DesignViewUtils.isAppBarLayoutOpen(verticalOffset);
        srlLayout.setEnabled(enable);
    }

    /**
     * Marks the course at position as attended (is_Attention 1) or not, moves its guanzhu count by
     * one, saves it or deletes it by catid, and posts it on EventBus. This fragment gets its own
     * post: unfollowing the row at position 3 posts ACTION_DEL and onEventMainThread removes that
     * row. Any exception inside the block is printed and swallowed, and then nothing is posted.
     */
    public void attendCourse(final int position, int is_Attention) {
        try {
            final CourseEntity courseEntity = adapter.getItem(position);
            if (is_Attention == 1) {
                courseEntity.isattention = 1;
                courseEntity.guanzhu++;

                CourseCollectDbAdapter.getInstance().saveCourseCollect(courseEntity);
                showToast("关注成功");
                courseEntity.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            } else {
                courseEntity.isattention = 0;
                courseEntity.guanzhu--;
                CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(courseEntity.catid);
                showToast("取消关注成功");
                courseEntity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
            }
            EventBus.getDefault().post(courseEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getCount() {
        // Returns 0 until initView has created the adapter.
        if (adapter == null)
            return 0;
        return adapter.getItemCount();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View v, int position) {
        switch (v.getId()) {
            // The content view opens the conversation list for that course; a click on any other
            // child view unfollows it through attendCourse with 0.
            case R.id.content: {
                CourseEntity item = adapter.getItem(position);
                ConversationListActivity.launch(context, item);
            }
            break;
            default:
                attendCourse(position, 0);
                break;
        }
    }
}
