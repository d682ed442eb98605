/*
 * Lists one category of dubbing works, chosen by the type argument, and handles selecting and
 * deleting them. Types 0 and 1 are read in full from the local DubbingDaoManager. Type 2 is
 * fetched from the server in pages of 20, with pull-to-refresh and load-more. The item adapter
 * holds the rows and the edit mode. The hosting activity calls checkAll, unCheckAll, showDelete
 * and the edit-mode methods, and a confirmed delete removes the ticked items from the database or
 * server and then from the list.
 */
package com.quaviza.dubbing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dubbing.adapter.MyDubbingItemAdapter;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.dubbing.entity.DubbingVideoEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;
import com.news.utils.JsonFactory;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MyDubbingRecordFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {


    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;

    private Subscription subscription;
    private int type;//0 未完成 1 未发布 2 已发布
    /**
     * Whether the last network page returned any items; load-more is ignored once a page comes
     * back empty, until a later response sets it again.
     */
    private boolean isLoadData = true;
    /**
     * One-based page number sent to the server; it is raised before each load-more request and
     * reset to 1 on refresh.
     */
    private int pageIndex = 1;

    private MyDubbingItemAdapter myDubbingItemAdapter;

    /**
     * Keeps the type in the arguments bundle rather than in a field so it survives the framework
     * recreating the fragment.
     */
    public static MyDubbingRecordFragment getInstance(int type) {
        MyDubbingRecordFragment fragment = new MyDubbingRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_dubbing_record, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) view.findViewById(R.id.sr_layout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myDubbingItemAdapter = new MyDubbingItemAdapter(type);
        mRecyclerView.setAdapter(myDubbingItemAdapter);

        myDubbingItemAdapter.setOnItemClickListener(this);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // Only type 2 pages; the local lists are loaded whole, so load-more does nothing
                // for them.
                if (type == 2 && isLoadData) {
                    pageIndex++;
                    getDataInNet(false);
                }
            }
        });

        getData();
    }

    /**
     * Type 2 reloads page 1 from the server. Other types query the database for videos whose
     * status equals the type and show all of them at once, so the footer is set to no-more and the
     * refresh layout completes immediately. A null or empty result clears the list.
     */
    private void getData() {
        if (type == 2) {
            getDataInNet(true);
        } else {
            List<VideoEntity> list = DubbingDaoManager.getInstance().getVideoByStatus(type);
            if (list == null || list.size() == 0) {
                myDubbingItemAdapter.clearData();
            } else {
                myDubbingItemAdapter.bindData(true, list);
            }
            myDubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
            mSrLayout.onComplete();
        }
    }

    /**
     * Copies server records into the VideoEntity form the adapter shows. The server's id becomes
     * log_id, which later identifies the record for deleting and for opening its home screen. A
     * null input yields an empty list.
     */
    private List<VideoEntity> coverData(List<DubbingVideoEntity> tempdata) {
        List<VideoEntity> list = new ArrayList<>();
        if (tempdata != null) {
            for (DubbingVideoEntity temp : tempdata) {
                VideoEntity entity = new VideoEntity();
                entity.log_id = temp.getId();
                entity.vid = temp.getVid();
                entity.catid = temp.getCatid();
                entity.catname = temp.getCatname();
                entity.title = temp.getTitle();
                entity.thumb = temp.getThumb();
                entity.is_vip = temp.is_vip();
                entity.point = temp.getPoint();
                entity.dateline = temp.getDateline();
                entity.play_num = temp.getPlay_num();
                entity.praise_num = temp.getPraise_num();
                list.add(entity);
            }
        }
        return list;
    }

    private void getDataInNet(final boolean isRefresh) {
        // Returns early when the view has not been created, since the callbacks use the refresh
        // layout.
        if (mSrLayout == null)
            return;
        if (isRefresh)
            pageIndex = 1;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }


        JsonObject params = new JsonObject();
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", "20");
        JVolleyUtils.getInstance().send("text_read_getmydubbingexam", params, new RequestCallBack<ArrayList<DubbingVideoEntity>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<DubbingVideoEntity>> responseInfo) {
                ArrayList<DubbingVideoEntity> tempData = responseInfo.result;
                List<VideoEntity> data = coverData(responseInfo.result);

                // A null or empty result sets isLoadData false, which stops further load-more
                // calls and leaves the current rows in place.
                isLoadData = data.size() > 0;
                if (isLoadData) {
                    // A full page of 20 suggests more may follow and shows the load-more footer:
                    // 20 items give load-more, while 7 give no-more.
                    myDubbingItemAdapter.bindData(isRefresh, data);
                    //视频列表，估计不止一页
                    if (tempData.size() > 19)
                        myDubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                        //视频列表，只有一页
                    else
                        myDubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                } else {
                    myDubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
            }

            @Override
            public void onFinish(boolean callbackOnSuccess) {
                super.onFinish(callbackOnSuccess);
                mSrLayout.onComplete();
            }

            @Override
            public void onFailure(UltimateError ultimateError) {
                super.onFailure(ultimateError);
                // A failed load-more steps pageIndex back so the next attempt asks for the same
                // page: page 3 fails, pageIndex returns to 2, and the next onLoadMore raises it to
                // 3 again.
                if (!isRefresh) pageIndex--;
                myDubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The type decides the target: unfinished items reopen dubbing by vid, unpublished ones go
        // to the result screen with the whole entity, and published ones open the home screen by
        // log_id.
        switch (type) {
            case 0://未完成
                VideoEntity videoEntity0 = myDubbingItemAdapter.getItem(position);
                DubbingDetailActivity.launch(getActivity(), videoEntity0.getVid());
                break;
            case 1://未发布
                VideoEntity videoEntity1 = myDubbingItemAdapter.getItem(position);
                DubbingVideoResultActivity.launch(getActivity(), videoEntity1);
                break;
            case 2://已发布
                VideoEntity videoEntity2 = myDubbingItemAdapter.getItem(position);
                OtherDubbingHomeActivity.launch(getActivity(), videoEntity2.getLog_id());
                break;
        }
    }

    /**
     * Edit mode lives only in the item adapter, which the activity reads and sets through these
     * two methods.
     */
    public boolean inEditMode() {
        return myDubbingItemAdapter.isEditMode();
    }

    public void setEditMode(boolean editMode) {
        myDubbingItemAdapter.setEditMode(editMode);
    }

    /**
     * Sets the checked flag on each loaded row and redraws the whole list; showDelete, delete and
     * deleteFromList later read that flag.
     */
    public void checkAll() {
        for (VideoEntity videoEntity : myDubbingItemAdapter.dataList) {
            videoEntity.checked = true;
        }
        myDubbingItemAdapter.notifyDataSetChanged();
    }

    public void unCheckAll() {
        for (VideoEntity videoEntity : myDubbingItemAdapter.dataList) {
            videoEntity.checked = false;
        }
        myDubbingItemAdapter.notifyDataSetChanged();
    }

    public void showDelete() {
        if (getActivity() == null) return;
        // Collects the log_id of each ticked row. For local types delete does not use this list,
        // because that branch gathers vid again from the ticked rows.
        List list = new ArrayList<>();
        for (VideoEntity videoEntity : myDubbingItemAdapter.dataList) {
            if (videoEntity.checked) {
                list.add(videoEntity.log_id);
            }
        }
        // With nothing ticked, only a toast is shown; otherwise delete runs only after the
        // dialog's confirm button is pressed.
        if (list.isEmpty()) {
            showToast("请选择要删除的条目");
        } else {
            new AlertDialog(getActivity()).builder()
                    .setCancelable(true)
                    .setTitle("提示").setMsg("确定要删除所选条目吗？")
                    .setPositiveButton("确定", v -> delete(list))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    public void delete(List<String> list) {
        // Published works are deleted on the server by log_id and removed from the list only in
        // onSuccess. Local works are deleted from the database by vid and removed straight away.
        if (type == 2) {
            showProgressDialog();
            JsonObject params = new JsonObject();
            params.add("log_ids", JsonFactory.toJsonTree(list));
            JVolleyUtils.getInstance().send("text_read_deldubbinglog", params, new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                    deleteFromList();
                }

                @Override
                public void onFinish(boolean callbackOnSuccess) {
                    super.onFinish(callbackOnSuccess);
                    closeProgressDialog();
                }
            });
        } else {
            List<Integer> integerList = new ArrayList<>();
            for (VideoEntity videoEntity : myDubbingItemAdapter.dataList) {
                if (videoEntity.checked) {
                    integerList.add(videoEntity.vid);
                }
            }
            DubbingDaoManager.getInstance().deleteDubbingRecords(integerList);
            deleteFromList();
        }
    }

    private void deleteFromList() {
        // Ticked rows are gathered first and removed in one call after the loop, so dataList is
        // not changed while it is being iterated.
        List<VideoEntity> deleted = new ArrayList<>();
        for (VideoEntity videoEntity : myDubbingItemAdapter.dataList) {
            if (videoEntity.checked) {
                deleted.add(videoEntity);
            }
        }
        myDubbingItemAdapter.removeList(deleted);
        showToast("删除成功");
        // Edit mode is turned off before the activity's editMode runs. editMode reads that mode to
        // choose the title text and the delete-bar visibility, and then flips the mode again.
        myDubbingItemAdapter.setEditMode(false);
        if (getActivity() instanceof MyDubbingRecordActivity) {
            ((MyDubbingRecordActivity) getActivity()).editMode();
        }
    }
}
