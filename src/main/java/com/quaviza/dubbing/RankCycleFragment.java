/*
 * Shows a ranked list of dubbing entries for one video id and search type, loaded with one request
 * to "text_read_getsortdubbinglist". Pull-to-refresh runs the same request again. Each loaded row
 * takes its praise flag from PraiseDbManager. The response's video info is passed to the host when
 * the host is a DubbingVideoHomeActivity. Tapping a row opens OtherDubbingHomeActivity, and a
 * child click praises the row locally and on the server. A PraiseEvent subscription, held from
 * onCreateView to onDestroyView, copies praises made elsewhere into the list.
 */
package com.quaviza.dubbing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.rank.entity.PraiseEvent;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dubbing.adapter.DubbingRankAdapter;
import com.quaviza.dubbing.entity.DubbingRankEntity;
import com.quaviza.dubbing.entity.DubbingRankListEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankCycleFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;

    ConstraintLayout nullBg;
    private DubbingRankAdapter rankCycleAdapter;

    private int vid;
    private int searchType;

    /**
     * Arguments are read back in onCreate, so a fragment built this way is recreated with the same
     * vid and searchType; the bare constructor leaves both at 0.
     */
    public static RankCycleFragment getInstance(int vid, int type) {
        RankCycleFragment fragment = new RankCycleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vid", vid);
        bundle.putInt("searchType",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle!=null){
            searchType=bundle.getInt("searchType");
            vid=bundle.getInt("vid");


        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rank_dubbing, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSrLayout = view.findViewById(R.id.sr_layout);
        nullBg= view.findViewById(R.id.null_bg);
        // Paired with the unregister in onDestroyView, so the subscription follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rankCycleAdapter = new DubbingRankAdapter(getActivity());
        mRecyclerView.setAdapter(rankCycleAdapter);
        // The adapter must exist before the first getData call, because the response callback
        // binds into it and reads its dataList; pull-to-refresh reuses the same request.
        mSrLayout.setOnRefreshListener(this::getData);

        getData();
        rankCycleAdapter.setOnItemClickListener(this);
        rankCycleAdapter.setOnItemChildClickListener(this);

    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("vid", vid);
        // Each request, refresh included, asks for page 1 with 20 items; nothing here requests
        // later pages.
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("type", searchType);


        JVolleyUtils.getInstance().send("text_read_getsortdubbinglist", jsonObject, new RequestCallBack<DubbingRankListEntity>() {
            @Override
            public void onSuccess(ResponseInfo<DubbingRankListEntity> responseInfo) {
                try {
                    // The view may be gone when the response arrives; returning here keeps the
                    // callback away from released widgets.
                    if (getView() == null) {
                        return;
                    }
                    if (responseInfo.result != null) {
                        if (responseInfo.result.video_info != null && getActivity() instanceof DubbingVideoHomeActivity) {
                            ((DubbingVideoHomeActivity) getActivity()).updateViewData(responseInfo.result.video_info.complete_num);

                        }
                        if (responseInfo.result.list != null && responseInfo.result.list.size() > 0) {
                            for (DubbingRankEntity entity : responseInfo.result.list) {
                                entity.setIsPraise(PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_VIDEO_RANK, entity.getId()));
                                // Local praise state can run ahead of the server count: a row the
                                // user has praised but the server reports 0 for is shown with 1.
                                if (entity.getIsPraise() == 1 && entity.getPraise_num() < 1) {
                                    entity.setPraise_num(1);
                                }
                            }
                            rankCycleAdapter.bindData(true, responseInfo.result.list);
                        }

                        // An empty or missing list skips bindData, so the adapter keeps what it
                        // had; the empty background shows only when the adapter holds no rows at
                        // all.
                        if (rankCycleAdapter.dataList.isEmpty()) {
                            nullBg.setVisibility(View.VISIBLE);
                            mSrLayout.setVisibility(View.GONE);
                        } else {
                            nullBg.setVisibility(View.GONE);
                            mSrLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        nullBg.setVisibility(View.VISIBLE);
                        mSrLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                try {
                    // Stops the refresh spinner whatever outcome is passed in success.
                    mSrLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseEvent praiseEvent) {
        // The first row whose id equals fromId is marked praised, its count is raised by one and
        // the whole list is redrawn; with no match the list is left untouched.
        if (praiseEvent != null) {
            ArrayList<DubbingRankEntity> array = rankCycleAdapter.getData();
            if (array == null || array.size() == 0) {
                return;
            }
            for (DubbingRankEntity entity : array) {
                if (entity.getId().equals(praiseEvent.fromId)) {
                    entity.setIsPraise(1);
                    entity.setPraise_num(entity.getPraise_num() + 1);
                    rankCycleAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Passes the row's id and its current praise count, which may include local increments, to
        // OtherDubbingHomeActivity.
        DubbingRankEntity entity = rankCycleAdapter.getItem(position);
        OtherDubbingHomeActivity.launch(getActivity(), entity.getId(), entity.getPraise_num());
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        DubbingRankEntity entity = rankCycleAdapter.getItem(position);
        // Any child click is handled as a praise; a row already praised is ignored, so one user
        // adds at most one to the count.
        if (entity.getIsPraise() == 1) {
            return;
        }
        // The row is updated and saved to PraiseDbManager at once, without waiting for the
        // request, so the flag survives the next getData merge.
        entity.setIsPraise(1);
        entity.setPraise_num(entity.getPraise_num() + 1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", entity.getId());
        JVolleyUtils.getInstance().send("text_read_setdubbingpraise", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

            }
        });
        PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_VIDEO_RANK, entity.getId(), entity.getIsPraise());
        rankCycleAdapter.notifyItemChanged(position);
    }
}
