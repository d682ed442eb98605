/*
 * Recycler adapter for subscribed programs with a footer, supporting drag-to-reorder and a check
 * mode for bulk selection. While an item is dragged, onItemMove reorders the shared item list,
 * renumbers each item's index field and notifies the ChildClickListener. When the drag ends, the
 * view holder's onItemClear scales the row back and, if the context is
 * MySubscriptionByCategoryListAct, passes it the whole item list with cid. The isShow flag
 * controls the checkbox on every row, and checkAll and clearAll set isChecked on all items.
 */
package com.quaviza.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.entity.ProgramCollect;
import com.quaviza.mysubscription.MySubscriptionByCategoryListAct;
import com.quaviza.utils.LogUtil;
import com.quaviza.widget.drawsort.ItemTouchHelperAdapter;
import com.quaviza.widget.drawsort.ItemTouchHelperViewHolder;
import com.velviria.R;
import com.velviria.databinding.ItemMySubscriptionBinding;
import com.evbedor.lib.utils.Images;

import java.util.Collections;

public class MySubscribeProgramAdapter extends OSCBaseRecyclerAdapter<ProgramCollect> implements ItemTouchHelperAdapter {

    /**
     * Whether the per-row checkboxes are visible; read in bindData.
     */
    private boolean isShow;
    private Context context;
    /**
     * Passed unchanged to subChangeRequest when a drag ends.
     */
    private String cid;
    private ChildClickListener childClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ItemMySubscriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_subscription, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ProgramCollect item, int position) {
        ((MyViewHolder) holder).bindData(item, position);
    }

    public MySubscribeProgramAdapter(Context context, String cid) {
        super(context, ONLY_FOOTER);
        this.context=context;
        this.cid = cid;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
        // Rebinds every row so that each checkbox is shown or hidden according to the new flag.
        notifyItemRangeChanged(0, getItemCount(), 0);
    }

    @Override
    public boolean onItemMove(final int fromPosition, int toPosition) {
        // The log runs before the equality check, so both positions are looked up on every call.
        LogUtil.d("move前:name" + getItem(fromPosition).catname + " fromPosition:" + fromPosition + ";name:" + getItem(toPosition).catname + " ;toPosition:" + toPosition);
        if (fromPosition == toPosition) {
            return true;
        }
        // Any failure while reordering is printed, and the move is still reported as handled,
        // since the method returns true in every case.
        try {
            // Moves the item by swapping neighbours one step at a time, which shifts everything in
            // between by one. Example: moving from 1 to 3 in [A,B,C,D] swaps 1-2 then 2-3, giving
            // [A,C,D,B].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(getItems(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(getItems(), i, i - 1);
                }
            }
            // Renumbers index in descending order so the first row gets the highest value: with 4
            // items the indexes become 3, 2, 1, 0.
            int count = getCount();
            for (int i = 0; i < getCount(); i++) {
                getItem(i).index = count - i - 1;
            }
            // Only the move itself is notified, since bindData does not display index.
            notifyItemMoved(fromPosition, toPosition);
            if (childClickListener != null) {
                childClickListener.onMove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return true;
    }

    @Override
    public void onItemDismiss(final int position) {
        removeItem(position);
    }

    /**
     * Marks every item checked and redraws; clearAll below does the reverse.
     */
    public void checkAll() {
        for (ProgramCollect collect : getItems()
        ) {
            collect.isChecked = true;
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        for (ProgramCollect collect : getItems()
        ) {
            collect.isChecked = false;
        }
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private ItemMySubscriptionBinding binding;
        /**
         * Factor a dragged row grows to in onItemSelected and shrinks back from in onItemClear.
         */
        private final float scaleValue = 1.2f;

        public MyViewHolder(ItemMySubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ProgramCollect data, int position) {
            binding.tvTitle.setText(data.catname);
            Images.getInstance().display(data.lmpic, binding.icon);
            // Rows are recycled, so visibility, checked state and the listener are all set again
            // on every bind.
            binding.check.setVisibility(isShow ? View.VISIBLE : View.GONE);
            binding.check.setChecked(data.isChecked);
            // Writes the checkbox's new state back to the item, which is what later binds and the
            // bulk check methods work with.
            binding.check.setOnClickListener(view -> {
                data.isChecked = binding.check.isChecked();
            });
            // Types 1 and 3 show their badge and 0 hides it; any other value leaves the badge as
            // the recycled view last had it.
            switch (data.vip_type) {
                case 1://vip
                    binding.ivVipType.setVisibility(View.VISIBLE);
                    binding.ivVipType.setImageResource(R.drawable.ic_badge_vip2);
                    break;
                case 3://白金
                    binding.ivVipType.setVisibility(View.VISIBLE);
                    binding.ivVipType.setImageResource(R.drawable.ic_badge_baijin2);
                    break;
                case 0:
                    binding.ivVipType.setVisibility(View.GONE);
                    break;
            }
            // An update_flag of 1 shows the update marker; any other value hides it.
            if (data.update_flag == 1) {
                binding.ivHaveUpdate.setVisibility(View.VISIBLE);
            } else {
                binding.ivHaveUpdate.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemSelected() {
            // Grows the picked-up row to scaleValue on both axes over 150 ms.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(itemView, "scaleX", 1f, scaleValue).setDuration(150),
                    ObjectAnimator.ofFloat(itemView, "scaleY", 1f, scaleValue).setDuration(150));
            animatorSet.start();
        }

        @Override
        public void onItemClear() {
            LogUtil.e("onItemClear");

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(itemView, "scaleX", scaleValue, 1f).setDuration(150),
                    ObjectAnimator.ofFloat(itemView, "scaleY", scaleValue, 1f).setDuration(150));
            animatorSet.start();
            // Passes the activity the full item list in its new order, along with 1 and cid; other
            // hosts get only the animation.
            if (context instanceof MySubscriptionByCategoryListAct) {//修改子栏目的位置
                ((MySubscriptionByCategoryListAct) context).subChangeRequest(mItems, 1, cid);
            }
        }

        @Override
        public void onItemDraw() {

        }
    }

    /**
     * onMove is invoked from onItemMove after each reorder.
     */
    public interface ChildClickListener {
        void onClick(int position, int type);

        void onMove();
    }
}
