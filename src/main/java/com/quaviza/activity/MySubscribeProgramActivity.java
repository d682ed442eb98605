/*
 * Shows the user's subscribed programs as a paged, reorderable list and keeps it in sync with
 * other screens. loadProgram fetches pages of 20 from "favorites_getsyncmenulist", sorts each page
 * and fills the adapter; the refresh layout's pull and load-more callbacks pick the page number.
 * Deletes and drag reorders go through the static subChangeRequest, which posts an operation log
 * and changes the list and broadcasts a ProgramCollect over EventBus only after the server answers
 * with success. ProgramCollect events posted elsewhere reach onEvent, and isCurrentNotify stops
 * this screen from handling its own delete event. The empty-state text and the edit button are
 * swapped whenever the adapter count reaches or leaves zero.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.adapter.CustomLinearLayoutManager;
import com.quaviza.adapter.MySubscribeProgramAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.daily_spoken.DailySpokenCategoryHomeAct;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.drawsort.SimpleItemTouchHelperCallback;
import com.velviria.R;
import com.velviria.databinding.ActivityMySubscribeProgramBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscribeProgramActivity extends BaseActivity implements View.OnClickListener {
    MySubscribeProgramAdapter mProgramAdapter;
    /**
     * Set to true only around this activity's own delete post and cleared as soon as post returns,
     * so onEvent skips only an event delivered during that call.
     */
    boolean isCurrentNotify = false;

    /**
     * Last page loaded successfully; it is set only in onSuccess, so a failed load-more leaves it
     * unchanged and the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private ActivityMySubscribeProgramBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityMySubscribeProgramBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvRight.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
        binding.tvEmpty.setOnClickListener(this);
        EventBus.getDefault().register(this);
        // initView and initRecyclerView must run before loadProgram, because the request callbacks
        // use mProgramAdapter and the binding views.
        initView();
        initRecyclerView();
        loadProgram(1);
    }

    /**
     * The parameter shadows the field; the field takes this value only once the request succeeds.
     */
    private void loadProgram(final int pageIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", "20");
        JVolleyUtils.getInstance().send("favorites_getsyncmenulist", params, new RequestCallBack<List<ProgramCollect>>() {

            @Override
            public void onSuccess(ResponseInfo<List<ProgramCollect>> info) {
                MySubscribeProgramActivity.this.pageIndex = pageIndex;
                // Page 1 replaces the list contents; any later page is appended.
                if (pageIndex == 1) {
                    mProgramAdapter.clear();
                }
                // Exactly 20 items, matching the PageSize sent above, means more may exist; a
                // shorter page, an empty list or a null result ends paging. Example: with 45
                // subscriptions, pages 1 and 2 return 20 each and keep load-more on, and page 3
                // returns 5 and switches to no-more; with exactly 40, only an empty page 3 stops
                // it.
                if (info != null && info.result != null && info.result.size() == 20) {
                    // Sorting uses ProgramCollect's natural order and happens within each page
                    // only, so items are not reordered across page boundaries.
                    Collections.sort(info.result);
                    mProgramAdapter.addAll(info.result);
                    binding.refresh.mHasMore = true;
                    mProgramAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                } else {
                    if (info != null && info.result != null) {
                        Collections.sort(info.result);
                        mProgramAdapter.addAll(info.result);
                    }
                    binding.refresh.mHasMore = false;
                    mProgramAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
                // Runs after every successful load, so a refresh that returns nothing switches to
                // the empty text and hides the edit button.
                if (mProgramAdapter.getCount() == 0) {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    binding.tvRight.setVisibility(View.GONE);
                } else {
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.tvRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Called whether or not the request succeeded, so the refresh or load-more
                // indicator always stops.
                binding.refresh.onComplete();
            }
        });
    }

    private void initRecyclerView() {
        binding.refresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                pageIndex = 1;
                loadProgram(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the page after the last successful one, e.g. pageIndex 2
                // requests page 3.
                loadProgram(pageIndex + 1);
            }
        });
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, 3));

        mProgramAdapter = new MySubscribeProgramAdapter(context, null);
        mProgramAdapter.setChildClickListener(new MySubscribeProgramAdapter.ChildClickListener() {

            @Override
            public void onClick(int id, final int position) {
                if (id == R.id.iv_delete) {
                    //删除
                    if (position < 0 || position >= mProgramAdapter.getItemCount()) return;
                    final ProgramCollect collect = mProgramAdapter.getItem(position);
                    List<ProgramCollect> changeEntitys = new ArrayList<>();
                    changeEntitys.add(collect);
                    // Status 2 marks a delete; the row is removed only when the server reports
                    // success, so a failed request leaves it on screen.
                    subChangeRequest(changeEntitys, 2, null, () -> {
                                isCurrentNotify = true;
                                collect.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                                EventBus.getDefault().post(collect);
                                isCurrentNotify = false;
                                // The item is looked up again instead of reusing position, because
                                // the list may have changed while the request was pending; -1
                                // means it is already gone.
                                int index = mProgramAdapter.getItems().indexOf(collect);
                                if (index >= 0) mProgramAdapter.removeItem(index);
                                if (mProgramAdapter.getCount() == 0) {
                                    binding.tvEmpty.setVisibility(View.VISIBLE);
                                    binding.tvRight.setVisibility(View.GONE);
                                }

                            }
                    );
                }
            }

            @Override
            public void onMove() {
                // After a drag, the whole current list is sent with status 1; each entry's row_num
                // comes from the item's index field, not from its place in this list.
                List<ProgramCollect> collects = mProgramAdapter.getItems();
                subChangeRequest(collects, 1, null, () -> {
                            // A blank ProgramCollect with ACTION_REFRESH tells other subscribers
                            // to reload; this activity's onEvent handles only delete and add, so
                            // it ignores it.
                            ProgramCollect collect = new ProgramCollect();
                            collect.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
                            EventBus.getDefault().post(collect);
                        }
                );
            }
        });
        binding.recyclerView.setAdapter(mProgramAdapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mProgramAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
        // Two specific catid values open their own screens; every other item opens
        // ProgramDetailActivity, which receives is_book != 1 as a boolean.
        mProgramAdapter.setOnItemClickListener((position, id) -> {
            ProgramCollect item = mProgramAdapter.getItem(position);
            if (item != null) {
                if ("17659".equals(item.catid)) {
                    MorningReadingHomeActivity.Companion.launch(this);
                    return;
                }
                if ("18210".equals(item.catid)) {
                    DailySpokenCategoryHomeAct.launch(this, item.catid, item.type, item.dir_type, false);
                    return;
                }
                ProgramDetailActivity.launch(this, String.valueOf(item.catid), item.type, item.dir_type, item.is_book != 1, null, false, null, item.vip_type, item.vip_free, item.skip_type);
            }
        });
    }

    public interface SubChangeRequestListener {
        void requestSuccess();
    }

    /**
     * Builds one operation_logs entry per item with the same status and cid; cid falls back to the
     * stored "my_subscription_default_cid" preference, or "0" if it is unset. A null or empty list
     * returns at once with no request and no callback. The listener runs only on success; an
     * exception while building the request is printed and otherwise ignored.
     */
    public static void subChangeRequest(List<ProgramCollect> changeEntitys, int status, String cid, final SubChangeRequestListener subChangeRequestListener) {
        try {
            if (changeEntitys == null || changeEntitys.size() == 0) {
                return;
            }
            JsonObject params = new JsonObject();
            JsonArray jsonArray = new JsonArray();
            for (ProgramCollect subChangeEntity : changeEntitys) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("row_num", subChangeEntity.index);
                jsonObject.addProperty("status", status);
                jsonObject.addProperty("catid", subChangeEntity.catid);
                jsonObject.addProperty("cid", cid == null ? SPUtil.get("my_subscription_default_cid", "0") : cid);
                jsonArray.add(jsonObject);
            }
            params.add("operation_logs", jsonArray);
            JVolleyUtils.getInstance().send("favorites_editsyncmenuinfo", params, new RequestCallBack<JsonElement>() {

                @Override
                public void onSuccess(ResponseInfo<JsonElement> info) {
                    if (subChangeRequestListener != null) {
                        subChangeRequestListener.requestSuccess();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        binding.titleContent.setText("订阅管理");
        binding.tvRight.setVisibility(View.VISIBLE);
        binding.tvRight.setText("编辑");

        // Rendered as HTML so the second phrase shows in blue as the call to action.
        binding.tvEmpty.setText(Html.fromHtml(String.format("%s<font color='#0088FF'>%s</font>", "您还没订阅任何节目，", "去订阅")));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Toggles the adapter's edit mode; while editing, the add button is hidden and the label
        // changes to the done text, and a second tap restores both.
        if (i == R.id.tv_right) {
            if (mProgramAdapter != null) {
                if (mProgramAdapter.isShow()) {
                    binding.tvRight.setText("编辑");
                    mProgramAdapter.setShow(false);
                    binding.tvAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRight.setText("完成");
                    mProgramAdapter.setShow(true);
                    binding.tvAdd.setVisibility(View.GONE);
                }
            }
        } else if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.tv_empty || i == R.id.tv_add) {
            // The empty-state text and the add button both send a bus message asking to go to the
            // main screen, then close this one.
            RxStation.bus("subscribe_collection_jump_to_main").send("subscribe_collection_jump_to_main");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramCollect programCollect) {
        // Skips the event this activity is posting for its own delete, because that row is removed
        // in the delete callback.
        if (isCurrentNotify) {
            return;
        }
        if (mProgramAdapter == null)
            return;
        switch (programCollect.getEventAction()) {
            // Removes only the first row whose catid matches and shows the empty state if nothing
            // is left.
            case ACTION_DEL:
                List<ProgramCollect> programCollectList = mProgramAdapter.getItems();
                for (int i = 0; i < programCollectList.size(); i++) {
                    ProgramCollect temp = programCollectList.get(i);
                    if (temp.catid.equals(programCollect.catid)) {
                        mProgramAdapter.removeItem(i);
                        if (mProgramAdapter.getCount() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.tvRight.setVisibility(View.GONE);
                        }
                        break;
                    }
                }

                break;
            case ACTION_ADD:
                // A newly added subscription goes to the top of the list; events with any action
                // other than delete or add are ignored.
                mProgramAdapter.addItem(0, programCollect);
                if (mProgramAdapter.getItems() != null && mProgramAdapter.getCount() > 0) {
                    binding.tvEmpty.setVisibility(View.GONE);
                    binding.tvRight.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
