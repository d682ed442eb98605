/*
 * Shows the phonetic lessons as a two-column serpentine path, with a full-width title row for each
 * unit. The data is fetched from the server on create and again on pull-to-refresh. sortEntity
 * flattens the response into the adapter's list and sets the adapter's lock and max positions from
 * the viewPosition ordinals it assigns. Item clicks check login and VIP status before opening the
 * detail screen, and the result screen calls isNextSound and nextSound to decide on and open the
 * following lesson. A popup of unit titles scrolls the list to a chosen unit, while a background
 * list moves at half the list's speed.
 */
package com.quaviza.phonetic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.CommentListActivity;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.phonetic.adapter.BackgroundAdapter;
import com.quaviza.phonetic.adapter.PhoneticListAdapter;
import com.quaviza.phonetic.entity.SoundmarkEntity;
import com.velviria.R;
import com.velviria.databinding.ActivityPhoneticListBinding;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Stack;

public class PhoneticHomeListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    private ActivityPhoneticListBinding binding;
    /**
     * Running sum of vertical scroll, used only to show or hide the main title; rebuilding the
     * list does not reset it.
     */
    int totalDy = 0;
    /**
     * 60dp in pixels: the scroll distance past which the main title is hidden.
     */
    private int dp60;
    private PhoneticListAdapter phoneticListAdapter;
    /**
     * Intro from the last successful load, passed to the summary screen by the iv_des button; it
     * stays null until data arrives.
     */
    private String intro;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PhoneticHomeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityPhoneticListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(this);
        binding.tvUnityChoose.setOnClickListener(this);
        binding.ivDes.setOnClickListener(this);
        binding.ivComment.setOnClickListener(this);
        // Uploads any exam results stored locally but not yet committed, each time this screen is
        // created.
        PhoneticCommitResult.startSync();
        dp60 = DensityUtil.dip2px(this, 60);
        binding.rcvBackground.setAdapter(new BackgroundAdapter());
        phoneticListAdapter = new PhoneticListAdapter();
        phoneticListAdapter.setOnItemClickListener(this);
        binding.rcvList.setAdapter(phoneticListAdapter);
        final GridLayoutManager layoutManager = (GridLayoutManager) binding.rcvList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Title rows (view type 10) take both spans, while lessons and empty cells
                    // take one each, so lessons pair up two per row.
                    int type = phoneticListAdapter.getItemViewType(position);
                    // 标题占满一行
                    return type == 10 ? 2 : 1;
                }
            });
        }
        binding.rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The background moves half of dy, which gives it a slower, parallax-like motion;
                // dx passes through unchanged.
                binding.rcvBackground.scrollBy(dx, dy / 2);
                totalDy += dy;
                // dy is negative when scrolling up, so totalDy shrinks again and the title returns
                // once the list is back within 60dp of where counting began.
                if (totalDy > dp60) {
                    binding.tvMainTitle.setVisibility(View.GONE);
                } else {
                    binding.tvMainTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.srLayout.setOnRefreshListener(this::getData);
        getData();
    }

    //更新数据
    private void getData() {
        // onFinish stops the spinner whether the request succeeded or failed, but the list is
        // rebuilt only on success.
        binding.srLayout.setRefreshing(true);
        JVolleyUtils.getInstance().send("text_read_getsoundmarkindex", new RequestCallBack<SoundmarkEntity>() {

            @Override
            public void onSuccess(ResponseInfo<SoundmarkEntity> responseInfo) {
                SoundmarkEntity result = responseInfo.result;
                sortEntity(result);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                binding.srLayout.onComplete();
            }
        });
    }

    //排序数据
    private void sortEntity(SoundmarkEntity soundmarkEntity) {
        // With no units, the current list, lock state and intro stay as they were.
        if (soundmarkEntity.unitList == null)
            return;
        intro = soundmarkEntity.intro;
        ArrayList<SoundmarkEntity.ChildBean> datas = new ArrayList<>();
        int unitSize = soundmarkEntity.unitList.size();
        // unitIndex is the 1-based unit being read, positionIndex the running lesson ordinal
        // across all units, line the grid row of lessons, rowIndex how far that row is filled, and
        // firstLockIndex the ordinal of the first lesson whose point is -1.
        int unitIndex = 1;
        int positionIndex = 0;
        int line = 0;
        int rowIndex = 0;
        int firstLockIndex = -1;
        // Rebuilt on every load, so the unit menu lists the latest units and its selection starts
        // over.
        titleBeans = new ArrayList<>();
        for (SoundmarkEntity.UnitListBean unit : soundmarkEntity.unitList) {
            SoundmarkEntity.ChildBean titleBean = new SoundmarkEntity.ChildBean();
            titleBean.title = unit.titleCn;
            titleBean.catid = unit.catid;
            titleBean.viewType = 10;
            titleBean.viewLine = line;
            // A title's viewPosition is its adapter index, which the unit menu scrolls to, while a
            // lesson's viewPosition is its lesson ordinal; the two number ranges overlap.
            titleBean.viewPosition = datas.size();
            titleBeans.add(titleBean);
            datas.add(titleBean);
            Stack<SoundmarkEntity.ChildBean> buffer = new Stack<>();
            for (int i = 0; i < unit.child.size(); i++) {
                SoundmarkEntity.ChildBean bean = unit.child.get(i);
                bean.viewIndex = rowIndex;
                bean.viewLine = line;
                bean.viewPosition = positionIndex;
                // -1 marks a lesson that is not yet passed, and only the first such ordinal is
                // kept.
                if (bean.point == -1) {//第一个未通过的音标
                    if (firstLockIndex == -1)
                        firstLockIndex = positionIndex;
                }

                positionIndex++;
                // Even lines fill left to right: each lesson goes straight into the list and
                // rowIndex counts 1 then 2. At 2 the line ends and rowIndex restarts at 1, the
                // value the following odd line counts down from.
                if (line % 2 == 0) {
                    rowIndex++;
                    datas.add(bean);
                    // When a unit ends with a single lesson on an even line, an empty type-0 cell
                    // (viewPosition -1) fills the right side and the path moves on to an odd line.
                    // The last unit skips this through continue, and with rowIndex still 1 the
                    // check below would do nothing anyway.
                    if (i == unit.child.size() - 1 && rowIndex == 1) {
                        if (unitIndex >= unitSize) continue;
                        SoundmarkEntity.ChildBean childBean = new SoundmarkEntity.ChildBean();
                        childBean.viewIndex = rowIndex;
                        childBean.viewLine = line;
                        childBean.viewPosition = -1;
                        childBean.type = 0;
                        datas.add(childBean);
                        line++;
                    }
                    if (rowIndex > 1) {
                        line++;
                        rowIndex = 1;
                    }
                } else {
                    // Odd lines are drawn right to left: lessons wait on the stack, and once two
                    // are there both are popped, so the later lesson lands in the left cell. For
                    // one unit of five lessons A to E, the list becomes title, A, B, D, C, E,
                    // giving the rows [A B], [D C], [E].
                    buffer.push(bean);
                    rowIndex--;
                    // rowIndex goes from 1 to 0 for the first odd-line lesson and to -1 for the
                    // second, which ends the line and restarts the count at 0 for the next even
                    // line.
                    if (rowIndex < 0) {
                        line++;
                        rowIndex = 0;
                    }
                    if (buffer.size() == 2) {
                        datas.add(buffer.pop());
                        datas.add(buffer.pop());
                    }
                    // An odd line left with one lesson at the end of a unit gets the empty cell on
                    // the left and the lesson on the right, which keeps the right-to-left path;
                    // the next unit then starts on an even line.
                    if (i == unit.child.size() - 1 && !buffer.empty()) {
                        SoundmarkEntity.ChildBean childBean = new SoundmarkEntity.ChildBean();
                        childBean.viewIndex = rowIndex;
                        childBean.viewLine = line;
                        childBean.viewPosition = -1;
                        childBean.type = 0;
                        datas.add(childBean);
                        datas.add(buffer.pop());
                        line++;
                        rowIndex = 0;
                    }
                }
            }
            unitIndex++;
        }

        //最后一个
        int maxPosition = positionIndex - 1;
        //第一个没做的 或者 最后一个
        int lockPosition = firstLockIndex != -1 ? firstLockIndex : positionIndex;
        // lockPosition is the first unpassed ordinal or, when every lesson is passed, one past the
        // last ordinal, and maxPosition is the last ordinal; for five lessons all passed, they are
        // 5 and 4.
        phoneticListAdapter.lockPosition = lockPosition;
        phoneticListAdapter.maxPosition = maxPosition;
        phoneticListAdapter.bindData(true, datas);

        // Each load resets the menu selection and the header text to the first unit, which
        // requires the response to hold at least one unit.
        SoundmarkEntity.ChildBean childBean = titleBeans.get(0);
        childBean.isSelect = true;
        binding.tvUnityChoose.setText(childBean.title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_unity_choose) {
            showCourseMenu(v);
        } else if (id == R.id.iv_des) {
            Bundle bundle = new Bundle();
            bundle.putString("programSummary", intro);
            bundle.putString("showType", "简介");
            ProgramSummaryActivity.launch(getThis(), bundle);
        } else if (id == R.id.iv_comment) {
            CommentListActivity.launch(getThis(), 1, 39, "音标评论");
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        SoundmarkEntity.ChildBean childBean = phoneticListAdapter.getItem(position);
        // Empty type-0 cells ignore clicks, and a false result from isLoginAndGoLogin ends the
        // click.
        if (childBean == null || childBean.type == 0) return;
        if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
        // 前3个允许非vip练习，后面需要vip权限
        if (childBean.viewPosition >= 3 && BaseApplication.getInstance().isVip == 0) {
            VipTipDialog.showDialog();
            return;
        }
        PhoneticDetailActivity.launch(getThis(), childBean);
    }

    public boolean isNextSound(SoundmarkEntity.ChildBean bean) {

        // Decides from the ordinal alone, without the VIP check: with maxPosition 4, a lesson at
        // ordinal 3 has a next lesson and one at 4 does not.
        int nextPosition = bean.viewPosition + 1;
        if (nextPosition > phoneticListAdapter.maxPosition)
            return false;
        return true;
    }

    /**
     * 是否进行下一关
     */
    public boolean nextSound(SoundmarkEntity.ChildBean bean) {
        // Returns true whenever a next ordinal exists, even when only the VIP dialog was shown.
        int nextPosition = bean.viewPosition + 1;
        if (nextPosition > phoneticListAdapter.maxPosition)
            return false;
        for (SoundmarkEntity.ChildBean item : phoneticListAdapter.getData()) {
            // Titles are skipped because their adapter-index viewPosition can equal a lesson
            // ordinal; empty cells hold -1, which never matches, since nextPosition is at least 1.
            if (item.viewPosition == nextPosition && item.viewType != 10) {
                if (item.viewPosition >= 3 && BaseApplication.getInstance().isVip == 0) {
                    VipTipDialog.showDialog();
                } else {
                    PhoneticDetailActivity.launch(getThis(), item);
                }
                break;
            }
        }
        return true;
    }

    /**
     * Built on the first showCourseMenu call and reused from then on.
     */
    PopupWindow pop;
    private LinearSmoothScroller smoothScroller;
    private ArrayList<SoundmarkEntity.ChildBean> titleBeans;
    MenuAdapter menuAdapter;

    protected void showCourseMenu(View v) {
        // Nothing is shown until a load has produced at least one title.
        if (titleBeans == null || titleBeans.size() == 0) return;
        if (pop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_t5_module_menu, null, false);
            RecyclerView rcvMenu = view.findViewById(R.id.rcv_menu);
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter();
                menuAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {

                    // Marks only the chosen title as selected, which MenuAdapter shows on the next
                    // bind.
                    for (int i = 0; i < titleBeans.size(); i++) {
                        SoundmarkEntity.ChildBean childBean = titleBeans.get(i);
                        childBean.isSelect = i == position;

                    }
                    menuAdapter.notifyDataSetChanged();
                    SoundmarkEntity.ChildBean item = titleBeans.get(position);
                    // startSmoothScroll below stops this scroll and replaces it with one snapping
                    // to start, so the chosen title ends up at the top of the list rather than
                    // merely in view.
                    binding.rcvList.smoothScrollToPosition(item.viewPosition);
                    // One scroller is kept and given a new target for each selection.
                    if (smoothScroller == null) {
                        smoothScroller = new LinearSmoothScroller(getThis()) {
                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };
                    }
                    smoothScroller.setTargetPosition(item.viewPosition);
                    RecyclerView.LayoutManager layoutManager = binding.rcvList.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                    binding.tvUnityChoose.setText(item.title);
                    pop.dismiss();
                });
            }
            rcvMenu.setAdapter(menuAdapter);
            pop = new PopupWindow(view, com.evbedor.lib.utils.DensityUtil.dip2px(this, 108), ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Restores full window opacity, undoing the 0.8 dim applied each time the popup is
            // shown.
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            });
        }
        // Rebinds the current titleBeans on every show, because a refresh replaces that list.
        menuAdapter.bindData(true, titleBeans);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        // Opens below the unit button, shifted 5dp to the left.
        pop.showAsDropDown(v, -com.evbedor.lib.utils.DensityUtil.dip2px(this, 5.0f), 0);
    }

    /**
     * Gives the selected unit a drawable background and every other unit a transparent colour.
     */
    private class MenuAdapter extends BaseArrayRecyclerAdapter<SoundmarkEntity.ChildBean> {
        @Override
        public void onBindHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, SoundmarkEntity.ChildBean childBean, int position) {
            TextView tvName = (TextView) holder.obtainView(R.id.tv_unity_name);
            tvName.setText(childBean.title);
            if (childBean.isSelect) {
                tvName.setBackgroundResource(R.drawable.t5_module_menu_bg);
            } else {
                tvName.setBackgroundColor(getResources().getColor(R.color.translucent_00));
            }
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_menu_text;
        }
    }
}
