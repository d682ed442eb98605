/*
 * Fills a grid cell for a training item with its thumbnail and name. Divider lines are hidden on
 * the last cell of each row of four and on the whole last row. Item ids come from the column id.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.SpecialTrainingItem;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

/**
 * 项目详情
 *
 */
public class TrainingItemAdapter extends QuickArrayAdapter<SpecialTrainingItem> {

    @Override
    public void onBindDataHolder(ViewHolder holder, SpecialTrainingItem specialTrainingItem, int position) {
        if (specialTrainingItem == null) return;

        ImageView project_icon = (ImageView) holder.getView(R.id.project_icon);

        Images.getInstance().display(specialTrainingItem.android_thumb, project_icon);

        TextView project_name = (TextView) holder.getView(R.id.project_name);
        project_name.setText(specialTrainingItem.getName() + "");

        View right_line = holder.getView(R.id.right_line);
        View bottom_line = holder.getView(R.id.bottom_line);

        // Positions 3, 7, 11 and so on are the fourth cell in their row, so their right divider is
        // hidden.
        right_line.setVisibility((position + 1) % 4 == 0 ? View.GONE : View
                .VISIBLE);
        // n is the size of the last row, from 1 to 4, and the last n cells hide their bottom
        // divider. For example, with 10 items n is 2: positions 8 and 9 hide it, while position 7
        // keeps it because 10 - 7 = 3 > 2.
        int n = getCount() % 4;
        n = n == 0 ? 4 : n;
        bottom_line.setVisibility(getCount() - position > n ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getItemId(int i) {
        SpecialTrainingItem item = getData(i);
        return item == null ? 0 : item.getColumnid();
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_project_details;
    }
}
