/*
 * Binds the replies under one parent comment into rows of item_weibo_comments. A reply with grade
 * 1 uses the single-author layout, and any other grade uses the layout that names the author and
 * the addressee. A reply with contentflag 1 also shows an AudioView with its length and URL.
 * bindParentData must run before any row is bound, because each bind reads the parent's replynum
 * for the "see more" footer and passes the parent to CommentsNewDetailsActivity.
 */
package com.quaviza.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaviza.adapter.QuickArrayAdapter;
import com.quaviza.adapter.QuickBaseAdapter;
import com.quaviza.comment.CommentsNewDetailsActivity;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

class CourseCommentsAdapter extends QuickArrayAdapter<CommentsEntity.ReplyEntity> {

    private CommentsEntity commentsEntity;

    CourseCommentsAdapter(Context context) {
        this.context = context;
    }

    private Context context;

    void bindParentData(CommentsEntity commentsEntity) {
        this.commentsEntity = commentsEntity;
    }

    @Override
    public void onBindDataHolder(QuickBaseAdapter.ViewHolder holder, final CommentsEntity.ReplyEntity entity, int position) {
        // A null reply returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        if (entity == null) return;
        TextView contentViewA = holder.getView(R.id.comment_content_a_1);
        AudioView viewA = holder.getView(R.id.comment_content_a_2);
        View layoutA = holder.getView(R.id.comment_type_a);

        TextView contentView = holder.getView(R.id.comment_content_b_1);
        AudioView view = holder.getView(R.id.comment_content_b_2);
        View layout = holder.getView(R.id.comment_type_ab);

        TextView more_view = holder.getView(R.id.comment_type_more);
        // Rows are recycled, so the footer and both audio views are hidden first and only the
        // branches below show them again.
        more_view.setVisibility(View.GONE);
        viewA.setVisibility(View.GONE);
        view.setVisibility(View.GONE);

        if (entity.grade != 1) {
            layoutA.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            // A transparent highlight color stops tapped link spans from drawing a background.
            contentView.setHighlightColor(Color.TRANSPARENT);
            // Appending + "" turns a null message into the text "null" instead of throwing.
            contentView.setText(StringUtils.getReplyEachObjContent(context,
                    entity.username, entity.uid, entity.tousername, entity.touid,
                    StringUtils.getEmojiPicStr(context, contentView, entity.message + "")), TextView.BufferType.SPANNABLE);

            // contentflag 0 is text only and 1 adds audio; any other value leaves the audio view
            // hidden by the reset above.
            int type = entity.contentflag;
            if (type == 0) {
                view.setVisibility(View.GONE);
            } else if (type == 1) {
                view.setVisibility(View.VISIBLE);
                view.setTime(entity.timelen);
                view.setUrl(entity.fileurl);
            }
        } else {
            layoutA.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            contentViewA.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            contentViewA.setHighlightColor(Color.TRANSPARENT);
            contentViewA.setText(StringUtils.getReplyObjContent(context, entity.username,
                    entity.uid,
                    StringUtils.getEmojiPicStr(context, contentViewA, entity.message + "")), TextView.BufferType.SPANNABLE);
            int type = entity.contentflag;
            if (type == 0) {
                viewA.setVisibility(View.GONE);
            } else if (type == 1) {
                viewA.setVisibility(View.VISIBLE);
                viewA.setUrl(entity.fileurl);
                viewA.setTime(entity.timelen);
            }
        }

        more_view.setText(String.format("查看更多(%s)", commentsEntity.replynum));

        final int p = position;
        // The footer appears only on the last loaded row, and only when the parent has more
        // replies than are loaded. With 3 rows and replynum 5 it shows on position 2; with
        // replynum 3 it is hidden on every row.
        more_view.setVisibility((p == dataList.size() - 1 && commentsEntity.replynum > dataList.size()) ? View.VISIBLE : View.GONE);
        more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen for the parent comment, not for the tapped reply.
                CommentsNewDetailsActivity.launch(context, commentsEntity);
            }
        });

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_weibo_comments;
    }
}
