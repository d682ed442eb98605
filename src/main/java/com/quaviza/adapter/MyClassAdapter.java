/*
 * Recycler adapter that shows each class entity's class name and teacher name in the item_my_class
 * layout, skipping null entries.
 */
package com.quaviza.adapter;

import com.quaviza.entity.ClassEntity;
import com.velviria.R;

public class MyClassAdapter extends BaseArrayRecyclerAdapter<ClassEntity> {
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_my_class;
    }

    @Override
    public void onBindHolder(ViewHolder holder, ClassEntity listEntity, int position) {
        if (listEntity == null) return;
        holder.setText(R.id.class_name, listEntity.class_name);
        holder.setText(R.id.class_headmaster_name, listEntity.teacher_name);
    }
}
