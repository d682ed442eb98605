/*
 * Lists the thread entries returned by myPublishTopicList in a pull-to-refresh RecyclerView, and
 * lets the host activity run a multi-select delete mode over them. The first lazy load starts a
 * refresh. Pulling down reloads page one and pulling up fetches the next page, with pageIndex and
 * pageCount shared between the refresh listener and the response callback. Tapping a row opens its
 * detail screen, or toggles the row while selection mode is on. A long press asks the host,
 * through OnEditActionListener, to start editing; the host then drives actionSelecting, selectAll,
 * isAllSelected and doAction, and doAction sends the selected thread ids to delMyPublishTopics.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.TopicDetailsActivity2;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.TopicMinePublishAdapter;
import com.quaviza.entity.ThreadListEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.OnActionCanDispSelectingImpl;
import com.quaviza.utils.OnEditActionListener;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*我发布的帖子*/
public class TopicMinePublishFragment extends LazyBaseFragment implements BaseRecyclerAdapter.OnItemClickListener, OnActionCanDispSelectingImpl, BaseRecyclerAdapter.OnItemLongClickListener {

    /**
     * Kept across view re-creation, so the list, adapter and loaded pages survive when the
     * fragment's view is rebuilt.
     */
    private View rootView;
    private SwipyRefreshLayout srlLayout;
    private TopicMinePublishAdapter publishAdapter;
    TextView tv_no_data;
    LoadingDialog loadingDialog;
    /**
     * Next page to request. It starts at 1 and, after each successful load, becomes the
     * server-reported page index plus one.
     */
    int pageIndex = 1;
    /**
     * Total pages from the last response, used to decide whether pulling up may load more.
     */
    int pageCount = 1;

    public static TopicMinePublishFragment newInstance() {
        return new TopicMinePublishFragment();
    }

    /**
     * Stays null when the host activity does not implement the interface, so every use below
     * checks for null first.
     */
    private OnEditActionListener editActionListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is caught and leaves the listener null, which turns off the long-press
            // edit start and the post-delete cancel.
            editActionListener = (OnEditActionListener) activity;
        } catch (ClassCastException e) {
            // the host activity does not support edit actions
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring happen only on the first call; later calls reuse the cached tree.
        if (rootView == null) {
            context = getActivity();
            rootView = inflater.inflate(R.layout.view_swipy_recyclerview_with_nodata, container, false);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned; otherwise Android throws when the view is added again.
        if (parent != null) parent.removeView(rootView);
        return rootView;
    }

    private void initView() {
        loadingDialog = new LoadingDialog(getActivity());
        tv_no_data = rootView.findViewById(R.id.tv_no_data);
        srlLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP is pull-down and restarts from page one; BOTTOM is pull-up and appends the
                // next page; any other direction is ignored.
                switch (direction) {
                    case TOP:
                        getData(true);
                        break;
                    case BOTTOM:
                        getData(false);
                        break;
                }

            }
        });
        RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The count check means this code adds at most one divider, so dividers do not stack.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(ItemDecorationUtils.getCommFullDivider(getContext(),true));
        }
        // The adapter holds both the items and the selection state that every method below reads;
        // the fragment registers itself for taps and long presses.
        recyclerview.setAdapter(publishAdapter = new TopicMinePublishAdapter());
        publishAdapter.setOnItemLongClickListener(this);
        publishAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first load goes through the refresh layout rather than calling getData directly.
        srlLayout.autoRefresh();
    }

    /**
     * The lock covers only the reset and the enqueue; the callback runs later, after this method
     * has returned, and updates the counters then.
     */
    private synchronized void getData(boolean reset) {
        if (reset) {
            // The same reset flag is passed to bindData when the response arrives.
            pageIndex = pageCount = 1;
        }
        RetrofitService.getInstance().myPublishTopicList(pageIndex).enqueue(new SimpleCallBack<List<ThreadListEntity>>() {
            @Override
            public void onSuccess(Call<ResEntity<List<ThreadListEntity>>> call, Response<ResEntity<List<ThreadListEntity>>> response) {
                srlLayout.setRefreshing(false);

                if (response.body() != null && response.body().data != null) {
                    pageCount = response.body().pageCount;
                    // This compares the page just requested, before it is advanced. For example,
                    // requesting page 1 of 3 gives BOTH, so more can be loaded; requesting page 3
                    // of 3 gives TOP only, so pull-up is turned off.
                    srlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    // The next page comes from the server's own page index, not a local increment,
                    // so a response for page 2 sets pageIndex to 3.
                    pageIndex = response.body().pageIndex + 1;
                    publishAdapter.bindData(reset, response.body().data);
                }
                // Checked after every success, even when the body or data is null, so the empty
                // message matches whatever the adapter currently holds.
                if (publishAdapter.getItemCount() == 0) {
                    tv_no_data.setVisibility(View.VISIBLE);
                    tv_no_data.setText("还没有发表帖子");
                } else {
                    tv_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResEntity<List<ThreadListEntity>>> call, Throwable t) {
                super.onFailure(call, t);
                // Only the spinner stops; counters and items are unchanged, so pulling again
                // retries the same page.
                srlLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onItemLongClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View itemView, int position) {
        // Edit mode is started only when it is not already on, so repeated long presses do not
        // restart it.
        if (editActionListener != null && !dispSelecting()) {
            editActionListener.onEditStart(this, null);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View itemView, int position) {
        // In selection mode a tap toggles the row instead of opening it.
        if (dispSelecting()) {
            publishAdapter.reverseItem(position);
        } else {
            ThreadListEntity entity = publishAdapter.getItem(position);
            // A null item ends the tap without launching anything.
            if (entity == null) {
                return;
            }
            TopicDetailsActivity2.launch(context, entity.tid, entity.tagid);
        }
    }

    @Override
    public boolean dispSelecting() {
        // Selection mode is read from the adapter each time; the fragment keeps no flag of its
        // own.
        return publishAdapter.canSelecting();
    }

    @Override
    public void actionSelecting(boolean canSelect) {
        if (canSelect) {
            publishAdapter.setActionItemState(1);
        } else {
            publishAdapter.setActionItemState(0);
        }
        // Refresh is disabled while selecting, so a reload cannot replace rows under the
        // selection. The state is read back from the adapter after it changes.
        srlLayout.setEnabled(!dispSelecting());
    }

    @Override
    public void selectAll(boolean selAll) {
        if (selAll) {
            publishAdapter.selectAll();
        } else {
            publishAdapter.cancelSelectAll();
        }
    }

    @Override
    public boolean isAllSelected() {
        return publishAdapter.isAllItemSelected();
    }

    @Override
    public void doAction(Object obj) {
        // The argument is ignored; delete is the only action.
        deleSelectedItem();
    }

    private void deleSelectedItem() {
        loadingDialog.showLoading("删除中...");
        // Keys of the sparse array are positions passed to getItem; entries marked false and null
        // items are skipped. For example, {0:true, 3:false, 5:true} collects the tids of rows 0
        // and 5.
        List<Integer> tList = new ArrayList<>();
        SparseBooleanArray selectedItemsArray = publishAdapter.getSelectedItemsArray();
        for (int i = 0; i < selectedItemsArray.size(); i++) {
            if (selectedItemsArray.valueAt(i)) {
                ThreadListEntity item = publishAdapter.getItem(selectedItemsArray.keyAt(i));
                if (item != null)
                    tList.add(item.tid);
            }
        }
        // If nothing is selected, the request is still sent, with an empty list.
        RetrofitService.getInstance().delMyPublishTopics(tList).enqueue(new SimpleCallBack<JsonElement>() {
            @Override
            public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                loadingDialog.dismissWithSuccess();
                // Rows are removed locally only after the server call succeeds; the host is then
                // told to leave edit mode.
                publishAdapter.removeSelected();
                if (editActionListener != null) {
                    editActionListener.onEditCancel(TopicMinePublishFragment.this, null);
                }
            }

            @Override
            public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                super.onFailure(call, t);
                // On failure the selection is kept, so the user can retry the delete.
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
