/*
 * Binds a single-line list of thread entries, showing the subject, avatar, author name, time, view
 * and reply counts, and a level badge. Tapping the avatar opens that user's home page. The badge
 * icons come from the application-wide levelIcon array, which is read once in the constructor.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @see 单行 用户动态列表适配器
 */
public class DynamicSimpleListAdapter extends QuickArrayAdapter<GroupDetailsEntity.ThreadEntity> {
    private Context context;
    private final int[] levelIcon;

    public DynamicSimpleListAdapter(Context context) {
        this.context = context;
        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    @Override
    public void onBindDataHolder(ViewHolder holder, final GroupDetailsEntity.ThreadEntity threadEntity, int position) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if(threadEntity == null) return ;
        EmojiTextView dynamic_user_content_view = (EmojiTextView) holder.getView(R.id.dynamic_content);
        RoundedImageView iv_user_icon = (RoundedImageView) holder.getView(R.id.dynamic_user_icon);
        TextView tv_user_name = (TextView) holder.getView(R.id.dynamic_user_name);
        TextView tv_create_time = (TextView) holder.getView(R.id.dynamic_create_time);
        TextView dynamic_viewnum = (TextView) holder.getView(R.id.dynamic_viewnum);
        TextView dynamic_replynum = (TextView) holder.getView(R.id.dynamic_replynum);
        ImageView user_level = (ImageView) holder.getView(R.id.user_level);


        // String concatenation turns a null subject into the text "null" instead of throwing.
        dynamic_user_content_view.setText(Html.fromHtml("" + threadEntity.getSubject()));
        Images.getInstance().displayHeader(threadEntity.getAvatar(), iv_user_icon);
        iv_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.launch(context,threadEntity.getUid());
            }
        });
        tv_user_name.setText("" + threadEntity.getUsername());
        tv_create_time.setText("" + TimeUtils.getStandardDynamicTimeStamp(threadEntity.getDateline()));

        // Both counts pass through NumUtils.NumOver1000 before display.
        dynamic_viewnum.setText("" + NumUtils.NumOver1000(threadEntity.getViewnum()) );
        dynamic_replynum.setText("" + NumUtils.NumOver1000(threadEntity.getReplynum()) );

        // Levels are 1-based, so level 1 selects levelIcon[0].
        setUserLevel(user_level, threadEntity.level - 1);
    }

    private void setUserLevel(ImageView user_level, int level) {
        // The view is made visible first because a recycled row may still be GONE from an earlier
        // out-of-range level. For example, level 0 passes -1 here and hides the badge.
        user_level.setVisibility(View.VISIBLE);
        // An out-of-range level hides the view.
        if (level >= 0 && level < levelIcon.length) {
            user_level.setImageResource(levelIcon[level]);
        } else {
            user_level.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        GroupDetailsEntity.ThreadEntity in = getData(position);
        // The thread id serves as the stable item id. When no entry exists at the position, 0 is
        // returned.
        return in != null?in.getTid():0;
    }

    /**
     * Every view type uses the same row layout.
     */
    public int bindView(int viewtype) {
        return R.layout.item_dynamic_simple_list;
    }
}
