// Stand-in for expandablerecyclerview (com.thoughtbot) on androidx RecyclerView; the served 1.0 is
// built on the support library.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of one child item.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
