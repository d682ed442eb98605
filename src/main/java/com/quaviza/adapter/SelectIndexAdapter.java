/*
 * Splits a series' episodes into blocks of 20 and shows each block as a range label, such as
 * "1-20", in a RecyclerView. The block count is computed once in the constructor from
 * seriesManage.catListCount. Each bind works out the block's first and last episode, counting down
 * when seriesManage.isReverse is set. It disables the blocks inside seriesManage's current page
 * range and tags each row with its 1-based block index and episode count.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.manager.SeriesT1VideoManage;
import com.quaviza.widget.JVerticalTextView;
import com.velviria.R;

/**
 * 选集适配器
 */

public class SelectIndexAdapter extends RecyclerView.Adapter<SelectIndexAdapter.ViewHolder> {

    private static final int PAGE_SIZE = 20;

    private int blockCount;
    private int residuePagerCount;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private SeriesT1VideoManage seriesManage;


    private boolean isVertical;

    public SelectIndexAdapter(Context context, SeriesT1VideoManage seriesManage) {
        this.seriesManage = seriesManage;
        this.mInflater = LayoutInflater.from(context);

        // Example: 45 episodes give 2 full blocks and a remainder of 5, so the check below raises
        // the count to 3; 0 episodes still give 1 block.
        blockCount = seriesManage.catListCount / PAGE_SIZE;
        residuePagerCount = seriesManage.catListCount % PAGE_SIZE;
        if (residuePagerCount > 1 || blockCount == 0)
            blockCount++;
    }

    /**
     * Must be called before the first view holder is created, because onCreateViewHolder picks the
     * layout and the text view type from isVertical, and each holder fills only the matching
     * field.
     */
    public void supportVertical() {
        isVertical = true;
    }

    @Override
    public int getItemCount() {
        return blockCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View item = null;
        if (isVertical) {
            item = mInflater.inflate(R.layout.item_series_down_land_t1_video_select_index, viewGroup, false);
        } else {
            item = mInflater.inflate(R.layout.item_series_land_t1_video_select_index, viewGroup, false);
        }
        ViewHolder holder = new ViewHolder(item);
        if (isVertical) {
            holder.mIndexVer = (JVerticalTextView) item.findViewById(R.id.index_tv);
        } else {
            holder.mIndex = (TextView) item.findViewById(R.id.index_tv);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int pagerSize;
        int startPagerIndex;
        int endPagerIndex;
        // Reverse example with 45 episodes: position 0 gives 45 down to 26, and position 2 starts
        // at 5 with end -14, which the last-block case clamps to 1.
        if (seriesManage.isReverse) {
            startPagerIndex = seriesManage.catListCount - position * PAGE_SIZE;
            endPagerIndex = startPagerIndex - PAGE_SIZE + 1;
            if (position == (blockCount - 1) && residuePagerCount > 0) {
                endPagerIndex = 1;
            }
        } else {
            startPagerIndex = position * PAGE_SIZE + 1;
            endPagerIndex = startPagerIndex + PAGE_SIZE - 1;
            // Forward example with 45 episodes: position 2 runs from 41 to 60, and because it is
            // the last block with a remainder it ends at 45 instead.
            if (position == (blockCount - 1) && residuePagerCount > 0) {
                endPagerIndex = seriesManage.catListCount;
            }
        }
        if (isVertical) {
            viewHolder.mIndexVer.setText(String.format("%d~%d", startPagerIndex, endPagerIndex));
        } else {
            viewHolder.mIndex.setText(String.format("%d-%d", startPagerIndex, endPagerIndex));
        }
        // Block numbers are 1-based here while position is 0-based; blocks within seriesManage's
        // current page range are disabled.
        int pagerIndex = position + 1;
        if (pagerIndex >= seriesManage.startPagerIndex && pagerIndex <= seriesManage.endPagerIndex) {
            viewHolder.itemView.setEnabled(false);
        } else {
            viewHolder.itemView.setEnabled(true);
        }
        viewHolder.itemView.setTag(R.id.pager_index, pagerIndex);
        // abs covers reverse ranges, so 5 down to 1 and 41 up to 45 both give 5.
        pagerSize = Math.abs(endPagerIndex - startPagerIndex) + 1;
        viewHolder.itemView.setTag(R.id.pager_size, pagerSize);
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mIndex;
        JVerticalTextView mIndexVer;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
