package com.quaviza.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.widget.design.DesignViewUtils;
import com.velviria.R;

import java.util.List;

/**
 * RecyclerView adapter whose rows are inflated from bindView(viewType). BEHAVIOR_MODE adds a header
 * row (view type -1, built by onLoadingHeaderCallBack) and/or a load-more footer row (view type
 * -2) as in OSCBaseRecyclerAdapter: 0 neither, 1 header, 2 footer, 3 both. Row clicks and the
 * child views a holder binds with bindChildClick are reported to the item listeners.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;
    public static final int VIEW_TYPE_NORMAL = 0;

    public static final int STATE_NO_MORE = 1;
    public static final int STATE_LOAD_MORE = 2;
    public static final int STATE_INVALID_NETWORK = 3;
    public static final int STATE_HIDE = 5;
    public static final int STATE_REFRESHING = 6;
    public static final int STATE_LOAD_ERROR = 7;
    public static final int STATE_LOADING = 8;

    public final int BEHAVIOR_MODE;
    @StateType
    protected int mState = STATE_HIDE;
    protected OnLoadingHeaderCallBack onLoadingHeaderCallBack;
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected OnItemChildClickListener onItemChildClickListener;
    protected OnItemChildLongClickListener onItemChildLongClickListener;

    public BaseRecyclerAdapter() {
        this(0);
    }

    public BaseRecyclerAdapter(@BehaviorType int behavior_mode) {
        BEHAVIOR_MODE = behavior_mode;
    }

    /**
     * Layout of a data row of the given view type.
     */
    @LayoutRes
    public abstract int bindView(int viewType);

    /**
     * A row view built in code for the given view type; when it returns null (the default) the
     * row is inflated from bindView(viewType).
     */
    public View bindView2(int viewType) {
        return null;
    }

    public T getItem(int position) {
        return null;
    }

    public int getState() {
        return mState;
    }

    public boolean hasHeader() {
        return BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3;
    }

    public boolean hasFooter() {
        return BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3;
    }

    public boolean isFooter(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader()) {
            return VIEW_TYPE_HEADER;
        }
        if (isFooter(position)) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    /** The row view of a view type: bindView2's view, else the layout of bindView(viewType); subclasses may build it in code instead. */
    public View bindHolderView(ViewGroup parent, int viewType) {
        View itemView = bindView2(viewType);
        return itemView != null ? itemView : LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_footer_view, parent, false));
            case VIEW_TYPE_HEADER:
                if (onLoadingHeaderCallBack == null) {
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                }
                return onLoadingHeaderCallBack.onCreateHeaderHolder(parent);
            default:
                ViewHolder holder = new ViewHolder(bindHolderView(parent, viewType));
                holder.adapter = this;
                onCreateItemView(holder.itemView);
                bindItemClick(holder);
                return holder;
        }
    }

    /** Called once for each newly inflated data row, before it is bound; subclasses size or style it here. */
    public void onCreateItemView(View itemView) {
    }

    /**
     * Reports taps and long presses on the whole row to the item listeners; the listeners are read
     * at click time, so they may be set after the rows exist.
     */
    protected void bindItemClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = getDataPosition(holder);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, holder, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = getDataPosition(holder);
            if (onItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemLongClickListener.onItemLongClick(this, holder, v, position);
                return true;
            }
            return false;
        });
    }

    /**
     * The position a row was bound with: in header modes 1 and 3 data rows follow the header, so adapter
     * position 1 is data position 0.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (hasHeader() && position > 0) {
            position -= 1;
        }
        return position;
    }

    @Override
    public abstract void onBindViewHolder(@NonNull ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /** Shows a short Snackbar on the view, e.g. the row that started a request. */
    protected void showSnack(View view, String text) {
        DesignViewUtils.showSnack(view, text);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack onLoadingHeaderCallBack) {
        this.onLoadingHeaderCallBack = onLoadingHeaderCallBack;
    }

    /**
     * A row holder that caches the views it looks up and reports clicks on bound child views to
     * the adapter that binds it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        /** The adapter that created the holder; it may be shown through a wrapping adapter. */
        BaseRecyclerAdapter<?> adapter;
        private final View.OnClickListener childClick = v -> {
            BaseRecyclerAdapter<?> adapter = boundAdapter();
            if (adapter == null || adapter.onItemChildClickListener == null) return;
            int position = adapter.getDataPosition(this);
            if (position != RecyclerView.NO_POSITION) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, this, v, position);
            }
        };
        private final View.OnLongClickListener childLongClick = v -> {
            BaseRecyclerAdapter<?> adapter = boundAdapter();
            if (adapter == null || adapter.onItemChildLongClickListener == null) return false;
            int position = adapter.getDataPosition(this);
            if (position == RecyclerView.NO_POSITION) return false;
            adapter.onItemChildLongClickListener.onItemChildLongClick(adapter, this, v, position);
            return true;
        };

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private BaseRecyclerAdapter<?> boundAdapter() {
            if (adapter != null) return adapter;
            RecyclerView.Adapter<?> binding = getBindingAdapter();
            return binding instanceof BaseRecyclerAdapter ? (BaseRecyclerAdapter<?>) binding : null;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V obtainView(@IdRes int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                if (view != null) {
                    views.put(id, view);
                }
            }
            return (V) view;
        }

        public void setText(@IdRes int id, CharSequence text) {
            TextView view = obtainView(id);
            if (view != null) {
                view.setText(text);
            }
        }

        public void bindChildClick(@IdRes int id) {
            bindChildClick(obtainView(id));
        }

        public void bindChildClick(View view) {
            if (view != null) {
                view.setOnClickListener(childClick);
            }
        }

        public void removeBindChildClick(@IdRes int id) {
            removeBindChildClick(obtainView(id));
        }

        public void removeBindChildClick(View view) {
            if (view != null) {
                view.setOnClickListener(null);
                view.setClickable(false);
            }
        }

        public void bindChildLongClick(@IdRes int id) {
            bindChildLongClick(obtainView(id));
        }

        public void bindChildLongClick(View view) {
            if (view != null) {
                view.setOnLongClickListener(childLongClick);
            }
        }
    }

    /**
     * The load-more row: a progress bar and a state text, set from mState by the subclasses.
     */
    public static class FooterViewHolder extends ViewHolder {
        public ProgressBar pb_footer;
        public TextView tv_footer;

        public FooterViewHolder(View view) {
            super(view);
            pb_footer = view.findViewById(R.id.pb_footer);
            tv_footer = view.findViewById(R.id.tv_footer);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        void onItemChildLongClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    /**
     * Required in the header modes: builds and binds the header row.
     */
    public interface OnLoadingHeaderCallBack {
        ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(ViewHolder holder, int position);
    }
}
