/*
 * Binds a collected-topic row in a multi-select recycler list. The action checkbox follows the
 * selection flag, and the row shows the subject, the poster's avatar and name, and a formatted
 * dateline.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quaviza.entity.ThreadListEntity;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopicMineCollectAdapter extends BaseMultiselectRecyclerAdapter<ThreadListEntity> {

    @Override
    public void onBindHolderWithSelected(ViewHolder holder,
                                         ThreadListEntity threadListEntity,
                                         int location,
                                         boolean selected) {
        // A null entity returns before anything is set, so the views keep whatever an earlier
        // binding left in them.
        if (threadListEntity == null)
            return;
        {
            CheckBox ck = holder.obtainView(R.id.action_ck);
            ck.setChecked(selected);
            // The checkbox is shown only when getActionItemState() returns 1. Any other value sets
            // it to GONE, so it takes no space in the row.
            ck.setVisibility(getActionItemState() == 1 ? View.VISIBLE : View.GONE);
        }
        TextView topic_title = holder.obtainView(R.id.topic_title);
        RoundedImageView iv_user_icon = holder.obtainView(R.id.user_icon);
        TextView iv_user_name = holder.obtainView(R.id.topic_user);
        TextView iv_publish_time = holder.obtainView(R.id.topic_time);
        topic_title.setText(threadListEntity.subject);
        Images.getInstance().displayHeader(threadListEntity.avatar, iv_user_icon);
        iv_user_name.setText(threadListEntity.username);
        iv_publish_time.setText(TimeUtils.getStandardDynamicTimeStamp(threadListEntity.dateline));
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_topic_mine_collect;
    }
}
