/*
 * Single-choice list of group types, where the selection is a row position held by the adapter. A
 * tap sets that position and refreshes the whole list, so with checkPos 2, tapping row 0 checks
 * row 0 and clears row 2. A start value matching no row, such as -1, leaves all rows unchecked.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.entity.GroupTypeEntity;
import com.velviria.R;

public class GroupTypesAdapter extends BaseArrayRecyclerAdapter<GroupTypeEntity> implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Kept by position, not by entity, so changing the data keeps the same index selected.
     */
    private int checkPos;

    public GroupTypesAdapter(int checkPos) {
        super();
        this.checkPos = checkPos;
        setOnItemClickListener(this);
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_group_type;
    }

    @Override
    public void onBindHolder(ViewHolder holder, GroupTypeEntity groupTypeEntity, int position) {
        if (groupTypeEntity == null) return;
        CheckedTextView ctv_group_type = (CheckedTextView) holder.obtainView(R.id.ctv_group_type);
        TextView tv_group_type = (TextView) holder.obtainView(R.id.tv_group_type);
        ctv_group_type.setChecked(this.checkPos == position);
        tv_group_type.setText(groupTypeEntity.type_name);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        setCheckPos(position);
    }
}
