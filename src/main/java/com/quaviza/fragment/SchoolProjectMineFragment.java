/*
 * Lists course entries for a search type and level, taken from the arguments. Any pull of the
 * refresh layout reloads the whole list, and course add, delete and update events posted on the
 * EventBus keep it in step. Views are inflated and wired once, then reused on later onCreateView
 * calls, and each of those calls triggers an automatic refresh. Two sources drive whether the
 * refresh layout is enabled: the app bar offset and reaching the bottom of the list. Tapping a
 * course opens its details with a transition from the row's icon.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.quaviza.activity.SchoolCourseDetailsActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SchoolCourseAdapter;
import com.quaviza.entity.SchoolCourseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuRecyclerView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolProjectMineFragment extends AppBarActivityFragment implements   BaseRecyclerAdapter.OnItemClickListener   {
    View rootView;
    Activity context;
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_LEVEL = "searchLevel";
    SwipeMenuRecyclerView recyclerview;
    SchoolCourseAdapter adapter;
    SwipyRefreshLayout srlLayout;
    /**
     * Only the search type and the level are stored, and both default to 0 when read back.
     */
    public static SchoolProjectMineFragment getFragment(int searchType, int level) {
        SchoolProjectMineFragment fragment = new SchoolProjectMineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchType);
        bundle.putInt(KEY_LEVEL, level);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs only on the first inflation, so listeners, the divider and the bus
        // registration are set up once per view instance.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_school_project_mine, null);
            initView();
        }
        // The reused view has to leave its old parent before Android lets a new container add it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Every onCreateView return starts a reload, including when the cached view is reused.
        srlLayout.autoRefresh();
        return rootView;
    }

    private void initView() {
        // the view can be recreated while the fragment stays registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        srlLayout = rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The direction is ignored, so a pull from either end reloads the full list.
                getData();
            }
        });
        recyclerview = rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        recyclerview.setLayoutManager(linearLayoutManager);
        //为SwipeRecyclerView的Item创建分割线
        recyclerview.setHasFixedSize(true);
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(ItemDecorationUtils.getCommFull5Divider(context, true));
        }
        recyclerview.setSwipeDirection(-1);

        recyclerview.setOpenInterpolator(new BounceInterpolator());
        recyclerview.setCloseInterpolator(new BounceInterpolator());
        adapter = new SchoolCourseAdapter(getArguments().getInt(KEY_SEARCHTYPE, 0), true);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);

        // Reaching the bottom re-enables the refresh layout, which onOffsetChanged disables while
        // the app bar is not open.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (DesignViewUtils.isSlideToBottom(recyclerView)) {
                    srlLayout.setEnabled(true);
                }
            }
        });
    }

    /**
     * Requests study type 0 for the argument's search type and level, using local-then-network
     * caching, and hands the result to bindData with true.
     */
    private void getData() {
        final JsonObject params = new JsonObject();
        params.addProperty("studytype", 0);
        params.addProperty("searchtype", getArguments().getInt(KEY_SEARCHTYPE, 0));
        params.addProperty("level", getArguments().getInt(KEY_LEVEL, 0));
        String method = "v9_news_getstudymsg";
        JVolleyUtils.getInstance().send(method, params, new RequestCallBack<List<SchoolCourseEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The callback captures method and params and logs them when the request starts.
                LogUtils.d("---->method:" + method);
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Stops the refresh indicator when the request finishes.
                srlLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ResponseInfo<List<SchoolCourseEntity>> info) {
                if (null != info && null != info.result) {
                    adapter.bindData(true, info.result);
                }
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }


    /**
     * Delivered on the main thread, so the adapter can be changed directly. Added courses go to
     * the top of the list, and actions other than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SchoolCourseEntity result) {
        if (null != result) {
            switch (result.getEventAction()) {
                case ACTION_ADD:
                    adapter.addItem(0, result);
                    break;
                case ACTION_DEL:
                    adapter.removeItem(result);
                    break;
                case ACTION_UPDATE:
                    adapter.updateItem(result);
                    break;
            }
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Reads the entity from this fragment's adapter field, not from the parameter. A null
        // entry opens nothing.
        SchoolCourseEntity entity = this.adapter.getData(position);
        if (null != entity) {
            SchoolCourseDetailsActivity.launchTransition(context, view.findViewById(R.id.program_icon), getArguments().getInt(KEY_SEARCHTYPE, 0), entity.getCatid(), entity.getCatname());
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        // Offset changes can arrive before initView has found the refresh layout, so the null
        // check prevents a crash.
        if(null==srlLayout){
            return;
        }
        srlLayout.setEnabled(DesignViewUtils.isAppBarLayoutOpen(verticalOffset));
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initView, so the bus keeps no reference to
        // this fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
