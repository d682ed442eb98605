/*
 * Shows one user's dubbing works as a paged list with pull-to-refresh and load-more. getInstance
 * stores the uid in the arguments, and onCreate reads it back. onActivityCreated builds the
 * adapter, wires the refresh listener and requests page 1. getDataInNet sends the uid, page index
 * and a page size of 20, converts the reply with coverData, and hands it to the adapter. onFinish
 * then swaps between the list and the empty-state text. pageIndex and isLoadData are shared by the
 * listener and the callbacks, and a null binding after onDestroyView tells the callbacks to stop.
 */
package com.quaviza.activity.zone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.zone.adapter.ZoneDubbingItemAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.dubbing.OtherDubbingHomeActivity;
import com.quaviza.dubbing.entity.DubbingVideoEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.databinding.FragmentZoneDynamicBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 配音界面
 */
public class ZoneDubbingFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private FragmentZoneDynamicBinding binding;
    private ZoneDubbingItemAdapter dubbingItemAdapter;
    /**
     * Cleared whenever a reply carries no items, so later load-more gestures send nothing until a
     * refresh returns items again.
     */
    private boolean isLoadData = true;
    private Subscription subscription;
    private String uid;
    /**
     * 1-based page number: a refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;

    /**
     * Putting the uid in the arguments Bundle lets the framework restore it when it recreates the
     * fragment, because onCreate reads it from there.
     */
    public static ZoneDubbingFragment getInstance(String uid) {
        ZoneDubbingFragment fragment = new ZoneDubbingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and its root becomes the fragment's view; onDestroyView sets
        // the binding back to null.
        binding = FragmentZoneDynamicBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dubbingItemAdapter = new ZoneDubbingItemAdapter();
        // The cast requires the host to be UserHomeActivity, or it throws ClassCastException. The
        // user record it supplies decides whether the adapter shows a VIP badge.
        if (getActivity()!=null){
            dubbingItemAdapter.userEntity = ((UserHomeActivity)getActivity()).getUserEntity();
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(dubbingItemAdapter);
        dubbingItemAdapter.setOnItemClickListener(this);

        binding.refresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    // Raised before the request; onFailure undoes this, so a retry asks for the
                    // same page again.
                    pageIndex++;
                    getDataInNet(false);
                }
            }
        });

        binding.tvNoData.setText("暂无作品");
        getData();
    }

    private void getData() {
        getDataInNet(true);
    }

    /**
     * Copies each dubbing record field by field into a VideoEntity. The record's id goes into
     * log_id, which onItemClick later uses to open the detail screen. A null input gives an empty
     * list, which the success callback treats as "no more data".
     */
    private List<VideoEntity> coverData(List<DubbingVideoEntity> tempdata) {
        List<VideoEntity> arrayList = new ArrayList<>();
        if (tempdata != null) {
            for (DubbingVideoEntity videoEntity : tempdata) {
                VideoEntity entity = new VideoEntity();
                entity.log_id = videoEntity.getId();
                entity.vid = videoEntity.getVid();
                entity.catid = videoEntity.getCatid();
                entity.catname = videoEntity.getCatname();
                entity.title = videoEntity.getTitle();
                entity.thumb = videoEntity.getThumb();
                entity.is_vip = videoEntity.is_vip();
                entity.point = videoEntity.getPoint();
                entity.dateline = videoEntity.getDateline();
                entity.play_num = videoEntity.getPlay_num();
                entity.praise_num = videoEntity.getPraise_num();
            arrayList.add(entity);
            }
        }
        return arrayList;
    }

    private void getDataInNet(final boolean isRefresh) {
        // A request started after the view is gone would have no place to show its result, so it
        // is dropped.
        if (binding == null) {
            return;
        }

        // A refresh always restarts from page 1, whatever page load-more had reached.
        if (isRefresh) {
            pageIndex = 1;
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        JsonObject object = new JsonObject();
        object.addProperty("userid", uid);
        object.addProperty("PageIndex", pageIndex);
        // The page size is sent as the string "20"; the full-page check in onSuccess compares
        // against 19 to match it.
        object.addProperty("PageSize", "20");

        JVolleyUtils.getInstance().send("text_read_getmydubbingexam", object, new RequestCallBack<ArrayList<DubbingVideoEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<DubbingVideoEntity>> info) {
                if (binding==null){
                    return;
                }
                List<VideoEntity> tempList = coverData(info.result);
                // An empty page here also stops further load-more attempts through the guard in
                // onLoadMore.
                isLoadData = tempList.size() > 0;
                if (isLoadData) {
                    // isRefresh is passed along with the rows, so the adapter can tell a fresh
                    // first page from a following page.
                    dubbingItemAdapter.bindData(isRefresh, tempList);
                    // info.result is non-null here because tempList has items. A full page of 20
                    // keeps the load-more footer, since more may follow; 7 items mark the end.
                    if (info.result.size() > 19) {
                        dubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                    } else {
                        dubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                } else {
                    dubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
            }

            @Override
            public void onFinish(boolean isNetSuccess) {
                super.onFinish(isNetSuccess);
                // the view may already be destroyed when the request ends
                if (binding == null) {
                    return;
                }

                binding.refresh.onComplete();
                // Runs after both success and failure. The empty text shows and the list hides
                // only when the adapter holds no rows at all, so a failed load-more keeps the rows
                // already shown.
                binding.tvNoData.setVisibility(dubbingItemAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                binding.refresh.setVisibility(dubbingItemAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(UltimateError uError) {

                super.onFailure(uError);
                // Only load-more raised pageIndex, so only that case is rolled back; a failed
                // refresh stays at page 1.
                if (!isRefresh) {
                    pageIndex--;
                }
                dubbingItemAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every callback checks this null to skip view work after the view is destroyed.
        binding = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int pos) {
        // The clicked row's log_id, copied from the dubbing record's id in coverData, identifies
        // the work to open.
        VideoEntity item = dubbingItemAdapter.getItem(pos);
        OtherDubbingHomeActivity.launch(getActivity(), item.getLog_id());
    }
}
