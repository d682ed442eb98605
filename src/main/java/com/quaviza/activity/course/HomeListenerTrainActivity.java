/*
 * Shows a paged list of listening-training units and their lessons, requested by term, level and
 * page from "xueba_getoutsidelistenlist". onCreate reads the saved term, starts the first load,
 * and then wires the views and the list. A refresh resets pageIndex to 1 and replaces the rows,
 * while load-more increments it and appends. Each response is flattened by influteData into unit
 * rows, each followed by its lesson rows, and lessons past the free count are flagged VIP for
 * non-VIP users. Lesson taps, needVip and nextTraining all work on that flattened order, and
 * EventBus events update lesson scores and VIP flags in place.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.entity.ListenerTrainBase;
import com.quaviza.activity.course.entity.ListenerTrainEntity;
import com.quaviza.activity.course.entity.ResultEvent;
import com.quaviza.activity.course.entity.TermBase;
import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeListenerTrainActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    AppCompatImageView back;
    TextView tvTitle;
    RecyclerView recyclerView;
    RecyclerRefreshLayout srLayout;

    /**
     * Sent as PageSize; a response carrying at least this many units is taken to mean another page
     * exists.
     */
    private static final int MAX_COUNT_SIZE = 20;
    /**
     * Page numbers start at 1; onRefreshing resets this and onLoadMore increments it before
     * requesting.
     */
    int pageIndex = 1;
    /**
     * Loaded in onCreate from SPUtil under ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY,
     * falling back to 0 when nothing is stored.
     */
    int term = 0;
    int level = 0;
    LinearLayoutManager linearLayoutManager;
    ListenerTrainingAdapter mAdapter;
    List<ListenerTrainBase> trainBaseList = new ArrayList<>();
    TextView tvGradleName;
    View topStatusBar;
    RelativeLayout rlTitle;
    int mCurrentPosition = 0;
    List<TermBase> termListBean;
    /**
     * Term list from the latest response, handed to the grade selector when tv_switch is tapped;
     * it is null until a response with a result arrives.
     */
    private List<ListenerTrainEntity.TermListBean> selectData = null;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HomeListenerTrainActivity.class));
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_listener_training);
        // Read before getNetData so the first request already carries the stored term.
        term = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0);
        getNetData(true);
        topStatusBar = findViewById(R.id.top_status_bar);
        back = (AppCompatImageView) findViewById(R.id.back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvGradleName = (TextView) findViewById(R.id.tv_switch);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        srLayout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        back.setOnClickListener(this::onClickView);
        tvGradleName.setOnClickListener(this::onClickView);
        tvGradleName.setText(SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_NAME_KEY, ""));
        // onBuyEvent and onEventShareSuccess only receive events while registered; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ListenerTrainingAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((parent, holder, view, position) -> {
            ListenerTrainBase base = mAdapter.getItem(position);
            // Unit title rows do nothing when tapped, and lesson rows proceed only when
            // isLoginAndGoLogin returns true.
            if (base instanceof ListenerTrainEntity.UnitInfoBean.ChildBean && BaseApplication.getInstance().isLoginAndGoLogin()) {
                ListenerTrainEntity.UnitInfoBean.ChildBean childBean = (ListenerTrainEntity.UnitInfoBean.ChildBean) base;
                // isVip comes from influteData, or is cleared by onBuyEvent; a flagged lesson
                // shows the VIP dialog instead of opening.
                if (childBean.isVip) {
                    showVip(this);
                    return;
                }
                ListeningTrainingDetailActivity.launch(this, childBean, 1);
            }
        });


        srLayout.setSuperRefreshLayoutListener(this);
    }

    /**
     * 根据关卡id获取是否充值标记
     */
    public boolean needVip(ListenerTrainEntity.UnitInfoBean.ChildBean childBean) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return true;
        }
        boolean isMatch = false;
        for (ListenerTrainBase listenerTrainBase : mAdapter.getData()) {
            if (listenerTrainBase instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                ListenerTrainEntity.UnitInfoBean.ChildBean itemBean = (ListenerTrainEntity.UnitInfoBean.ChildBean) listenerTrainBase;
                if (isMatch) {
                    return itemBean.isVip;
                } else if (childBean.lessonid == itemBean.lessonid) {
                    isMatch = true;
                }
            }
        }
        return false;
    }

    /**
     * 显示vip弹框
     */
    public void showVip(Context oActivity) {
        VipTipDialog.showDialog();
    }

    /**
     * 下一关
     */
    public void nextTraining(ListenerTrainEntity.UnitInfoBean.ChildBean childBean) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        boolean isMatch = false;
        for (ListenerTrainBase listenerTrainBase : mAdapter.getData()) {
            if (listenerTrainBase instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                ListenerTrainEntity.UnitInfoBean.ChildBean itemBean = (ListenerTrainEntity.UnitInfoBean.ChildBean) listenerTrainBase;
                if (isMatch) {
                    ListeningTrainingDetailActivity.launch(this, itemBean, 1);
                    return;
                } else if (childBean.lessonid == itemBean.lessonid) {
                    isMatch = true;
                }
            }
        }
        showToast("已经是最后一关了");
    }


    /**
     * On success it stops the refresh indicator, keeps the term list and binds the flattened rows.
     * Rows replace the list when isRefresh is true and are appended otherwise. A null result only
     * stops the indicator.
     */
    private void getNetData(final boolean isRefresh) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("term", term);
        jsonObject.addProperty("PageSize", MAX_COUNT_SIZE);
        jsonObject.addProperty("level", level);
        jsonObject.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send("xueba_getoutsidelistenlist", jsonObject, new RequestCallBack<ListenerTrainEntity>() {
            @Override
            public void onSuccess(ResponseInfo<ListenerTrainEntity> responseInfo) {
                ListenerTrainEntity entity = responseInfo.result;
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                if (entity == null) {
                    return;
                }
                selectData = entity.term_list;
                // The term list is flattened once, on the first response; later pages and
                // refreshes leave it as built.
                if (termListBean == null) {
                    influteTermData(entity.term_list);
                }
                if (isRefresh) {
                    setTitileName(entity);
                }
                mAdapter.bindData(isRefresh, influteData(entity));
                // A full page signals more data. For example, 20 units allow another load, while 7
                // units end paging. The adapter state is then set to 2 or 1 to match.
                srLayout.mHasMore = mAdapter.getData() != null && entity.unit_info.size() >= MAX_COUNT_SIZE;
                mAdapter.setState(srLayout.mHasMore ? 2 : 1, true);
            }
        });
    }

    //数据处理：学期及其阶段展开为一个列表
    private void influteTermData(List<ListenerTrainEntity.TermListBean> termListBean) {
        this.termListBean = new ArrayList<>();
        this.termListBean.clear();
        if (termListBean != null && termListBean.size() > 0) {
            for (int i = 0; i < termListBean.size(); i++) {
                ListenerTrainEntity.TermListBean listBean = termListBean.get(i);
                this.termListBean.add(listBean);
                if (termListBean.get(i).phase_kind_list != null && termListBean.get(i).phase_kind_list.size() > 0) {
                    for (ListenerTrainEntity.TermListBean.PhaseKindListBean phaseKindListBean : listBean.phase_kind_list) {
                        this.termListBean.add(phaseKindListBean);
                    }
                }
            }
        }
    }

    private void setTitileName(ListenerTrainEntity entity) {
        // Runs only on refresh responses, so mCurrentPosition returns to 0 whenever the list is
        // reloaded from page 1.
        mCurrentPosition = 0;
        tvTitle.setText(String.format("%s", "试题列表"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg resultMsg) {
        for (ListenerTrainBase listenerTrainBase : trainBaseList) {
            if (listenerTrainBase instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                ListenerTrainEntity.UnitInfoBean.ChildBean childBean = (ListenerTrainEntity.UnitInfoBean.ChildBean) listenerTrainBase;
                childBean.isVip = false;
            }
        }

    }

    /**
     * Refills the shared trainBaseList with each unit followed by its lessons, and copies the unit
     * titles onto each lesson. Lessons are counted from 0 across the whole response. From index
     * vipPoint on, every lesson is flagged unless isVip == 1. For example, if the first unit has 3
     * lessons and the second has 2, indexes 0-2 stay free and 3-4 are flagged. Because the count
     * restarts on each call, each loaded page has its own free lessons.
     */
    private List<ListenerTrainBase> influteData(ListenerTrainEntity entity) {
        trainBaseList.clear();
        int index = 0;
        boolean showVipView = false;
        int vipPoint = 2;
        for (int i = 0; i < entity.unit_info.size(); i++) {
            ListenerTrainEntity.UnitInfoBean unitInfoBean = entity.unit_info.get(i);
            trainBaseList.add(unitInfoBean);
            // vipPoint is 2 by default and rises to 3 only when the first unit has at least 3
            // lessons.
            if (i == 0 && unitInfoBean.child.size() >= 3) {
                vipPoint = 3;
            }
            for (ListenerTrainEntity.UnitInfoBean.ChildBean childBean : entity.unit_info.get(i).child) {
                childBean.title_cn = unitInfoBean.title_cn;
                childBean.title_en = unitInfoBean.title_en;
                if (index >= vipPoint) {
                    // Once the threshold is reached, the flag is evaluated and kept for every
                    // remaining lesson in this response.
                    showVipView = BaseApplication.getInstance().isVip != 1;
                }
                childBean.isVip = showVipView;
                trainBaseList.add(childBean);
                index++;
            }
        }

        return trainBaseList;
    }

    /**
     * Back finishes the screen. tv_switch opens the grade selector with the latest term list,
     * which may still be null before the first response.
     */
    void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_switch) {
            ListenerTrainGradleSelectActivity.launch(this, selectData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(ResultEvent event) {
        if (event != null) {
            for (ListenerTrainBase listenerTrainEntity : mAdapter.getData()) {
                if (listenerTrainEntity instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                    ListenerTrainEntity.UnitInfoBean.ChildBean listenerBean = (ListenerTrainEntity.UnitInfoBean.ChildBean) listenerTrainEntity;
                    if (listenerBean.unitid == event.unitId && listenerBean.lessonid == event.lessonId) {
                        listenerBean.point = event.point;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        getNetData(true);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getNetData(false);
    }
}
