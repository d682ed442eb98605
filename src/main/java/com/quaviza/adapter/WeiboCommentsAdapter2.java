/*
 * Binds the full reply list on a post's details screen using four row layouts. getItemViewType
 * sorts each reply by grade and content flag into one of four types, bindView maps the type to a
 * layout, and onBindDataHolder fills that layout: types 0 and 1 show the replier's avatar and
 * single-name text, types 2 and 3 show text naming both users, and types 1 and 3 also load an
 * audio clip. getViewTypeCount reports the same four types so rows of one layout are not reused
 * for another.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 微博评论的 适配器
 */

public class WeiboCommentsAdapter2 extends QuickArrayAdapter<WeiboEntity.ReplytEntity> {
    /**
     * Type values 0 to 3 are what getItemViewType returns and must stay below the count of 4 from
     * getViewTypeCount.
     */
    private static final int VIEW_TYPE_3 = 2;
    private static final int VIEW_TYPE_4 = 3;
    private static final int VIEW_TYPE_1 = 0;
    private static final int VIEW_TYPE_2 = 1;
    private Context context;
    public WeiboCommentsAdapter2(Activity context) {
        this.context = context;
    }

    /**
     * Returns the username of the reply at pos, or an empty string when pos is outside the list,
     * so callers can pass any index.
     */
    public String getItemFloorName(int pos) {
        if (pos >= 0 && pos < dataList.size()){
            return dataList.get(pos).getUsername();
        }
        return "";
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case VIEW_TYPE_1:
                return R.layout.weibo_comments_details_type1;
            case VIEW_TYPE_2:
                return R.layout.weibo_comments_details_type2;
            case VIEW_TYPE_4:
                return R.layout.weibo_comments_details_type4;
            // VIEW_TYPE_3 and any value not listed above fall through to the type 3 layout.
            default:
                return R.layout.weibo_comments_details_type3;
        }
    }

    @Override
    public void onBindDataHolder(ViewHolder viewHolder, final WeiboEntity.ReplytEntity replytEntity, int position) {
        if(replytEntity==null)
            return;
        // The type is recomputed from the reply, so it matches the layout bindView chose for this
        // row; a type outside these four cases binds nothing.
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_1:
            case VIEW_TYPE_2:
                // Only grade 1 rows carry an avatar; tapping it opens the replier's home screen by
                // uid.
                RoundedImageView user_icon = (RoundedImageView) viewHolder.getView(R.id.user_icon);
                Images.getInstance().displayHeader(replytEntity.getIcon(), user_icon);
                user_icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UserHomeActivity.launch(context, replytEntity.getUid());
                    }
                });

                TextView comment_content_a = (TextView) viewHolder.getView(R.id.comment_content);
                comment_content_a.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                comment_content_a.setHighlightColor(Color.TRANSPARENT);
                comment_content_a.setText(StringUtils.getReplyObjContent(context, replytEntity.getUsername(), replytEntity.getUid(), StringUtils.getEmojiPicStr(context, comment_content_a, replytEntity.getMessage() + "")), TextView.BufferType.SPANNABLE);

                // Only the audio type looks up and fills comment_content_audio; the text type
                // leaves it alone.
                if (type == VIEW_TYPE_2) {
                    AudioView audioView = (AudioView) viewHolder.getView(R.id.comment_content_audio);
                    audioView.setUrl(replytEntity.getFileurl());
                    audioView.setTime(replytEntity.getTimelen());
                }

                break;
            case VIEW_TYPE_3:
            case VIEW_TYPE_4:
                TextView comment_content_ab = (TextView) viewHolder.getView(R.id.comment_content);
                comment_content_ab.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                comment_content_ab.setHighlightColor(Color.TRANSPARENT);
                comment_content_ab.setText(StringUtils.getReplyEachObjContent(context, replytEntity.getUsername(), replytEntity.getUid(), replytEntity.getTousername(), replytEntity.getTouid(), StringUtils.getEmojiPicStr(context, comment_content_ab, replytEntity.getMessage() + "")), TextView.BufferType.SPANNABLE);

                if (type == VIEW_TYPE_4) {
                    AudioView audioView = (AudioView) viewHolder.getView(R.id.comment_content_audio);
                    audioView.setUrl(replytEntity.getFileurl());
                    audioView.setTime(replytEntity.getTimelen());
                }

                break;
        }

    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Example: a reply with grade 2 and content flag 1 takes the first branch and returns
     * VIEW_TYPE_4 (3), which bindView maps to the type 4 layout with audio. A null reply or a
     * content flag other than 0 or 1 falls back to the superclass type.
     */
    @Override
    public int getItemViewType(int position) {
        WeiboEntity.ReplytEntity obj = getData(position);
        if (obj != null) {
            if (obj.getGrade() != 1) {
                if (obj.getContentflag() == 0) {
                    return VIEW_TYPE_3;
                } else if (obj.getContentflag() == 1) {
                    return VIEW_TYPE_4;
                }
            } else {
                if (obj.getContentflag() == 0) {
                    return VIEW_TYPE_1;
                } else if (obj.getContentflag() == 1) {
                    return VIEW_TYPE_2;
                }
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the reply id as the stable row id, or 0 when no reply is at that position.
        WeiboEntity.ReplytEntity replytEntityObj = getData(position);
        if (replytEntityObj != null) {
            return replytEntityObj.getReplyid();
        }
        return 0;
    }
}
