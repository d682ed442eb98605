// Stand-in for expandablerecyclerview (com.thoughtbot) on androidx RecyclerView; the served 1.0 is
// built on the support library.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header row of a group; a tap toggles the group, then expand() or collapse() runs.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Answers whether the tapped group is now expanded.
     */
    public interface OnGroupClickListener {
        boolean onGroupClick(int flatPos);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (listener.onGroupClick(position)) {
            expand();
        } else {
            collapse();
        }
    }

    public void expand() {
    }

    public void collapse() {
    }
}
