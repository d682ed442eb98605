/*
 * Binds each reply under a post into a list row, choosing between two row layouts by the reply's
 * grade and showing an audio player when the reply carries a voice clip. bindParentData must be
 * called with the parent post before rows bind, because onBindDataHolder reads its reply count and
 * passes it to the details screen. The last row can show a "view more" link that opens that post's
 * details when the post has more replies than the list holds.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.WeiboDetailsActivity;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

public class WeiboCommentsAdapter extends QuickArrayAdapter<WeiboEntity.ReplytEntity> {

    private Context context;
    /**
     * Parent post, set by bindParentData; supplies the total reply count and the target of the
     * "view more" click.
     */
    private WeiboEntity weiboEntity;

    public WeiboCommentsAdapter(Context context) {
        this.context = context;
    }

    public void bindParentData(WeiboEntity weiboEntity) {
        this.weiboEntity = weiboEntity;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_comments;
    }

    @Override
    public void onBindDataHolder(final ViewHolder viewHolder, WeiboEntity.ReplytEntity obj, int position) {

        if (obj == null) {
            return;
        }
        //类型a
        TextView comment_content_a = (TextView) viewHolder.getView(R.id.comment_content_a_1);
        AudioView audio_a = (AudioView) viewHolder.getView(R.id.comment_content_a_2);
        View type_a_View = viewHolder.getView(R.id.comment_type_a);
        //类型ab
        TextView comment_content_ab = (TextView) viewHolder.getView(R.id.comment_content_b_1);
        AudioView audio_b = (AudioView) viewHolder.getView(R.id.comment_content_b_2);
        View type_ab_View = viewHolder.getView(R.id.comment_type_ab);
        //list item的分页控件
        TextView comment_type_more = (TextView) viewHolder.getView(R.id.comment_type_more);
        //评论下内容的分页处理
        comment_type_more.setVisibility(View.GONE);
        audio_a.setVisibility(View.GONE);
        audio_b.setVisibility(View.GONE);
        //ab的显示隐藏
        if (obj.getGrade() != 1) {
            type_a_View.setVisibility(View.GONE);
            type_ab_View.setVisibility(View.VISIBLE);
            // The link movement method lets the clickable name spans receive taps, the transparent
            // highlight hides the press colour, and SPANNABLE stores the text as a Spannable so
            // those spans are kept.
            comment_content_ab.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            comment_content_ab.setHighlightColor(Color.TRANSPARENT);
            comment_content_ab.setText(StringUtils.getReplyEachObjContent(context, obj.getUsername(), obj.getUid(), obj.getTousername(), obj.getTouid(), StringUtils.getEmojiPicStr(context, comment_content_ab, obj.getMessage() + "")), TextView.BufferType.SPANNABLE);
            // Content flag 0 is text and 1 is audio; any other value leaves the audio view hidden
            // from the reset above.
            switch (obj.getContentflag()) {
                case 0:
                    //是文字类型
                    audio_b.setVisibility(View.GONE);
                    break;
                case 1:
                    //audio类型
                    audio_b.setVisibility(View.VISIBLE);
                    audio_b.setTime(obj.getTimelen());
                    audio_b.setUrl(obj.getFileurl());
                    break;
            }
        } else {
            type_a_View.setVisibility(View.VISIBLE);
            type_ab_View.setVisibility(View.GONE);
            comment_content_a.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            comment_content_a.setHighlightColor(Color.TRANSPARENT);
            comment_content_a.setText(StringUtils.getReplyObjContent(context, obj.getUsername(), obj.getUid(), StringUtils.getEmojiPicStr(context, comment_content_a, obj.getMessage() + "")), TextView.BufferType.SPANNABLE);
            switch (obj.getContentflag()) {
                case 0:
                    //是文字类型
                    audio_a.setVisibility(View.GONE);
                    break;
                case 1:
                    //audio类型
                    audio_a.setVisibility(View.VISIBLE);
                    audio_a.setUrl(obj.getFileurl());
                    audio_a.setTime(obj.getTimelen());
                    break;
            }
        }
        comment_type_more.setText("查看更多(" + weiboEntity.getReplynum() + ")");
        // Shown only on the last row and only when the post's reply count exceeds the loaded
        // replies: with 3 rows and a count of 10, position 2 shows "查看更多(10)" while positions 0
        // and 1 hide it.
        comment_type_more.setVisibility(position == dataList.size() - 1 && weiboEntity.getReplynum() > dataList.size() ? View.VISIBLE : View.GONE);
        comment_type_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiboDetailsActivity.launch(context,weiboEntity);
            }
        });
    }
}
