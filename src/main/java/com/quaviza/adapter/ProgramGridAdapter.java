/*
 * Shows program menus as text cells in a grid, one title per cell.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaviza.entity.Cmenu;
import com.velviria.R;

import java.util.ArrayList;

public class ProgramGridAdapter extends MyBaseAdapter<Cmenu> {

    public ProgramGridAdapter(Context context, ArrayList<Cmenu> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_text;
    }

    @Override
    protected void bindView(View view, Cmenu value, int position) {
        TextView title = ViewHolder.get(view, R.id.tv_p_title);
        View divider = ViewHolder.get(view, R.id.divider);
        // The divider is hidden on every third cell, positions 2, 5, 8 and so on, and set visible
        // on all others since cells are reused.
        if((position+1)%3==0){
            divider.setVisibility(View.GONE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }
        title.setText(value.catname);
    }

}
