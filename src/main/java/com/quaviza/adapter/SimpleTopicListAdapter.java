/*
 * Binds forum thread entries into a list with no header and an optional footer: the subject, the
 * author's avatar and name, the time, the view and reply counts, and a level badge. searchtype
 * picks which marker icon sits before the subject, and tapping the avatar opens that author's home
 * page. Item ids come from the thread id.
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
 * 显示动态列表
 */
public class SimpleTopicListAdapter extends HeaderRecyclerAdapter<Object, GroupDetailsEntity.ThreadEntity, Object> {
    private Context context;
    private final int[] levelIcon;
    private int searchtype;
    /**
     * While true, getmFooterCount reports no footer; setJsonGroup(false) turns on the single
     * footer_topic_list footer.
     */
    private boolean isJsonGroup = true;

    public SimpleTopicListAdapter(Context context, int searchtype) {
        this.context = context;
        this.searchtype = searchtype;
        // Level icons are indexed by level minus one; see setUserLevel.
        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    public void setJsonGroup(boolean jsonGroup) {
        isJsonGroup = jsonGroup;
    }

    @Override
    public int getmFooterCount() {
        if (isJsonGroup) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getmHeaderCount() {
        return 0;
    }

    @Override
    public int bindHeaderView() {
        return 0;
    }

    @Override
    public int bindItemView(int viewtype) {
        return R.layout.item_dynamic_simple_list;
    }

    @Override
    public int bindFooterView() {
        return R.layout.footer_topic_list;
    }

    @Override
    public void onBindHeaderHolder(ViewHolder holder, Object userHeaderEntity, int position) {
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final GroupDetailsEntity.ThreadEntity entity, int position) {
        if (entity == null) {
            return;
        }

        EmojiTextView dynamicContent = (EmojiTextView) holder.obtainView(R.id.dynamic_content);
        RoundedImageView dynamicUserIcon = (RoundedImageView) holder.obtainView(R.id.dynamic_user_icon);
        TextView dynamicUserName = (TextView) holder.obtainView(R.id.dynamic_user_name);
        TextView dynamicCreateTime = (TextView) holder.obtainView(R.id.dynamic_create_time);
        TextView dynamicViewNum = (TextView) holder.obtainView(R.id.dynamic_viewnum);
        TextView dynamicReplyNum = (TextView) holder.obtainView(R.id.dynamic_replynum);
        ImageView user_level = (ImageView) holder.obtainView(R.id.user_level);

        // Concatenating with "" keeps fromHtml from receiving null; a null subject shows as the
        // text "null".
        dynamicContent.setText(Html.fromHtml("" + entity.getSubject()));
        // searchtype 1 marks every row as essence. With searchtype 0, the pinned icon wins when
        // displayorder is 1, then the essence icon when digest is 1. Any other case clears the
        // icon so a recycled row keeps no stale marker.
        if (searchtype == 1) {
            dynamicContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_topic_essence, 0, 0, 0);
        } else if (searchtype == 0) {
            if (entity.displayorder == 1) {
                dynamicContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_topic_set_top, 0, 0, 0);
            } else if (entity.digest == 1) {
                dynamicContent.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_topic_essence, 0, 0, 0);
            } else {
                dynamicContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            dynamicContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        Images.getInstance().displayHeader(entity.getAvatar(), dynamicUserIcon);
        dynamicUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.launch(context, entity.getUid());
            }
        });
        dynamicUserName.setText(entity.getUsername());
        dynamicCreateTime.setText(TimeUtils.getStandardDynamicTimeStamp(entity.getDateline()));
        dynamicViewNum.setText(NumUtils.NumOver1000(entity.getViewnum()));
        dynamicReplyNum.setText(NumUtils.NumOver1000(entity.getReplynum()));
        // Levels are 1-based, so level 1 maps to levelIcon[0].
        setUserLevel(user_level, entity.level - 1);
    }

    /**
     * Shows the icon only when the index falls inside levelIcon; level 0, negative levels and
     * levels past the array hide the badge. Visibility is reset to visible first because a
     * recycled row may have been hidden.
     */
    private void setUserLevel(ImageView user_level, int position) {
        user_level.setVisibility(View.VISIBLE);
        if (position >= 0 && position < levelIcon.length) {
            user_level.setImageResource(levelIcon[position]);
        } else {
            user_level.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the thread id as a stable item id, with 0 for positions that hold no entity.
     */
    @Override
    public long getItemId(int position) {
        GroupDetailsEntity.ThreadEntity entity = getItem(position);
        return entity != null ? entity.getTid() : 0;
    }
}
