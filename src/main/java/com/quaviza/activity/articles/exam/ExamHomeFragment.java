/*
 * Lists the exam stages for one category and article as RecyclerView entries: a test stage
 * (opening SyncTestDetailActivity), an oral stage (opening ProgramOralActivity) and a final result
 * entry. getData builds the list from an ExamProgress response. toExamByPosition opens the
 * matching screen when an entry is tapped, and onProgressUpdateEvent patches a stage's score and
 * pass from EventBus events. The ids are kept both in fields and in the arguments bundle, and
 * refresh updates both before reloading. The adapter is created in onViewCreated; refresh and
 * isExam treat a null adapter as not ready.
 */
package com.quaviza.activity.articles.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.exam.adapter.ProgramExamItemAdapter;
import com.quaviza.activity.articles.exam.entity.ExamMap;
import com.quaviza.activity.articles.exam.entity.ExamOralCallback;
import com.quaviza.activity.articles.exam.entity.ExamProgress;
import com.quaviza.activity.articles.exam.entity.ExamType;
import com.quaviza.activity.articles.oral.ProgramOralActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamHomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    View mNoData;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    private ProgramExamItemAdapter programExamItemAdapter;
    private ArrayList<ExamMap> list;

    private String catId;
    private String newsId;
    private int type;

    /**
     * Sets the fields directly and also stores them as arguments. onCreate can then restore them
     * when the system rebuilds the fragment without calling this method.
     */
    public static ExamHomeFragment getInstance(String catId, String newsId, int type) {
        ExamHomeFragment fragment = new ExamHomeFragment();
        fragment.catId = catId;
        fragment.newsId = newsId;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("catId", catId);
        args.putString("newsId", newsId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            catId = args.getString("catId");
            newsId = args.getString("newsId");
            type = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_home, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSrLayout = view.findViewById(R.id.sr_layout);
        mNoData = view.findViewById(R.id.no_data);
        // Registered per view and unregistered in onDestroyView, so events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        return view;
    }


    /**
     * Does nothing before onViewCreated has created the adapter. Otherwise the new ids replace
     * both the fields and the arguments, so a rebuilt fragment keeps them.
     */
    public void refresh(String catId, String newsId) {
        if (programExamItemAdapter == null) {
            return;
        }
        this.catId = catId;
        this.newsId = newsId;
        if (getArguments() != null) {
            getArguments().putString("catId", catId);
            getArguments().putString("newsId", newsId);
        }
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        programExamItemAdapter = new ProgramExamItemAdapter();
        mRecyclerView.setAdapter(programExamItemAdapter);
        programExamItemAdapter.setOnItemClickListener(this);
        programExamItemAdapter.setOnItemChildClickListener(this);
        getData();
    }

    public void getData() {
        JsonObject param = new JsonObject();
        param.addProperty("catid", catId);
        param.addProperty("news_id", newsId);
        JVolleyUtils.getInstance().send("text_read_getexcellrateprogress",
                param,
                new RefreshRequestCallBack<ExamProgress>(mSrLayout) {
                    @Override
                    public void onSuccess(ResponseInfo<ExamProgress> responseInfo) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // A null result leaves the list and the adapter as they were.
                        if (responseInfo.result != null) {
                            list.clear();
                            // score sums the points of each stage added, for the averaged result
                            // entry below.
                            int score = 0;
                            if (responseInfo.result.syn_exam_num > 0) {
                                list.add(new ExamMap(ExamType.exam, responseInfo.result.syn_point, responseInfo.result.syn_pass));
                                score += responseInfo.result.syn_point;
                            }

                            if (responseInfo.result.kouyu_exam_num > 0) {
                                list.add(new ExamMap(ExamType.oral, responseInfo.result.kouyu_point, responseInfo.result.kouyu_pass));
                                score += responseInfo.result.kouyu_point;
                            }

                            // With no stage, no result entry is added and the adapter is
                            // rebound with the empty list.
                            if (list.size() == 0) {
                                programExamItemAdapter.bindData(true, list);
                                // Closing the adapter makes toExamByPosition refuse every tap
                                // until a later load finds a stage.
                                programExamItemAdapter.isOpen = false;
                                mNoData.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                programExamItemAdapter.isOpen = true;
                                mNoData.setVisibility(View.GONE);
                            }
                            // The result entry's score is the integer average of the stages:
                            // points 85 and 90 give 175 / 2 = 87. Its pass is -1 when the last
                            // stage's pass is negative, otherwise 0.
                            list.add(new ExamMap(ExamType.result,
                                    score / list.size(),
                                    list.get(list.size() - 1).pass <0 ?-1: 0));
                            programExamItemAdapter.bindData(true, list);
                        }
                    }
                });
    }

    /**
     * False before onViewCreated creates the adapter, and while the adapter reports no items.
     */
    public boolean isExam() {
        return programExamItemAdapter != null && programExamItemAdapter.getItemCount() > 0;
    }

    /**
     * Runs on the main thread. Only the first entry whose type equals the callback's type is
     * updated. A point of 70 or more marks it passed; a lower point changes the score but leaves
     * pass as it was, so a passed stage stays passed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdateEvent(ExamOralCallback callback) {
        if (callback != null) {
            for (int i = 0; i < programExamItemAdapter.getData().size(); i++) {
                ExamMap item = programExamItemAdapter.getItem(i);
                if (item.examType != callback.type) continue;
                item.score = callback.point;
                if (callback.point >= 70) {
                    item.pass = 1;
                }
                programExamItemAdapter.notifyDataSetChanged();
                break;
            }
            for (ExamMap examMap : programExamItemAdapter.getData()) {
                if (examMap.pass == 1) continue;
                break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        toExamByPosition(position);
    }

    /**
     * Taps are refused while the adapter is closed. Any entry after the first needs the entry
     * before it to have a pass of at least 1, so with two stages the result entry at position 2
     * opens only after the stage at position 1 passes. The first entry always opens when the
     * adapter is open.
     */
    public void toExamByPosition(int position) {
        if (!programExamItemAdapter.isOpen) {
            showToast("暂未开放");
            return;
        }
        if (position > 0) {
            ExamMap item = programExamItemAdapter.getItem(position - 1);
            if (item.pass < 1) {
                showToast("请先解锁上一关卡");
                return;
            }
        }

        ExamMap item = programExamItemAdapter.getItem(position);
        // Playback on the shared player is paused before any stage screen starts.
        BaseApplication.getInstance().player.pause();
        switch (item.examType) {
            case oral:
                ProgramOralActivity.launch(getActivity(), catId, newsId);
                break;
            case exam:
                // True only when the list holds three entries, which getData produces when both
                // stages are present.
                SyncTestDetailActivity.launch(getActivity(), catId, newsId, programExamItemAdapter.getItemCount() == 3);
                break;
            case result:
                // The report screen is launched with an empty title.
                AllTestReportActivity.launch(getActivity(), catId, newsId, "");
                break;
            case noOpen:
                showToast("暂未开放");
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        toExamByPosition(position);
    }
}
