/*
 * Binds a comment's replies for the details screen using four row layouts, picked from each
 * reply's grade and contentflag. getItemViewType maps a reply to a type, bindView maps the type to
 * a layout, and onBindDataHolder fills that layout. First-level replies get an avatar that opens
 * the author's home page and a single linked name, while replies to another user link both names.
 * Audio rows also receive the clip URL and length.
 */
package com.quaviza.activity.course.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.QuickArrayAdapter;
import com.quaviza.adapter.QuickBaseAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class CourseDetailsCommentsAdapter extends QuickArrayAdapter<CommentsEntity.ReplyEntity> {
    private static final int VIEW_TYPE_1 = 0;//一级回复，文字
    private static final int VIEW_TYPE_2 = 1;//一级回复，语音
    private static final int VIEW_TYPE_3 = 2;//回复他人，文字
    private static final int VIEW_TYPE_4 = 3;//回复他人，语音
    private Context context;

    public CourseDetailsCommentsAdapter(Activity context) {
        this.context = context;
    }

    /**
     * 返回指定位置回复的用户名，越界时返回空串
     */
    public String getItemFloorName(int pos) {
        if (pos < 0 || pos >= dataList.size()) return "";
        return dataList.get(pos).username;
    }


    @Override
    public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, final CommentsEntity.ReplyEntity replytEntity, int position) {
        if (replytEntity == null) return;
        int itemViewType = getItemViewType(position);
        // Only first-level rows carry an avatar, and its click listener captures this row's reply,
        // so it is set again on each bind.
        if (itemViewType == VIEW_TYPE_1 || itemViewType == VIEW_TYPE_2) {
            RoundedImageView icon = (RoundedImageView) holder.getView(R.id.user_icon);
            Images.getInstance().displayHeader(replytEntity.icon, icon);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomeActivity.launch(context, (replytEntity.uid));
                }
            });
            TextView contentTextView = (TextView) holder.getView(R.id.comment_content);
            contentTextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            contentTextView.setHighlightColor(Color.TRANSPARENT);
            /** 解析对象 */
            contentTextView.setText(StringUtils.getReplyObjContent(context, replytEntity.username,
                    replytEntity.uid, StringUtils.getEmojiPicStr(context, contentTextView, replytEntity.message + "")), TextView.BufferType.SPANNABLE);
            // The text and audio types share the content binding, and only the audio type looks up
            // and fills the audio view.
            if (itemViewType == VIEW_TYPE_2) {
                AudioView audioView = (AudioView) holder.getView(R.id.comment_content_audio);
                audioView.setUrl(replytEntity.fileurl);
                audioView.setTime(replytEntity.timelen);
            }
        } else if (itemViewType == VIEW_TYPE_3 || itemViewType == VIEW_TYPE_4) {
            TextView contentTextView = (TextView) holder.getView(R.id.comment_content);
            contentTextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            contentTextView.setHighlightColor(Color.TRANSPARENT);
            /** 解析对象 */
            contentTextView.setText(StringUtils.getReplyEachObjContent(context, replytEntity.username,
                    replytEntity.uid, replytEntity.tousername, replytEntity.touid
                    , StringUtils.getEmojiPicStr(context, contentTextView, replytEntity.message + "")), TextView.BufferType.SPANNABLE);
            if (itemViewType == VIEW_TYPE_4) {
                AudioView audioView = (AudioView) holder.getView(R.id.comment_content_audio);
                audioView.setUrl(replytEntity.fileurl);
                audioView.setTime(replytEntity.timelen);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: grade 2 with contentflag 1 gives VIEW_TYPE_4, and grade 1 with contentflag 0
        // gives VIEW_TYPE_1. A null item or a contentflag other than 0 or 1 falls through to the
        // parent adapter's type.
        CommentsEntity.ReplyEntity data = getData(position);
        if (data != null) {
            if (data.grade != 1) {
                if (data.contentflag == 0) return VIEW_TYPE_3;
                else if (data.contentflag == 1) return VIEW_TYPE_4;
            } else {
                if (data.contentflag == 0) return VIEW_TYPE_1;
                else if (data.contentflag == 1) return VIEW_TYPE_2;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        CommentsEntity.ReplyEntity data = getData(position);
        // Rows are identified by replyid, and a position with no data reports 0.
        return data != null ? data.replyid : 0;
    }

    @Override
    public int bindView(int viewtype) {
        // VIEW_TYPE_3 and any unlisted type share the type3 layout.
        switch (viewtype) {
            case VIEW_TYPE_1:
                return R.layout.weibo_comments_details_type1;
            case VIEW_TYPE_2:
                return R.layout.weibo_comments_details_type2;
            case VIEW_TYPE_4:
                return R.layout.weibo_comments_details_type4;
            case VIEW_TYPE_3:
            default:
                return R.layout.weibo_comments_details_type3;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the four type constants, 0 to 3, that getItemViewType picks from.
        return 4;
    }
}
