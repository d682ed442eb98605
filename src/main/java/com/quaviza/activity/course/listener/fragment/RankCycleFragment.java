/*
 * Shows one ranking list for a lesson and search type taken from the fragment arguments, and
 * passes the current user's entry to a RankGroupByCycleActivity host. The list is requested once
 * the activity is created and bound to the adapter on success. The user's entry is pushed both
 * when the page turns visible and when the reply arrives while it is visible, so a page shown
 * before the reply still gets updated; until then the entry passed is null.
 */
package com.quaviza.activity.course.listener.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.course.listener.activity.RankGroupByCycleActivity;
import com.quaviza.activity.course.listener.adapter.RankCycleAdapter;
import com.quaviza.activity.course.listener.entity.OralRankInfo;
import com.quaviza.activity.course.listener.entity.UserEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class RankCycleFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    private int searchType;

    private RankCycleAdapter rankCycleAdapter;
    private int lessonId;
    private UserEntity mySort;

    public static RankCycleFragment getInstance(int lessonid, int searchType) {
        RankCycleFragment f = new RankCycleFragment();
        Bundle args = new Bundle();
        args.putInt("lessonId", lessonid);
        args.putInt("searchType", searchType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            updateMyInfo();
        }
    }

    private void updateMyInfo() {
        FragmentActivity activity = getActivity();
        // Hosts other than RankGroupByCycleActivity receive nothing.
        if (activity instanceof RankGroupByCycleActivity){
            ((RankGroupByCycleActivity) activity).updateMyInfo(mySort);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bu = getArguments();
        if (bu != null) {
            searchType = bu.getInt("searchType");
            lessonId = bu.getInt("lessonId");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_cycle, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) view.findViewById(R.id.sr_layout);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is made here, after onCreateView has bound mRecyclerView, and must exist
        // before the request's reply binds data to it.
        rankCycleAdapter = new RankCycleAdapter();
        mRecyclerView.setAdapter(rankCycleAdapter);
        getData();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("searchtype", searchType);
        jsonObject.addProperty("lessonid", lessonId);
        JVolleyUtils.getInstance().send("xueba_listenexamsort", jsonObject, new RequestCallBack<OralRankInfo>() {
            @Override
            public void onSuccess(ResponseInfo<OralRankInfo> responseInfo) {
                OralRankInfo oralRankInfo = responseInfo.result;
                if (oralRankInfo != null) {
                    if (oralRankInfo.list != null && oralRankInfo.list.size() > 0) {
                        rankCycleAdapter.bindData(true, oralRankInfo.list);
                        ArrayList<UserEntity> list = oralRankInfo.list;
                        // Rank defaults to 100 when the user's id is not in the list, otherwise it
                        // becomes the zero-based index of the last matching row: third place gives
                        // 2. mySort must be present whenever the list is non-empty.
                        oralRankInfo.mySort.rank=100;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).userId == oralRankInfo.mySort.userId){
                                oralRankInfo.mySort.rank = i;
                            }
                        }
                    }
                    // Stored even when the list is empty, with its rank left as received.
                    mySort = oralRankInfo.mySort;
                    if (getUserVisibleHint()) {
                        updateMyInfo();
                    }
                }
            }

        });
    }

}
