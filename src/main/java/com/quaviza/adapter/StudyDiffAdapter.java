/*
 * Lists study difficulty levels in a dialog row layout. Each row shows the level's name and an
 * image looked up by drawable name, and the row whose level equals the one stored in
 * StudyLevelConfig is highlighted.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.entity.StudyDifficultyEntity;

import java.util.ArrayList;

public class StudyDiffAdapter extends MyBaseAdapter<StudyDifficultyEntity> implements SelectAdapter {

    private int select = -1;

    public StudyDiffAdapter(Context context, ArrayList<StudyDifficultyEntity> mData) {
        super(context, mData);
    }

    @Override
    public int getSelectPosition() {
        return 0;
    }

    @Override
    public void setSelectPosition(int position) {
    }

    @Override
    protected void bindView(View v, StudyDifficultyEntity item, int position) {
        ImageView image = ViewHolder.get(v, R.id.image);
        TextView title = ViewHolder.get(v, R.id.title);
        View vBg = ViewHolder.get(v, com.velviria.R.id.v_bg);

        // v_bg is the highlight; it is shown for the current level and hidden on other rows,
        // including recycled ones.
        if (StudyLevelConfig.getInstance().getLevel() == item.level) {

            vBg.setVisibility(View.VISIBLE);

        } else {
            vBg.setVisibility(View.GONE);
        }

        title.setText(item.name);
        image.setImageResource(
                getDrawableId(context, item.image));
    }

    /**
     * Resolves a drawable by its name at runtime through Resources.getIdentifier, which returns 0
     * when no drawable has that name.
     */
    private static int getDrawableId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    @Override
    protected int getLayoutId() {
        return com.velviria.R.layout.item_study_diff_dialog;
    }

}
