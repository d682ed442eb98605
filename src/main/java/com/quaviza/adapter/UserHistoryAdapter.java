/*
 * Lists a user's history entries, each showing a title and a formatted update time.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quaviza.entity.UserHistoryEntity;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;

/**
 *         用户的历史记录
 */
public class UserHistoryAdapter extends QuickArrayAdapter<UserHistoryEntity> {

    public UserHistoryAdapter(Context context) {
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_user_history;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, UserHistoryEntity userHistoryEntity, int position) {
        // A null entry returns early and leaves the row's views as they were.
        if (userHistoryEntity == null) return;

        TextView user_history_title = (TextView) holder.getView(R.id.user_history_title);
        TextView user_history_time = (TextView) holder.getView(R.id.user_history_time);

        user_history_title.setText(userHistoryEntity.getTitle() + "");
        // The update time goes through the same TimeUtils formatter the topic lists use for
        // datelines. The empty-string append turns a null result into the text null.
        user_history_time.setText(TimeUtils.getStandardDynamicTimeStamp(userHistoryEntity.getUpdatetime()) + "");
    }
}
