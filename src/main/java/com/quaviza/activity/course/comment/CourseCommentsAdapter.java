/*
 * Binds the replies under one comment into list rows. Each row uses either a plain reply layout or
 * a reply-to-someone layout, and either can show text and an optional audio clip. The parent
 * comment given through bindParentData supplies the total reply count, so it must be set before
 * any row is bound. The last row then offers a link to the full reply screen when the server
 * reports more replies than the list holds.
 */
package com.quaviza.activity.course.comment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.adapter.QuickArrayAdapter;
import com.quaviza.adapter.QuickBaseAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

public class CourseCommentsAdapter extends QuickArrayAdapter<CommentsEntity.ReplyEntity> {
    private Context context;
    /**
     * Parent comment whose replynum drives the "more" link and which is handed to the details
     * screen; it stays null until bindParentData runs.
     */
    private CommentsEntity weiboEntity;

    public CourseCommentsAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定區段的資料
     */
    public void bindParentData(CommentsEntity data) {
        this.weiboEntity = data;
    }


    @Override
    public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, CommentsEntity.ReplyEntity replytEntity, final int position) {
        if (replytEntity == null) return;
        TextView contentATextView = (TextView) holder.getView(R.id.comment_content_a_1);
        AudioView conentAAudioView = (AudioView) holder.getView(R.id.comment_content_a_2);
        View typeA = holder.getView(R.id.comment_type_a);
        TextView contentBTextView = (TextView) holder.getView(R.id.comment_content_b_1);
        AudioView conentBAudioView = (AudioView) holder.getView(R.id.comment_content_b_2);
        View typeB = holder.getView(R.id.comment_type_ab);
        TextView moreText = (TextView) holder.getView(R.id.comment_type_more);
        // Rows are reused, so the more link and both audio views are hidden first, and each branch
        // below turns on only what its reply needs; a contentflag other than 0 or 1 leaves audio
        // hidden.
        moreText.setVisibility(View.GONE);
        conentAAudioView.setVisibility(View.GONE);
        conentBAudioView.setVisibility(View.GONE);
        // grade 1 uses layout A with only the author's name linked, and any other grade uses
        // layout B, which also links the target user from tousername and touid.
        if (replytEntity.grade != 1) {
            typeA.setVisibility(View.GONE);
            typeB.setVisibility(View.VISIBLE);
            // The link movement method lets the name spans built below react to taps inside the
            // TextView.
            contentBTextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            // A transparent highlight stops a tapped link span from leaving a colored background.
            contentBTextView.setHighlightColor(Color.TRANSPARENT);
            /** 解析对象 */
            contentBTextView.setText(StringUtils.getReplyEachObjContent(context, replytEntity.username,
                    replytEntity.uid, replytEntity.tousername, replytEntity.touid,
                    StringUtils.getEmojiPicStr(context, contentBTextView, replytEntity.message + "")), TextView.BufferType.SPANNABLE);

            int contentFlag = replytEntity.contentflag;
            // 0 为文字，1 为语音
            if (contentFlag == 0) {
                conentBAudioView.setVisibility(View.GONE);
            } else if (contentFlag == 1) {
                conentBAudioView.setVisibility(View.VISIBLE);
                conentBAudioView.setTime(replytEntity.timelen);
                conentBAudioView.setUrl(replytEntity.fileurl);
            }
        } else {
            typeA.setVisibility(View.VISIBLE);
            typeB.setVisibility(View.GONE);
            contentATextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            contentATextView.setHighlightColor(Color.TRANSPARENT);
            /** 解析对象 */
            contentATextView.setText(StringUtils.getReplyObjContent(context, replytEntity.username,
                    replytEntity.uid, StringUtils.getEmojiPicStr(context, contentATextView, replytEntity.message + "")), TextView.BufferType.SPANNABLE);
            int contentFlag = replytEntity.contentflag;
            if (contentFlag == 0) {
                conentAAudioView.setVisibility(View.GONE);
            } else if (contentFlag == 1) {
                conentAAudioView.setVisibility(View.VISIBLE);
                conentAAudioView.setUrl(replytEntity.fileurl);
                conentAAudioView.setTime(replytEntity.timelen);
            }
        }

        // This reads weiboEntity, so bindParentData has to run before rows are bound.
        moreText.setText("查看更多(" + weiboEntity.replynum + ")");
        // Only the last row can show the link, and only when replynum exceeds the loaded rows:
        // with 3 rows and replynum 10, position 2 shows 查看更多(10) and the other rows hide it.
        moreText.setVisibility(position == dataList.size() - 1 && weiboEntity.replynum > dataList.size() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind and opens the details screen for the parent
        // comment, not for the tapped reply.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsDetailsActivity.launch(context, weiboEntity);
            }
        });
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_comments;
    }
}
