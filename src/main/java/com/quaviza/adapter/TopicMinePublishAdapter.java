/*
 * Binds a published-topic row in a multi-select recycler list. The checkbox follows the selection
 * flag and is visible only when getActionItemState() returns 1. The row shows the subject, a line
 * naming the source group, and a formatted dateline.
 */
package com.quaviza.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quaviza.entity.ThreadListEntity;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;

public class TopicMinePublishAdapter extends BaseMultiselectRecyclerAdapter<ThreadListEntity> {

    @Override
    public void onBindHolderWithSelected(ViewHolder holder,
                                         ThreadListEntity threadListEntity,
                                         int location,
                                         boolean selected) {
        if (threadListEntity == null)
            return;
        {
            CheckBox ck = holder.obtainView(R.id.action_ck);
            ck.setChecked(selected);
            ck.setVisibility(getActionItemState() == 1 ? View.VISIBLE : View.GONE);
        }
        TextView topic_title = holder.obtainView(R.id.topic_title);
        TextView fromGroup = holder.obtainView(R.id.topic_group);
        TextView timestamp = holder.obtainView(R.id.topic_time);
        topic_title.setText(threadListEntity.subject);
        {
            SpannableStringBuilder builder = new SpannableStringBuilder("来自小组:");
            // s records where the fixed prefix ends. The span set below therefore runs from s to
            // the new length and covers only the appended group name, never the prefix.
            int s = builder.length();
            builder.append(threadListEntity.tagname);
            // The colour has alpha 0xFF, so it is fully opaque. Passing 0 as the span flags adds
            // no extra span behaviour.
            builder.setSpan(new ForegroundColorSpan(0xFF124B92), s, builder.length(), 0);
            fromGroup.setText(builder);
        }
        timestamp.setText(TimeUtils.getStandardDynamicTimeStamp(threadListEntity.dateline));
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_topic_mine_publish;
    }
}
