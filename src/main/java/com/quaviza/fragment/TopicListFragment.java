/*
 * Shows one group's topics, either all of them or the kind picked by the search type, in a
 * pull-to-refresh list that loads pages of ten from the server. newInstance stores the group id
 * and search type as arguments. onCreateView builds the view only once, through initView, which
 * registers with EventBus, wires pull-down and pull-up to getData and attaches the adapter.
 * getData is the only loading path: a refresh resets paging to page 1, and each success stores the
 * next page and the total. Group join and leave events for this group reload the list, and
 * topic-removal events drop the matching row. onDestroy unregisters from EventBus.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quaviza.activity.GroupInfoActivity;
import com.quaviza.activity.TopicDetailsActivity2;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SimpleTopicListAdapter;
import com.quaviza.entity.EventTopic;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.entity.GroupEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.SwipyAppBarScrollListener;
import com.quaviza.widget.design.PullToRecyclerView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

//小组帖子列表
public class TopicListFragment extends AppBarActivityFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Argument keys read by initView, getData, the event handler and the click handler, so the
     * fragment must be built through newInstance or getArguments() is null.
     */
    private static final String GID_KEY = "gid";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private View rootView;
    SimpleTopicListAdapter adapter;
    PullToRecyclerView pullToRecyclerView;
    RecyclerView recyclerview;
    TextView tv_empty;
    /**
     * Sent to the server as the page size of every topic request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * pageIndex is the next page to ask for and pageCount is the server's total; e.g. a reply with
     * pageIndex 3 and pageCount 3 leaves pageIndex 4, so the next pull-up shows the toast instead
     * of loading.
     */
    int pageIndex = 1;
    int pageCount = 1;

    public static TopicListFragment newInstance(int gid, int searchtype) {
        TopicListFragment frgament = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GID_KEY, gid);
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        frgament.setArguments(bundle);
        return frgament;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view destruction, so returning to this fragment shows the rows already
        // loaded instead of starting empty.
        if (rootView == null) {
            this.context = getActivity();
            rootView = inflater.inflate(R.layout.fragment_topic_list, container, false);
            // Only a new rootView is set up; a reused one keeps its adapter, rows and listeners.
            initView();
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);
        // A search type of 0 gets the "group has no posts yet" text; any other value gets the "no
        // featured posts" text.
        tv_empty.setText(getArguments().getInt(KEY_SEARCHTYPE)==0?"小组暂无帖子":"小组暂无精华帖");
        pullToRecyclerView = (PullToRecyclerView) rootView.findViewById(R.id.pullRecyclerView);
        // Starts with pull from both ends; the first successful reply may narrow this to pull-down
        // only.
        pullToRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerview = pullToRecyclerView.getRefreshableView();
        recyclerview.setId(getId());
        pullToRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up ends at once when every page is loaded; completeRefresh is still needed
                // or the footer spinner stays up.
                if (pageIndex > pageCount) {
                    showToast("没有更多数据了");
                    pullToRecyclerView.completeRefresh();
                } else {
                    getData(false);
                }
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds the divider only if the list has none, so no second divider is stacked on the list.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(ItemDecorationUtils.getCommFullDivider(getContext(), true));
        }
        adapter = new SimpleTopicListAdapter(getContext(), getArguments().getInt(KEY_SEARCHTYPE, 0));
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);

        // appBarLayout comes from AppBarActivityFragment; the listener gets the app bar, the pull
        // view and the list together.
        recyclerview.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, pullToRecyclerView, recyclerview));
    }

    @Override
    public void onLazyLoad() {
        // onLazyLoad can arrive before onCreateView has run initView; with no pull view there is
        // nothing to fill yet.
        if (pullToRecyclerView == null) {
            return;
        }
        getData(true);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (appBarLayout != null) {
            // Height is 0 before the app bar is laid out, and then no margin is set; e.g. a 400px
            // app bar gives a 200px bottom margin on the empty label.
            if (appBarLayout.getHeight() > 0) {
                // The label's parent must supply FrameLayout params, or this cast throws.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_empty.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv_empty.setLayoutParams(layoutParams);
                }
                // Params are reapplied only when the margin really changes, since each
                // setLayoutParams call asks for a new layout pass on every offset change.
                if (layoutParams.bottomMargin != appBarLayout.getHeight() / 2) {
                    layoutParams.bottomMargin = appBarLayout.getHeight() / 2;
                    tv_empty.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * On a refresh the paging fields are reset before the request is built, so the call asks for
     * page 1 and the reply restarts pageIndex from there.
     */
    private synchronized void getData(boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        RetrofitService.getInstance()
                .getGroupTopics(getArguments().getInt(GID_KEY, 0), getArguments().getInt(KEY_SEARCHTYPE, 0), pageIndex, PAGE_SIZE)
                .enqueue(new SimpleCallBack<GroupDetailsEntity>() {
                    @Override
                    public void onSuccess(Call<ResEntity<GroupDetailsEntity>> call, Response<ResEntity<GroupDetailsEntity>> response) {
                        // The spinner is stopped on every reply, even one with no body, so a bad
                        // response doesn't leave the list stuck refreshing.
                        pullToRecyclerView.completeRefresh();
                        if (response.body() != null && response.body().data != null) {
                            pageCount = response.body().pageCount;
                            // The next page is the one after what the server says it returned, not
                            // a local increment.
                            pageIndex = response.body().pageIndex + 1;
                            // When isjoin is not 1, pull-up is turned off, so only page 1 can be
                            // loaded and only a pull-down can reload it.
                            pullToRecyclerView.setMode(response.body().data.getIsjoin() != 1 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                            adapter.setJsonGroup(response.body().data.getIsjoin() == 1);
                            adapter.bindData(isRefresh, response.body().data.getThread());
                            if (response.body().data.getIsjoin() == 1) {
                                // For a joined group the label shows only when the adapter has no
                                // rows after binding; otherwise it is always hidden.
                                tv_empty.setVisibility(adapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                            } else
                                tv_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResEntity<GroupDetailsEntity>> call, Throwable t) {
                        super.onFailure(call, t);
                        pullToRecyclerView.completeRefresh();
                    }
                });
    }

    /**
     * Only events whose tagid matches this fragment's group id are handled; both adding and
     * removing the group reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupEntity group) {
        if (group == null)
            return;
        if (group.getTagid() != getArguments().getInt(GID_KEY, 0))
            return;
        switch (group.getAction()) {
            case GROUP_ADD:
                getData(true);
                break;
            case GROUP_REMOVE:
                getData(true);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventTopic eventTopic){
        if(eventTopic==null)
            return;
        // Only removals are handled: a ThreadEntity carrying just the topic id is passed to
        // adapter.removeItem to find the row.
        if(eventTopic.actionState == EventTopic.ACTION_REMOVE){
            GroupDetailsEntity.ThreadEntity threadEntity = new GroupDetailsEntity.ThreadEntity();
            threadEntity.setTid(eventTopic.topicId);
            adapter.removeItem(threadEntity);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // A tap on the footer row opens the group info page; any other row opens the topic, with
        // its item id narrowed to int.
        if(this.adapter.isFooter(position)){
            GroupInfoActivity.launch(context, getArguments().getInt(GID_KEY, 0));
        }else {
            TopicDetailsActivity2.launch(context, (int) this.adapter.getItemId(position), getArguments().getInt(GID_KEY, 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; because rootView is kept between views, the
        // subscription lasts as long as the fragment.
        EventBus.getDefault().unregister(this);
    }
}
