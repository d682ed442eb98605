/*
 * Shows a bottom-anchored dialog listing coupons in the check-box mode of SelectCouponsAdapter and
 * reports each selection change through CheckedChangeListener. Construction builds the dialog at
 * once, picks the first coupon and notifies the listener with 0 before show is ever called. The
 * dialog is its own item-click listener and forwards taps to the adapter's toggle.
 * getCurrentSelectEntity maps the adapter's index back to the stored list and returns null when
 * nothing valid is picked. List height is capped from the screen height, so long lists scroll
 * inside the dialog.
 */
package com.quaviza.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.pay.adapter.SelectCouponsAdapter;
import com.quaviza.pay.entity.CouponsEntity;
import com.velviria.R;
import com.velviria.databinding.DialogSelectCouponsBinding;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;

public class SelectCouponsDialog implements BaseRecyclerAdapter.OnItemClickListener {

    private final DisplayMetrics displayMetrics;
    private final CheckedChangeListener checkedChangeListener;
    private final Activity activity;
    /**
     * Vertical space in pixels reserved outside the list: 120dp, the action-bar size and the
     * caller's topMask.
     */
    private final float otherHeight;
    /**
     * Assumed height of one coupon row, used only to estimate whether the list would overflow.
     */
    private final int itemHeight;
    private DialogSelectCouponsBinding binding;
    private Dialog dialog;
    private List<CouponsEntity> dataList;
    private SelectCouponsAdapter selectCouponsAdapter;

    public interface CheckedChangeListener {
        void onChange(int position);
    }

    /**
     * dataList must be non-null, since builder measures its size through updateHeight.
     */
    public SelectCouponsDialog(Activity activity, List<CouponsEntity> dataList, int topMask, CheckedChangeListener checkedChangeListener) {
        this.activity = activity;
        this.displayMetrics = activity.getResources().getDisplayMetrics();
        this.dataList = dataList;
        this.checkedChangeListener = checkedChangeListener;
        this.otherHeight = DensityUtil.dip2px(activity, 120) + activity.getResources().getDimension(R.dimen.actionBarSize) + topMask;
        this.itemHeight = DensityUtil.dip2px(activity, 133);
        builder();
    }

    public void updateData(List<CouponsEntity> dataList) {
        // Null or empty updates are ignored, keeping the old list.
        if (dataList == null || dataList.size() == 0) return;
        this.dataList = dataList;
        selectCouponsAdapter.bindData(true, dataList);
        // The selected index is kept across the new data, so it may now point at a different
        // coupon. Only an untouched -1 state is replaced by the first row, and a cleared -2 stays
        // cleared.
        if (selectCouponsAdapter.getCurrentSelectItem() == -1) {
            selectCouponsAdapter.setCurrentSelectItem(0);
            checkedChangeListener.onChange(selectCouponsAdapter.getCurrentSelectItem());
        }
        updateHeight();
    }

    private void builder() {
        binding = DialogSelectCouponsBinding.inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        updateHeight();
        // Type 0 puts the adapter in check-box mode, where the pageType of 1 has no effect.
        selectCouponsAdapter = new SelectCouponsAdapter(0, 1);
        binding.recyclerView.setAdapter(selectCouponsAdapter);
        selectCouponsAdapter.setOnItemClickListener(this);
        selectCouponsAdapter.bindData(true, dataList);
        // Starting from -1, this picks row 0. The listener hears 0 even if the list is empty, in
        // which case getCurrentSelectEntity returns null.
        selectCouponsAdapter.setCurrentSelectItem(0);
        checkedChangeListener.onChange(0);

        binding.finish.setOnClickListener(view -> dismiss());

    }

    // Caps the list height so the dialog fits on screen
    private void updateHeight() {
        // For example, a 2000 px screen with otherHeight 600 allows 1400 px. At an itemHeight of
        // 399 px, four rows need 1596 px and are capped, while three need 1197 px and wrap.
        int maxHeight = displayMetrics.heightPixels - (int) otherHeight;
        if (itemHeight * dataList.size() > maxHeight) {
            binding.recyclerView.getLayoutParams().height = maxHeight;
        } else {
            binding.recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.recyclerView.requestLayout();
    }

    public int getDataSize() {
        if (dataList == null || dataList.size() == 0) return 0;
        return dataList.size();
    }

    public CouponsEntity getCurrentSelectEntity() {
        if (dataList == null || dataList.size() == 0) return null;
        // Negative indexes (-1, -2) and indexes beyond a shorter list yield null.
        if (selectCouponsAdapter.getCurrentSelectItem() < 0 ||
                selectCouponsAdapter.getCurrentSelectItem() >= dataList.size()) return null;
        return dataList.get(selectCouponsAdapter.getCurrentSelectItem());
    }

    public int getCurrentSelect() {
        return selectCouponsAdapter.getCurrentSelectItem();
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View item, int position) {
        // The listener receives the adapter's result, which is -2 when the tapped row was already
        // selected.
        selectCouponsAdapter.setCurrentSelectItem(position);
        checkedChangeListener.onChange(selectCouponsAdapter.getCurrentSelectItem());
    }
}
