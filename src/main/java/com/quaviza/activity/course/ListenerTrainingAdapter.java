/*
 * Adapter for the flattened unit and lesson list, choosing a layout per row type and filling
 * either a unit title row or a lesson row. getItemViewType reserves -1 and -2 for a header and a
 * footer according to BEHAVIOR_MODE, and otherwise takes the item's getListenerType. onBindHolder
 * dispatches on that type and checks the item's class before binding, so a mismatched item is left
 * unbound.
 */
package com.quaviza.activity.course;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.activity.course.entity.ListenerTrainBase;
import com.quaviza.activity.course.entity.ListenerTrainEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

/**
 * Shows two row types, taken from each item's getListenerType: LISTENER_TYPE_TITLE for unit titles
 * and LISTENER_TYPE_CONTNET for lessons.
 */
public class ListenerTrainingAdapter extends BaseArrayRecyclerAdapter<ListenerTrainBase> {
    int yellowColor;
    int textColor;

    public ListenerTrainingAdapter(Context context) {
        super(2);
        yellowColor = ContextCompat.getColor(context, R.color.orange_neutral);
        textColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            // 单元标题
            case ListenerTrainBase.LISTENER_TYPE_TITLE:
                return R.layout.item_listener_training_title;
            // 单元下的关卡
            case ListenerTrainBase.LISTENER_TYPE_CONTNET:
                return R.layout.item_listener_training_content_new;
            default:
        }
        // Any other view type, including the header and footer codes, reaches this fallback and
        // gets layout id 0 from here.
        return 0;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ListenerTrainBase listenerTrainEntity, int position) {
        switch (getItemViewType(position)) {
            case ListenerTrainBase.LISTENER_TYPE_TITLE:
                if (holder != null && listenerTrainEntity instanceof ListenerTrainEntity.UnitInfoBean) {
                    bindListenerTitle(holder, (ListenerTrainEntity.UnitInfoBean) listenerTrainEntity);
                }
                break;
            case ListenerTrainBase.LISTENER_TYPE_CONTNET:
                if (holder != null && listenerTrainEntity instanceof ListenerTrainEntity.UnitInfoBean.ChildBean) {
                    bindListenerContent(holder, (ListenerTrainEntity.UnitInfoBean.ChildBean) listenerTrainEntity);
                }
        }
    }

    private void bindListenerContent(BaseRecyclerAdapter.ViewHolder holder, ListenerTrainEntity.UnitInfoBean.ChildBean childBean) {
        TextView tvScore = (TextView) holder.obtainView(R.id.tv_score);
        TextView tvState = (TextView) holder.obtainView(R.id.tv_state);
        holder.setText(R.id.tv_title, childBean.title);
        // A point of -1 marks an unanswered lesson, which shows an empty score and the start
        // label. Any other value shows the retry label and the formatted score, so 85 becomes
        // "85分".
        if (childBean.point == -1) {
            tvScore.setText("");
            tvState.setText("开始答题");
        } else {
            tvState.setText("重新答题");
            tvScore.setText(String.format("%d分", childBean.point));
        }
    }

    private void bindListenerTitle(BaseRecyclerAdapter.ViewHolder holder, ListenerTrainEntity.UnitInfoBean unitInfoBean) {
        // Unit rows show only the English title, even though title_cn is also carried on the unit.
        holder.setText(R.id.tv_title, String.format("%s", unitInfoBean.title_en));
    }

    @Override
    public int getItemViewType(int position) {
        // -1 为头部，-2 为底部
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return -1;
        } else if ((position + 1) == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return -2;
        }

        return dataList.get(position).getListenerType();
    }
}
