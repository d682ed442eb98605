/*
 * Shows grade options as check boxes, each checked when the item's select field is 1. When
 * attached to a grid, it installs a span lookup so items with term 55 take two columns and all
 * others take one.
 */
package com.quaviza.activity.composition.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.R;

import com.quaviza.activity.composition.entity.CompositionUnitTop;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;

public class SelectEnGradeAdapter extends BaseArrayRecyclerAdapter<CompositionUnitTop.PhaseKindListBean> {

    @Override
    public int bindView(int viewType) {
        return com.velviria.R.layout.item_select_grade;
    }

    @Override
    public void onBindHolder(ViewHolder holder, CompositionUnitTop.PhaseKindListBean data, int position) {
        CheckBox title = (CheckBox) holder.obtainView(R.id.title);
        title.setText(data.termName);
        title.setChecked(data.select == 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a grid layout manager is already set on the list when
        // this adapter is attached.
        if(layoutManager instanceof GridLayoutManager){
            ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A null item falls through to a span of 1.
                    CompositionUnitTop.PhaseKindListBean item = getItem(position);
                    if(item != null && item.term == 55){
                        return 2;
                    }else{
                        return  1;
                    }
                }
            });
        }
    }
}
