/*
 * Shows a popup below a target view listing six playback speeds in a three-column grid, with the
 * current one highlighted. build() creates the popup and holder once and rebinds the list on every
 * call. show() dims the host window to 0.8 alpha, and the dismiss listener restores it to 1. The
 * class does not act on a pick itself; callers reach the adapter through getRecyclerViewAdapter().
 */
package com.quaviza.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.CustomPopuWindow;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedChangeDialog {

    Activity mContext;
    View tarView;
    CustomPopuWindow pop;
    View popView;
    ViewHolder mViewHolder;
    SpeedAdapter mSpeedAdapter;
    String[] nums = {"0.5", "0.8", "1.0", "1.2", "1.5", "2.0"};
    /**
     * Index into nums of the highlighted speed; 2 selects "1.0" by default, and binding moves it
     * to whichever item is checked.
     */
    int currentPos = 2;

    public SpeedChangeDialog(Activity context, View target) {
        mContext = context;
        tarView = target;
    }

    /**
     * Must run before show(), since show() pops up only when pop exists.
     */
    public SpeedChangeDialog build() {
        if (pop == null) {
            popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_speed_change, null, false);
            // Height is a fixed 125 dp converted to pixels; width matches the parent.
            pop = new CustomPopuWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 125));

            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // A transparent background is still set so that outside-touch dismissal works on the
            // PopupWindow.
            pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(popView);
        }
        initRecycler();
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        return this;
    }

    /**
     * Rebuilt from nums on each call, marking only the entry at currentPos as checked.
     */
    private List<SpeedBean> intData() {
        List<SpeedBean> data = new ArrayList<>();
        data.clear();

        for (int i = 0; i < nums.length; i++) {
            data.add(new SpeedBean(nums[i], currentPos == i));
        }

        return data;
    }

    private void initRecycler() {
        mViewHolder.rcvSpeed.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mSpeedAdapter == null) {
            mSpeedAdapter = new SpeedAdapter();
        }
        mViewHolder.rcvSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.bindData(true, intData());
        // Tapping the root layout closes the popup.
        mViewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dis();
            }
        });
    }

    public void show() {
        // Dimming is applied to the host activity's window before the popup shows and undone by
        // the dismiss listener set in build().
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.8f;
        mContext.getWindow().setAttributes(lp);
        if (pop != null) {
            pop.showAsDropDown(tarView);
        }
    }

    public void dis() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    /**
     * Returns null until build() has created the adapter.
     */
    public BaseArrayRecyclerAdapter<SpeedBean> getRecyclerViewAdapter() {
        if (mSpeedAdapter != null) {
            return mSpeedAdapter;
        }
        return null;
    }

    class ViewHolder {
        RecyclerView rcvSpeed;
        LinearLayout ll_parent;

        public ViewHolder(View view) {
            rcvSpeed = (RecyclerView) view.findViewById(R.id.rcv_speed);
            ll_parent = view.findViewById(R.id.ll_parent);
        }
    }

    public static class SpeedBean {
        public String num;
        public boolean check = false;

        public SpeedBean(String num, boolean check) {
            this.num = num;
            this.check = check;
        }
    }

    private class SpeedAdapter extends BaseArrayRecyclerAdapter<SpeedBean> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SpeedBean model, final int position) {
            TextView mTvNum = (TextView) holder.obtainView(R.id.tv_num);
            // The label comes from nums by position, which matches model.num because intData
            // builds items in nums order.
            holder.setText(R.id.tv_num, nums[position]);
            if (model.check) {
                // Binding records the checked position, so the next build() highlights the same
                // speed.
                currentPos = position;
            }
            mTvNum.setBackgroundResource(model.check ? R.drawable.rectangle_light_bule_solid_gray : R.drawable.rectangle_white_solid_gray);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_speed_num;
        }
    }
}
