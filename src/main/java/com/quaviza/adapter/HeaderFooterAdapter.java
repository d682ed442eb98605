/*
 * Wraps another adapter and places its rows after the header views and before the footer views.
 * getItemViewType gives each fixed view a type of its own, and onCreateViewHolder maps that type
 * back to the view. Inner rows are bound with the header count subtracted. Header and footer views
 * can only be added, and each addition refreshes the whole list.
 */
package com.quaviza.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows fixed header and footer views around the rows of another adapter. Positions seen by the
 * wrapped adapter's click listeners are positions in this adapter (headers included); the
 * wrapped adapter's own change notifications are passed on shifted by the header count.
 */
public class HeaderFooterAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets type -1000 - i and footer j gets -2000 - j. The wrapped adapter's own view
     * types must therefore stay above -1000 to be told apart, and at most 1000 headers fit before
     * their types reach the footer range.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final A adapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(A adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The header count is read when the change arrives, so with 2 headers an inner
                // change at 0 becomes a change at adapter position 2.
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh, not as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(View view) {
        // Null, and a view already in the list, are ignored, so each view appears at most once.
        if (view != null && !headers.contains(view)) {
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooter(View view) {
        if (view != null && !footers.contains(view)) {
            footers.add(view);
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Example with 2 headers, 5 inner rows and 1 footer: positions 0 and 1 give -1000 and
            // -1001, positions 2 to 6 ask the wrapped adapter about inner rows 0 to 4, and
            // position 7 has inner 5, giving -2000 - 0.
            return TYPE_HEADER - position;
        }
        int inner = position - headers.size();
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        return TYPE_FOOTER - (inner - adapter.getItemCount());
    }

    private static boolean isHeaderType(int viewType) {
        return viewType <= TYPE_HEADER && viewType > TYPE_FOOTER;
    }

    private static boolean isFooterType(int viewType) {
        return viewType <= TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            // Inverts the type mapping, so type -1001 gives header index 1.
            return new FixedViewHolder(detach(headers.get(TYPE_HEADER - viewType)));
        }
        if (isFooterType(viewType)) {
            return new FixedViewHolder(detach(footers.get(TYPE_FOOTER - viewType)));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fixed views get no binding and keep whatever they already show.
        if (holder instanceof FixedViewHolder) return;
        adapter.onBindViewHolder(holder, position - headers.size());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            // The wrapped adapter did not create fixed holders, so they are not passed to it.
            adapter.onViewAttachedToWindow(holder);
        }
    }

    private static View detach(View view) {
        // A view can have only one parent, so the header or footer is taken from any earlier
        // parent before it is wrapped in a new holder.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
