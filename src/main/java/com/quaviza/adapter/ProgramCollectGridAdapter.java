/*
 * Shows subscribed programs in a RecyclerView grid and lets the user reorder them by dragging or
 * remove one by dropping it on a popup. The ItemTouchHelper callbacks drive the ViewHolder.
 * onItemSelected shows the delete popup and records its bounds, and onItemDraw tests the dragged
 * item against them and sets the shared lastStatusIsDelete flag. onItemClear then removes the item
 * if the flag is set. A removal can be undone from a Snackbar; the database delete and the
 * EventBus notice happen only when that Snackbar closes without undo.
 */
package com.quaviza.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.widget.drawsort.ItemTouchHelperAdapter;
import com.quaviza.widget.drawsort.ItemTouchHelperViewHolder;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.LinkedList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ProgramCollectGridAdapter extends RecyclerView.Adapter<ProgramCollectGridAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    public static final String TAG = "ProgramCollectGridAdapter";
    /**
     * 最后一次是否为删除状态
     */
    private boolean lastStatusIsDelete = false;
    /**
     * The same list object the caller passed in, also returned by getData; moves, removals and
     * undos change it directly, and its indexes are the adapter positions.
     */
    private final LinkedList<ProgramCollect> data;
    private RecyclerView mRecyclerView;
    /**
     * The item most recently removed by onItemDismiss; the undo listener reinserts it.
     */
    private ProgramCollect backupEntity;
    private TextView mProgramCount;
    private Snackbar mSnackBar;

    public ProgramCollectGridAdapter(LinkedList<ProgramCollect> data, RecyclerView recyclerView) {
        this.data = data;
        this.mRecyclerView = recyclerView;
    }

    public void setTitleCountView(TextView programCount) {
        mProgramCount = programCount;
    }

    /**
     * Does nothing until setTitleCountView supplies a view; with 4 items the title reads 节目订阅(4).
     * Called after each removal and undo so the count follows the list.
     */
    public void setTitleCountDesc() {
        if (mProgramCount != null) {
            mProgramCount.setText(String.format(Locale.getDefault(), "节目订阅(%d)", getItemCount()));
        }
    }

    public LinkedList<ProgramCollect> getData() {
        return data;
    }

    @Override
    public ProgramCollectGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_griditem_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProgramCollectGridAdapter.ViewHolder holder, final int position) {
        // Every row shows the subscribed state: the add icon is hidden and the check layout is
        // shown.
        holder.mAdd.setVisibility(View.GONE);
        holder.mItemYes.setVisibility(View.VISIBLE);
        ProgramCollect entity = data.get(position);
        holder.mProName.setText(entity.catname);
        Images.getInstance().display(entity.lmpic, holder.mBookImageView);
    }

    @Override
    public void onItemDismiss(int position) {
        // Example: removing index 2 from five items leaves four, the title shows (4), and the
        // Snackbar's undo puts the item back at index 2.
        backupEntity = data.remove(position);
        notifyItemRemoved(position);
        setTitleCountDesc();
        // The duration 5000 is in milliseconds; until the Snackbar closes, the removed item lives
        // only in backupEntity and the callback below.
        mSnackBar = Snackbar.make(mRecyclerView, "该节目已取消订阅", 5000);
        TextView textView = mSnackBar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        mSnackBar.setAction("撤销", new MyOnClickListener(position));
        // The callback captures this removed item itself, so if a later removal replaces this
        // Snackbar, this item is still deleted from the database.
        mSnackBar.setCallback(new MyCallback(backupEntity));
        mSnackBar.show();
    }

    /**
     * Closing the Snackbar here counts as a manual dismissal, which commits the pending delete
     * through MyCallback.
     */
    public void dismissSnackBar() {
        if (mSnackBar != null && mSnackBar.isShown()) {
            mSnackBar.dismiss();
        }
    }

    /**
     * Deletes the subscription row by catid. The lambda handed to the database adapter posts a new
     * ProgramCollect carrying only catid and the delete action, so EventBus subscribers can drop
     * that program. Null input returns at once, and any exception is printed rather than thrown.
     */
    private void deleteCof(final ProgramCollect removed) {
        try {
            if (removed == null) {
                return;
            }
            ProgramCollectDbAdapter
                    .getInstance()
                    .deleteProgramCollectInfo(removed.catid,
                            () -> {
                                final ProgramCollect entity = new ProgramCollect();
                                entity.catid = removed.catid;
                                entity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                                EventBus.getDefault().post(entity);
                            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false for an unchanged position tells the drag helper that nothing moved.
        if (fromPosition == toPosition) {
            return false;
        }
        try {
            // Remove-then-insert matches notifyItemMoved: moving 0 to 2 in [A,B,C,D] gives
            // [B,C,A,D].
            data.add(toPosition, data.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {
        /**
         * Bounds of the delete popup, set in onItemSelected and read by the hit test in
         * onItemDraw; each holder keeps its own.
         */
        private int mPopBottom, mPopTop, mPopRight;
        public View container;
        ImageView mBookImageView, mAdd;
        TextView mProName;
        LinearLayout mItemYes;
        private PopupWindow mPopupWindow;

        public ViewHolder(View itemView) {
            super(itemView);
            mAdd = itemView.findViewById(R.id.add);
            mBookImageView = itemView.findViewById(R.id.bookImageView);
            mProName = itemView.findViewById(R.id.pro_name);
            mItemYes = itemView.findViewById(R.id.item_yes);
            container = itemView.findViewById(R.id.container);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
            dismissSnackBar();
            //从左上角为(0,0)开始计算
            RelativeLayout root = (RelativeLayout) mRecyclerView.getParent();
            int rootY = root.getTop();
            ViewGroup parent = (ViewGroup) root.getParent();
            int bottom = parent.getBottom();
            ImageView iv = new ImageView(mRecyclerView.getContext());
            iv.setImageResource(R.drawable.shanchubtn);
            // The popup is built once per holder and reused on later drags.
            if (mPopupWindow == null) {
                mPopupWindow = new PopupWindow(iv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            }
            iv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int h = iv.getMeasuredHeight();
            // Centres the popup between root top and parent bottom: with rootY 100, bottom 1700
            // and h 200, the top is 1000 and the bottom 1200. The left edge is 0 and the right
            // edge is the image width.
            mPopTop = (rootY + bottom + h) / 2;
            mPopRight = iv.getMeasuredWidth();
            mPopBottom = mPopTop + h;
            mPopupWindow.showAtLocation(root, Gravity.TOP | Gravity.LEFT, 0, mPopTop);
            // Each drag starts outside the delete zone.
            lastStatusIsDelete = false;
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            // Dropping inside the zone removes the item at its current adapter position, with the
            // same undo Snackbar as any other dismissal.
            if (lastStatusIsDelete) {
                onItemDismiss(getAdapterPosition());
            }
        }

        @Override
        public void onItemDraw() {
            // Tests the item's left edge and vertical centre in window coordinates: an item at
            // (20, 1000) with height 100 is tested at (20, 1050).
            int[] pos = new int[2];
            itemView.getLocationInWindow(pos);
            pos[1] = pos[1] + itemView.getHeight() / 2;
            if (mPopupWindow == null) {
                return;
            }
            // The item is inside when it lies left of the popup's right edge and strictly between
            // its top and bottom. Checking the flag first makes the grow and shrink animations run
            // only on entering or leaving the zone, not on every draw.
            if (pos[0] < mPopRight && pos[1] > mPopTop && pos[1] < mPopBottom) {
                if (!lastStatusIsDelete) {
                    ScaleAnimation am = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    am.setDuration(500);
                    am.setFillAfter(true);
                    mPopupWindow.getContentView().startAnimation(am);
                }
                lastStatusIsDelete = true;

            } else {
                if (lastStatusIsDelete) {
                    Animation am = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    am.setDuration(500);
                    am.setFillAfter(true);
                    mPopupWindow.getContentView().startAnimation(am);
                }
                lastStatusIsDelete = false;
            }
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the current index after any moves, so the tap opens the
            // program shown there now; an is_book of 1 is passed as false.
            final ProgramCollect program = data.get(getAdapterPosition());
            ProgramDetailActivity.launch(v.getContext(), program.catid, program.type, program.dir_type, program.is_book != 1, program.vip_type, program.vip_free, program.skip_type);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it is moved.
        return position;
    }

    private class MyCallback extends Snackbar.Callback {
        private final ProgramCollect entity;

        MyCallback(ProgramCollect entity) {
            this.entity = entity;
        }

        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            super.onDismissed(snackbar, event);
            // Only DISMISS_EVENT_ACTION, from the undo button, is left out, so tapping undo is the
            // only way to keep the row in the database.
            if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT ||
                    event == Snackbar.Callback.DISMISS_EVENT_SWIPE ||
                    event == Snackbar.Callback.DISMISS_EVENT_MANUAL ||
                    event == Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE) {
                deleteCof(entity);
            }
        }


    }


    private class MyOnClickListener implements View.OnClickListener {
        private final int position;
        /**
         * Stops a second tap on undo from inserting the item twice.
         */
        private boolean isClick = false;

        MyOnClickListener(int position) {
            this.position = position;
        }

        public void onClick(View v) {
            if (isClick) {
                return;
            }
            isClick = true;
            if (backupEntity == null) {
                return;
            }
            // Restores the item at the index it had when it was removed.
            data.add(position, backupEntity);
            notifyItemInserted(position);
            setTitleCountDesc();
        }
    }
}
