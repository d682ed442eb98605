/*
 * Lists the current user's collected topics in a swipe-refresh list with a selection mode for
 * removing several at once. A host activity that implements OnEditActionListener is told when a
 * long press starts editing and when a removal finishes. Editing is controlled from outside
 * through the OnActionCanDispSelectingImpl methods, which switch the adapter's selection state and
 * turn off swiping while rows are selected. Loading goes through getData: a top swipe reloads page
 * 1, a bottom swipe fetches the next one, and each reply decides whether the bottom swipe stays
 * on. doAction sends the selected topic ids to the server and drops those rows only once the
 * server accepts.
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
import com.quaviza.adapter.TopicMineCollectAdapter;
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

//我的收藏:帖子
public class TopicMineCollectFragment extends LazyBaseFragment
        implements OnActionCanDispSelectingImpl, BaseRecyclerAdapter.OnItemLongClickListener,
        BaseRecyclerAdapter.OnItemClickListener {

    private View rootView;
    /**
     * Shown while a removal request is running and closed with a success or failure state when it
     * ends.
     */
    LoadingDialog loadingDialog;
    TextView tv_no_data;
    private SwipyRefreshLayout srlLayout;
    private TopicMineCollectAdapter collectAdapter;
    /**
     * Null when the host activity does not implement the interface; every use checks for null.
     */
    private OnEditActionListener editActionListener;

    /**
     * pageIndex is the next page to ask for and pageCount the server's total, both reset by a
     * refresh.
     */
    int pageIndex = 1;
    int pageCount = 1;

    public static TopicMineCollectFragment newInstance() {
        return new TopicMineCollectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement OnEditActionListener is allowed: the cast failure is
        // swallowed and edit callbacks are skipped.
        try {
            editActionListener = (OnEditActionListener) activity;
        } catch (ClassCastException ingore) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            this.context = getActivity();
            rootView = inflater.inflate(R.layout.view_swipy_recyclerview_with_nodata, container, false);
            initView();
        }
        // A kept rootView can still be attached to the old container, and a view can have only one
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        loadingDialog = new LoadingDialog(getActivity());
        tv_no_data = (TextView) rootView.findViewById(R.id.tv_no_data);
        srlLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top swipe reloads from page 1 and a bottom swipe asks for pageIndex, the next
                // page.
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
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(getContext(), true));
        }
        collectAdapter = new TopicMineCollectAdapter();
        collectAdapter.setOnItemLongClickListener(this);
        collectAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectAdapter);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // No null check on srlLayout: this relies on onCreateView having run initView before the
        // lazy load.
        srlLayout.autoRefresh();
    }

    /**
     * On a refresh the paging fields are reset before the request, so it asks for page 1.
     */
    private synchronized void getData(boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        RetrofitService.getInstance()
                .myCollectTopicList(pageIndex)
                .enqueue(new SimpleCallBack<List<ThreadListEntity>>() {
                    @Override
                    public void onSuccess(Call<ResEntity<List<ThreadListEntity>>> call, Response<ResEntity<List<ThreadListEntity>>> response) {
                        srlLayout.setRefreshing(false);
                        if (response.body() != null && response.body().data != null) {
                            pageCount = response.body().pageCount;
                            // Uses the page just requested, before pageIndex moves on: asking for
                            // page 1 of 1 leaves only the top swipe, and page 1 of 3 keeps both.
                            srlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                            pageIndex = response.body().pageIndex + 1;
                            collectAdapter.bindData(isRefresh, response.body().data);
                        }
                        // Runs even when the body or data is null, so the label always matches the
                        // rows the adapter already holds.
                        if (collectAdapter.getItemCount() == 0) {
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("还没有收藏帖子");
                        } else {
                            tv_no_data.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResEntity<List<ThreadListEntity>>> call, Throwable t) {
                        super.onFailure(call, t);
                        srlLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemLongClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // A long press starts editing only when a host listener exists and selection mode is not
        // already on; it selects no row itself.
        if (editActionListener != null && !dispSelecting()) {
            editActionListener.onEditStart(this, null);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // In selection mode a tap toggles the row's selection; otherwise it opens the topic, and a
        // row with no item is ignored.
        if (dispSelecting()) {
            collectAdapter.reverseItem(position);
        } else {
            ThreadListEntity listEntity = collectAdapter.getItem(position);
            if (listEntity == null)
                return;
            TopicDetailsActivity2.launch(context, listEntity.tid, listEntity.tagid);
        }
    }


    /***************************一下为编辑状态*********************************/
    @Override
    public boolean dispSelecting() {
        // Selection mode is whatever the adapter reports, so this fragment keeps no edit flag of
        // its own.
        return collectAdapter.canSelecting();
    }

    @Override
    public void actionSelecting(boolean select) {
        if (select) {
            // State 1 turns selection on and 0 turns it off; swiping is then turned off while
            // selecting, so a reload can't replace rows under a selection.
            collectAdapter.setActionItemState(1);
        } else
            collectAdapter.setActionItemState(0);
        srlLayout.setEnabled(!dispSelecting());
    }

    @Override
    public void selectAll(boolean select) {
        if (select)
            collectAdapter.selectAll();
        else
            collectAdapter.cancelSelectAll();
    }

    @Override
    public boolean isAllSelected() {
        return collectAdapter.isAllItemSelected();
    }

    @Override
    public void doAction(Object state) {
        // The state argument is ignored; every action here removes the selected items.
        deleSelectedItem();
    }

    private void deleSelectedItem() {
        loadingDialog.showLoading("取消收藏...");
        List<Integer> delDownTasks = new ArrayList<>();
        SparseBooleanArray checkeds = collectAdapter.getSelectedItemsArray();
        // The sparse array can hold entries set to false, so only true ones count; each position
        // is mapped to its topic id, and rows with no item are skipped.
        for (int index = 0; index < checkeds.size(); index++) {
            if (checkeds.valueAt(index)) {
                ThreadListEntity listEntity = collectAdapter.getItem(checkeds.keyAt(index));
                if (listEntity != null) {
                    delDownTasks.add(listEntity.tid);
                }
            }
        }
        // Rows are removed locally and edit mode is ended only after the server accepts; on
        // failure the selection stays for another try.
        RetrofitService.getInstance().delMyCollectTopics(delDownTasks).enqueue(new SimpleCallBack<JsonElement>() {
            @Override
            public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                loadingDialog.dismissWithSuccess();
                collectAdapter.removeSelected();
                if (editActionListener != null) {
                    editActionListener.onEditCancel(TopicMineCollectFragment.this, null);
                }
            }

            @Override
            public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                super.onFailure(call, t);
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
