/*
 * Binds a two-kind list of unit title rows and composition rows, where each composition row shows
 * either a not-finished label or a score with flower icons. getItemViewType takes the row kind
 * from the item itself when the base adapter reports 0, and bindView turns that kind into a
 * layout. onBindHolder checks the item's class and passes it to the matching binder. The two
 * colors are resolved once in the constructor and shared by every content row.
 */
package com.quaviza.activity.composition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.quaviza.activity.composition.FlowerUtils;
import com.quaviza.activity.composition.entity.CompositionUnitChild;
import com.quaviza.activity.composition.entity.CompositionUnitTitle;
import com.quaviza.activity.composition.entity.ReadTrainBase;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;

import java.util.Locale;

public class CompositionUnitChildAdapter extends BaseArrayRecyclerAdapter<ReadTrainBase> {

    /**
     * Colors are read once from resources; yellowColor marks a scored row and textColor an
     * unfinished one.
     */
    int yellowColor, textColor;

    public CompositionUnitChildAdapter(Context context) {
        super(2);
        yellowColor = ContextCompat.getColor(context, R.color.orange_neutral);
        textColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public void onBindHolder(ViewHolder holder, ReadTrainBase data, int position) {
        // This is the same kind code bindView used to pick the layout, so the casts below match
        // the inflated views.
        int type = getItemViewType(position);
        switch (type) {
            // unit title row
            case 1001:
                if (holder != null && data instanceof CompositionUnitTitle)
                    bindListenerTitle(holder, (CompositionUnitTitle) data);
                break;
            // composition content row
            case 1002:
                if (holder != null && data instanceof CompositionUnitChild)
                    bindListenerContent(holder, (CompositionUnitChild) data);
                break;
        }
    }

    private void bindListenerContent(ViewHolder holder, CompositionUnitChild childBean) {
        TextView tv_state_or_score = (TextView) holder.obtainView(R.id.tv_state_or_score);
        View layoutFlower = holder.obtainView(R.id.layout_flower);
        holder.setText(cn.smssdk.gui.R.id.tv_title, childBean.write_title);
        AppCompatImageView ivFlower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
        AppCompatImageView ivFlower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
        AppCompatImageView ivFlower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);
        // A point of -1 marks a composition without a score. The flowers are made INVISIBLE rather
        // than GONE so the row keeps its height.
        if (childBean.point == -1) {
            tv_state_or_score.setTextColor(textColor);
            tv_state_or_score.setText(String.format("%s", "未完成"));
            layoutFlower.setVisibility(View.INVISIBLE);
        } else {
            tv_state_or_score.setTextColor(yellowColor);
            // Locale.CHINA fixes the digit format, so a point of 85 shows as 85 followed by the
            // score unit.
            tv_state_or_score
                    .setText(String.format("%s", String.format(Locale.CHINA, "%d分", childBean.point)));
            layoutFlower.setVisibility(View.VISIBLE);
            FlowerUtils.setFlower(childBean.point, ivFlower1, ivFlower2, ivFlower3);
        }
    }

    private void bindListenerTitle(ViewHolder holder, CompositionUnitTitle data) {
        holder.setText(cn.smssdk.gui.R.id.tv_title, data.unit_title);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // A base kind of 0 means the base adapter has no special row here, so the item's own
        // listener type (1001 or 1002) decides. Any other value is passed through unchanged.
        if (type == 0) {
            return dataList.get(position).getListenerType();
        }
        return type;
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 1001:
                return R.layout.item_reading_training_title;
            case 1002:
                return R.layout.item_composition_unit_content;
            // Kinds other than 1001 and 1002 get no layout id.
            default:
                return 0;
        }
    }
}
