/*
 * Adapts a list of items to a RecyclerView and can add one header row before them and one footer
 * row after them, as chosen by BEHAVIOR_MODE. getItemCount, getItemViewType, getIndex and
 * getPosition share one rule: a header shifts every list index up by one adapter position. The
 * item add, replace, update and remove methods use that mapping to send matching insert, change or
 * remove notices. The plain footer shows loading, end-of-list or error text from mState, which
 * setState changes and can redraw. Subclasses create and bind the normal rows, and each normal
 * row's clicks go through two shared listeners to the item listeners set on the adapter.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public abstract class OSCBaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * The header and footer view types are negative, so they never equal VIEW_TYPE_NORMAL (0), the
     * type getItemViewType returns for data rows.
     */
    public static final int VIEW_TYPE_FOOTER = -2;
    public static final int VIEW_TYPE_FOOTER_REBOUND = -3;
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_NORMAL = 0;
    /**
     * These layout modes are the values BEHAVIOR_MODE is compared against; any other value gets
     * the same row count and view types as NEITHER.
     */
    public static final int NEITHER = 0; // 头部和尾部都没有
    public static final int ONLY_HEADER = 1; // 只有头部
    public static final int ONLY_FOOTER = 2; // 只有尾部
    public static final int BOTH_HEADER_FOOTER = 3; // 都有
    public static final int ONLY_FOOTER_REBOUND = 4; // 只有尾部Rebound

    private OnClickListener onClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;
    private OnLoadingHeaderCallBack onLoadingHeaderCallBack;
    private OnLongClickListener onLongClickListener;

    protected View mHeaderView;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Set once in the constructor, so the header and footer layout cannot change for the adapter's
     * lifetime.
     */
    public final int BEHAVIOR_MODE;//加载模式，支持上下 支持下拉 支持上拉

    protected List<T> mItems = new ArrayList<>();
    /**
     * Holds one of the STATE_* values and decides what the plain footer row shows when it is
     * bound.
     */
    protected int mState;
    protected String mSystemTime;
    public static final int STATE_NO_MORE = 1;// 数据全部加载完
    public static final int STATE_LOAD_MORE = 2;// 正在处于加载数据
    public static final int STATE_INVALID_NETWORK = 3;//网络异常
    public static final int STATE_HIDE = 5;//不显示状态
    public static final int STATE_REFRESHING = 6;//正在刷新中
    public static final int STATE_LOAD_ERROR = 7;//加载异常
    public static final int STATE_LOADING = 8;//加载中...

    public OSCBaseRecyclerAdapter(final Context context, int behavior_mode) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        BEHAVIOR_MODE = behavior_mode;
        // Starting in STATE_HIDE keeps the footer row invisible until a caller sets a loading or
        // error state.
        mState = STATE_HIDE;
        // Both wrappers are created once and shared by every normal row, and they look up the item
        // listeners only when a click happens, so listeners set after rows exist still take
        // effect.
        initListener();
    }

    private void initListener() {
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(int position, long id) {
                if (OSCBaseRecyclerAdapter.this.onItemClickListener != null) {
                    OSCBaseRecyclerAdapter.this.onItemClickListener.onItemClick(
                            position, id);
                }
            }
        };
        onLongClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(int position, long id) {
                if (OSCBaseRecyclerAdapter.this.onItemLongClickListener != null) {
                    OSCBaseRecyclerAdapter.this.onItemLongClickListener
                            .onLongClick(position, id);
                    // The long click is consumed only when an item long-click listener is set;
                    // returning false otherwise lets the view handle the event normally.
                    return true;
                }
                return false;
            }
        };
    }

    public void setSystemTime(String systemTime) {
        this.mSystemTime = systemTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // Header rows can only be built through the callback, so a header mode without
                // setOnLoadingHeaderCallBack fails at the first header row.
                if (onLoadingHeaderCallBack == null) {
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                }
                holder = onLoadingHeaderCallBack.onCreateHeaderHolder(parent);
                break;
            case VIEW_TYPE_FOOTER:
                View footerView = mInflater.inflate(R.layout.recycler_footer_view, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case VIEW_TYPE_FOOTER_REBOUND:
                View reboundView = mInflater.inflate(R.layout.recycler_footer_rebound_view, parent, false);
                holder = new FooterReboundViewHolder(reboundView);
                break;
            default:
                // Any viewType that is not a header or footer type, including VIEW_TYPE_NORMAL, is
                // created by the subclass.
                holder = onCreateDefaultViewHolder(parent, viewType);
                if (holder != null) {
                    // Storing the holder as the view's tag lets the shared click wrappers read the
                    // row's adapter position when they are called.
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnLongClickListener(onLongClickListener);
                    holder.itemView.setOnClickListener(onClickListener);
                }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                if (onLoadingHeaderCallBack != null) {
                    onLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
                }
                break;
            case VIEW_TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Visibility is reset first because a recycled footer may still be GONE from an
                // earlier STATE_HIDE bind.
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                // A state value not listed below leaves the text and progress bar as they were
                // last bound.
                switch (mState) {
                    case STATE_LOADING:
                    case STATE_LOAD_MORE:
                        footerViewHolder.tv_footer.setText(mContext.getResources().getString(R.string.state_loading));
                        footerViewHolder.pb_footer.setVisibility(View.VISIBLE);
                        break;
                    case STATE_NO_MORE:
                        footerViewHolder.tv_footer.setText(mContext.getResources().getString(R.string.state_not_more));
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_INVALID_NETWORK:
                        footerViewHolder.tv_footer.setText(mContext.getResources().getString(R.string.state_network_error));
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_LOAD_ERROR:
                        footerViewHolder.tv_footer.setText(mContext.getResources().getString(R.string.state_load_error));
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_HIDE:
                        footerViewHolder.itemView.setVisibility(View.GONE);
                        break;
                    case STATE_REFRESHING:
                        footerViewHolder.tv_footer.setText(mContext.getResources().getString(R.string.state_refreshing));
                        footerViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                }
                break;
            case VIEW_TYPE_FOOTER_REBOUND:
                // The rebound footer keeps the content of its inflated layout and gets no state
                // text.
                break;
            default:
                // getItem turns the adapter position into a list index, so with a header, position
                // 1 binds mItems.get(0).
                onBindDefaultViewHolder(holder, getItem(position), position);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span rule is installed only if a layout manager is already set when the adapter is
        // attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and plain footer rows take the full row width; for example with a
                    // span count of 3 the header gets 3 spans and each item 1. The rebound footer
                    // is not included, so it takes one span.
                    return (getItemViewType(position) == VIEW_TYPE_HEADER || getItemViewType(position) == VIEW_TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // In a staggered grid the full-span flag lives in each view's layout params, so it is set
        // each time a row is attached.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
            switch (BEHAVIOR_MODE) {
                case ONLY_HEADER:
                    // With only a header, the header is always at layout position 0.
                    p.setFullSpan(holder.getLayoutPosition() == 0);
                    break;
                case ONLY_FOOTER:
                case ONLY_FOOTER_REBOUND:
                    // With no header the footer follows the last item directly, so with 5 items it
                    // sits at position 5.
                    p.setFullSpan(holder.getLayoutPosition() == mItems.size());
                    break;
                case BOTH_HEADER_FOOTER:
                    // With both, the footer is one further down, so with 5 items the full-span
                    // rows are 0 and 6. This branch only sets the flag to true.
                    if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == mItems.size() + 1) {
                        p.setFullSpan(true);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with BOTH_HEADER_FOOTER and 3 items: getItemCount is 5, position 0 is the
        // header, position 4 the footer and positions 1 to 3 are normal rows.
        if (position == 0 && (BEHAVIOR_MODE == ONLY_HEADER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER)) {
            return VIEW_TYPE_HEADER;
        }
        // count is the one-based row number, so it equals getItemCount only for the last adapter
        // position.
        int count = position + 1;
        if (count == getItemCount() && (BEHAVIOR_MODE == ONLY_FOOTER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER)) {
            return VIEW_TYPE_FOOTER;
        }
        if (count == getItemCount() && BEHAVIOR_MODE == ONLY_FOOTER_REBOUND) {
            return VIEW_TYPE_FOOTER_REBOUND;
        }

        return VIEW_TYPE_NORMAL;
    }

    /**
     * Turns an adapter position into a list index: with a header, position 1 maps to index 0 and
     * position 0 maps to -1. Footer modes need no shift because the footer comes after the items.
     */
    protected int getIndex(int position) {
        return (BEHAVIOR_MODE == ONLY_HEADER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER) ? position - 1 : position;
    }

    /**
     * List index to adapter position, the reverse of getIndex.
     */
    private int getPosition(int index) {
        return (BEHAVIOR_MODE == ONLY_HEADER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER) ? index + 1 : index;
    }

    @Override
    public int getItemCount() {
        // One extra row for a single header or footer, two for both, none for NEITHER.
        if (BEHAVIOR_MODE == ONLY_FOOTER || BEHAVIOR_MODE == ONLY_HEADER || BEHAVIOR_MODE == ONLY_FOOTER_REBOUND) {
            return mItems.size() + 1;
        } else if (BEHAVIOR_MODE == BOTH_HEADER_FOOTER) {
            return mItems.size() + 2;
        } else {
            return mItems.size();
        }
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T entity, int position);

    /**
     * Counts only data items, unlike getItemCount, which also counts header and footer rows.
     */
    public int getCount() {
        return mItems.size();
    }

    public final View getHeaderView() {
        return mHeaderView;
    }

    public final void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public final List<T> getItems() {
        return mItems;
    }

    /**
     * A null list is ignored; otherwise the whole view is refreshed rather than just the new
     * range.
     */
    public void addAll(List<? extends T> data) {
        if (data != null) {
            int begin = mItems.size();
            mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Here position is a list index passed straight to ArrayList.addAll, not an adapter position,
     * so it must lie between 0 and getCount().
     */
    public void addAll(int position, List<? extends T> data) {
        if (data != null) {
            mItems.addAll(position, data);
            notifyDataSetChanged();
        }
    }

    public final void addItem(T item) {
        if (item != null) {
            mItems.add(item);
            // The new last index is mapped back to an adapter position; for example with
            // ONLY_HEADER and 2 items after adding, index 1 is announced as position 2.
            notifyItemInserted(getPosition(mItems.size() - 1));
        }
    }

    /**
     * position is an adapter position; with a header it must be at least 1, because getIndex turns
     * 0 into the list index -1.
     */
    public void addItem(int position, T item) {
        if (item != null) {
            mItems.add(getIndex(position), item);
            notifyItemInserted(position);
        }
    }

    public void replaceItem(int position, T item) {
        if (item != null) {
            // Like addItem, the adapter position is converted to a list index before the element
            // is replaced.
            mItems.set(getIndex(position), item);
            notifyItemChanged(position);
        }
    }

    public void updateItem(int position) {
        // The bound is checked against getItemCount, so header and footer positions can be
        // refreshed too.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    public boolean updateItem(T item) {
        if (item != null) {
            // indexOf matches by equals, so the stored element that equals the argument is
            // replaced by the given instance and its row redrawn.
            int index = mItems.indexOf(item);
            if (index >= 0) {
                mItems.set(index, item);
                notifyItemChanged(getPosition(index));
                return true;
            }
        }
        return false;
    }

    public final void removeItem(T item) {
        if (mItems.contains(item)) {
            // The index is read before removal so the notice can still name the row;
            // remove(Object) drops the same first equal element that indexOf found.
            int index = mItems.indexOf(item);
            mItems.remove(item);
            notifyItemRemoved(getPosition(index));
        }
    }

    public final void removeItem(int position) {
        if (getItemCount() > position) {
            // The adapter position is converted to a list index, so with a header, position 1
            // removes mItems.get(0).
            mItems.remove(getIndex(position));
            notifyItemRemoved(position);
        }
    }

    public final T getItem(final int position) {
        int index = getIndex(position);
        // Header and footer positions map outside the list, so they return null instead of
        // throwing.
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(getIndex(position));
        } else {
            return null;
        }
    }

    public final void resetItem(List<? extends T> items) {
        if (items != null) {
            // Both steps are skipped for a null list, so resetItem(null) keeps the current items.
            mItems.clear();
            addAll(items);
        }
    }

    public final void clear() {
        mItems.clear();
        // false avoids a separate footer refresh, because the full refresh below redraws every
        // row.
        setState(STATE_HIDE, false);
        notifyDataSetChanged();
    }

    public void setState(int state, boolean isUpdate) {
        this.mState = state;
        if (isUpdate) {
            // The last adapter position is redrawn, which is the footer row in modes that have
            // one; in NEITHER or ONLY_HEADER it is the last data row.
            updateItem(getItemCount() - 1);
        }
    }

    public int getState() {
        return mState;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public final void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack listener) {
        this.onLoadingHeaderCallBack = listener;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pb_footer;

        public TextView tv_footer;

        public FooterViewHolder(View view) {
            super(view);
            // The progress bar and text view are looked up once here so each footer bind can set
            // them directly.
            pb_footer = (ProgressBar) view.findViewById(R.id.pb_footer);
            tv_footer = (TextView) view.findViewById(R.id.tv_footer);
        }
    }

    public static class FooterReboundViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pb_footer;

        public TextView tv_footer;

        public FooterReboundViewHolder(View view) {
            super(view);
            pb_footer = (ProgressBar) view.findViewById(R.id.pb_footer);
            tv_footer = (TextView) view.findViewById(R.id.tv_footer);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }


    public static abstract class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag set in onCreateViewHolder supplies the holder; its adapter position counts
            // the header row, and the id comes from the adapter's getItemId.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            onClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onClick(int position, long id);

    }

    public static abstract class OnLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            return onLongClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract boolean onLongClick(int position, long id);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long id);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public interface OnLoadingHeaderCallBack {
        /**
         * The header holder is built and bound only through this callback, so it must be set
         * before a header mode shows its first row.
         */
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }
}
