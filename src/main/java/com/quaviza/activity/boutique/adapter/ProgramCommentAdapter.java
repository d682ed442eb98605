/*
 * Lists comments on a program through a footer-only base adapter: each row shows the author, VIP
 * badge, praise icon and count, post time, an optional quoted reply and the comment text, plus a
 * report button hidden on the user's own comments. The row holder handles clicks and reads the
 * item at its current adapter position. A new praise is applied locally first and then sent to the
 * server, with a failure undoing it through praise's callback, while removing a praise only
 * changes local state. Report clicks open a ReportDialog for the comment.
 */
package com.quaviza.activity.boutique.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.ReportDialog;
import com.quaviza.entity.PrgramCommentEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apache.commons.lang.time.FastDateFormat;

public class ProgramCommentAdapter extends OSCBaseRecyclerAdapter<PrgramCommentEntity> {
    /**
     * One formatter serves all rows; it takes milliseconds, hence the conversion at bind time.
     */
    private final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd HH:mm");
    private final int textColorCommon;
    private final int textColorRed;

    public ProgramCommentAdapter(Context context) {
        super(context, ONLY_FOOTER);
        // Both colors are resolved once here and reused for every bind.
        textColorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
        textColorRed = ContextCompat.getColor(context, R.color.menu_red);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {

        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_comments, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PrgramCommentEntity comment, int position) {
        if (comment == null) return;

        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            RoundedImageView mUserIcon = commentHolder.mUserIcon;
            TextView mUserName = commentHolder.mUserName;
            ImageView mIvIsVip = commentHolder.mIvIsVip;
            CardView mCardView = commentHolder.mCardView;
            TextView mCommentContent = commentHolder.mCommentContent;

            mUserName.setText(comment.getUsername());
            mIvIsVip.setVisibility(comment.isVip == 1 ? View.VISIBLE : View.GONE);
            Images.getInstance().displayHeader(comment.getIcon(), mUserIcon);
            // A praised comment (ispraise 1) gets a red count and filled icon; any other value
            // gets the common color and outline icon.
            if (comment.getIspraise() == 1) {
                commentHolder.mTvUserPraise.setTextColor(textColorRed);
                commentHolder.mIvUserPraise.setImageResource(R.drawable.svg_praise);
            } else {
                commentHolder.mTvUserPraise.setTextColor(textColorCommon);
                commentHolder.mIvUserPraise.setImageResource(R.drawable.svg_un_praise);
            }

            // A zero count shows no text, leaving the icon alone; other counts go through
            // NumUtils.NumOver1000.
            commentHolder.mTvUserPraise.setText(comment.getPraisecount() == 0 ? "" : "" + NumUtils.NumOver1000(comment.getPraisecount()));
            // dateline is in seconds; multiplying by 1000L forces long arithmetic so the
            // millisecond value cannot overflow an int.
            commentHolder.mUserActivityInfo.setText(fastDateFormat.format(comment.getDateline() * 1000L));
            // The reply card is shown only for typeflag 1 with a non-null reply, and the same test
            // guards the quoted text below.
            mCardView.setVisibility(comment.getTypeflag() == 1 && comment.getReply() != null ? View.VISIBLE : View.GONE);

            if (comment.getTypeflag() == 1 && comment.getReply() != null) {
                // The reply author is rendered as a blue @name through HTML font markup, followed
                // by the reply text.
                String content = "<font color='#0088FF'>@" + comment.getReply().getUsername() + "</font> " + comment.getReply().getContent();
                Spanned t = StringUtils.getHtmlText(content);
                commentHolder.mCommentUserContent.setText(t);

            }
            mCommentContent.setText(StringUtils.getHtmlText("" + comment.getContent()));
            // The listener is the holder itself, which resolves the position at click time, so
            // setting it again on each bind does not tie it to an old position.
            commentHolder.mTvUserPraise.setOnClickListener(commentHolder);
            commentHolder.mIvUserPraise.setOnClickListener(commentHolder);
            commentHolder.ivReport.setOnClickListener(commentHolder);
            // The report button is hidden when the comment's userid, as a string, equals the
            // userId held by JVolleyUtils.
            commentHolder.ivReport.setVisibility(("" + comment.getUserid()).equals(JVolleyUtils.getInstance().userId) ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Posts a praise of type 1 for the comment id. Success needs no action because the count was
     * already raised locally; on failure the item at the captured position loses one praise and
     * its ispraise is cleared before the row redraws, e.g. a count raised from 4 to 5 returns to
     * 4.
     */
    private void praise(int position, PrgramCommentEntity comment) {

        JsonObject obj = new JsonObject();
        obj.addProperty("type", 1);
        obj.addProperty("id", comment.getId());
        JVolleyUtils.getInstance().send("v9_news_commentpraise", obj, new RequestCallBack<JsonElement>() {
            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                PrgramCommentEntity c = getItem(position);
                if (c != null) {
                    c.setPraisecount(c.getPraisecount() - 1);
                    c.setIspraise(0);
                }
                notifyItemChanged(position);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }
        });
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoundedImageView mUserIcon;
        TextView mUserName;
        ImageView mIvIsVip;
        TextView mTvUserPraise;
        TextView mUserActivityInfo;
        AppCompatImageView mIvUserPraise;
        TextView mCommentUserContent;
        CardView mCardView;
        TextView mCommentContent;
        ImageView ivReport;

        CommentViewHolder(View itemView) {
            super(itemView);
            mUserIcon = itemView.findViewById(R.id.user_icon);
            mUserName = itemView.findViewById(R.id.user_name);
            mIvIsVip = itemView.findViewById(R.id.iv_is_vip);
            mTvUserPraise = itemView.findViewById(R.id.tv_user_praise);
            mUserActivityInfo = itemView.findViewById(R.id.user_activity_info);
            mIvUserPraise = itemView.findViewById(R.id.iv_user_praise);
            mCommentUserContent = itemView.findViewById(R.id.comment_user_content);
            mCardView = itemView.findViewById(R.id.card_view);
            mCommentContent = itemView.findViewById(R.id.comment_content);
            ivReport = itemView.findViewById(R.id.ivReport);
        }

        /**
         * Praise clicks toggle state: removing a praise decrements the count and clears the flag
         * locally with no request, while adding one increments locally and then calls praise. A
         * null item makes the click do nothing.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            PrgramCommentEntity comment = getItem(position);
            if (v == mTvUserPraise || v == mIvUserPraise) {
                if (comment != null) {
                    if (comment.getIspraise() == 1) {
                        comment.setPraisecount(comment.getPraisecount() - 1);
                        comment.setIspraise(0);
                        notifyItemChanged(position);

                    } else {
                        // The local +1 is made before the request is started, and a failed
                        // request rolls it back.
                        comment.setPraisecount(comment.getPraisecount() + 1);
                        comment.setIspraise(1);
                        notifyItemChanged(position);
                        praise(position, comment);
                    }
                }
            } else if (v == ivReport) {
                if (comment != null) {
                    // Reporting passes the comment's id, content and typeflag to the dialog.
                    new ReportDialog(ivReport.getContext(), comment.getId(), comment.getContent(), comment.getTypeflag(), 0).show();
                }
            }
        }
    }
}
