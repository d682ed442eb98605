/*
 * Renders each reply as one spanned line in item_floor_comment. The author's name is colored, and
 * for replies whose grade is not 1 the addressee's name is colored too; the message and a trailing
 * space follow. If the reply may be deleted, that trailing space becomes a clickable delete icon.
 * After a login check, a click sends comment_deletenewsreply, and on success the reply with that
 * id is removed from the list. Callers supply hostUid and the total floor count; the count decides
 * whether the last row shows a "see more" link, and that link's click goes through bindChildClick.
 */
package com.quaviza.comment.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

public class FloorCommentAdapter extends BaseArrayRecyclerAdapter<CommentsEntity.ReplyEntity> {


    /**
     * Compared as a string with the current user's ID, so the default 0 matches only a user whose
     * ID is "0". A new value takes effect on rows bound after setHostUid.
     */
    private long hostUid = 0;
    /**
     * Total number of floors. The default 0 keeps the "see more" link hidden on every row.
     */
    private int length;

    public void setTotalFloorLength(int length) {
        this.length = length;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final CommentsEntity.ReplyEntity replyEntity, final int position) {
        final TextView contentView = holder.obtainView(R.id.floor_content);
        final TextView more_view = holder.obtainView(R.id.move_view);

        // Without LinkMovementMethod the ClickableSpan set below would never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // userID must not be null, since equals is called on it in the deletability checks.
        final String userID = BaseApplication.getInstance().userID;
        if (replyEntity.grade == 1) {
            // The trailing space exists so the delete icon has one character to replace. For
            // username "Ann" and message "hi" the string is "Ann: hi " with length 8, so the icon
            // and click span cover index 7 to 8.
            String replay_string = replyEntity.username + ": "
                    + replyEntity.message + " ";
            // Colors index 0 up to the end of the username with the opaque ARGB color 0xff0088ff.
            SpannableString spannableString = SpannableUtils.setTextForegroundAndType(replay_string, 0,
                    replyEntity.username.length(), 0,
                    0xff0088ff);
            // A reply is deletable if the server flag is 1, if the current user is the host, or if
            // the current user wrote it. Both IDs are compared as decimal strings.
            if ((replyEntity.delete_flag == 1 || userID.equals(hostUid + "") || userID.equals(replyEntity.uid + ""))) {
                if (spannableString != null) {
                    // trailing delete icon, clickable
                    spannableString.setSpan(
                            new ImageSpan(BaseApplication.getInstance(), R.drawable.svg_delete, ImageSpan.ALIGN_BOTTOM),
                            replay_string.length() - 1, replay_string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The click span covers the same single character as the icon, so only a tap
                    // on the icon starts a delete.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                            // The bound position is passed along, but deleteComment finds the row
                            // by replyid, so earlier removals that shift positions do not matter.
                            deleteComment(replyEntity.replyid, position);
                        }
                    }, replay_string.length() - 1, replay_string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                }
            }
            contentView.setText(spannableString);
        } else {
            // "回复" is two characters, which is where the +2 offsets below come from. For
            // "Ann回复Bob: hi " the addressee "Bob" spans index 5 to 8.
            String replay_string = replyEntity.username + "回复"
                    + replyEntity.tousername + ": " + replyEntity.message
                    + " ";


            SpannableString spannableString = SpannableUtils.setTextForegroundAndType(replay_string, 0,
                    replyEntity.username.length(), 0,
                    0xff0088ff);
            // Colors the addressee's name on the span returned by the first call, so both names
            // keep the color.
            spannableString = SpannableUtils.setTextForegroundAndType(spannableString,
                    replyEntity.username.length() + 2,
                    replyEntity.username.length() + 2
                            + replyEntity.tousername.length(), 0,
                    0xff0088ff);
            if ((replyEntity.delete_flag == 1 || userID.equals(hostUid + "") || userID.equals(replyEntity.uid + ""))) {
                if (spannableString != null) {
                    spannableString.setSpan(
                            new ImageSpan(BaseApplication.getInstance(), R.drawable.svg_delete, ImageSpan.ALIGN_BOTTOM),
                            replay_string.length() - 1, replay_string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                            deleteComment(replyEntity.replyid, position);
                        }
                    }, replay_string.length() - 1, replay_string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            contentView.setText(spannableString);
        }

        more_view.setText("查看更多>");
        // The link shows only on the last row and only when length exceeds the loaded count. With
        // 4 rows and length 10 it shows on position 3; with length 4 it is hidden.
        more_view.setVisibility(position != dataList.size() - 1 || length <= dataList.size() ? View.GONE
                : View.VISIBLE);
        // The link's click is handed to the holder's child-click mechanism rather than handled
        // here.
        holder.bindChildClick(more_view);
    }

    /**
     * Asks the server to delete one reply. The list changes only inside the success callback, so
     * the row stays until the server confirms.
     */
    private void deleteComment(final long replyid, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("replyid", replyid);
        JVolleyUtils.getInstance().send("comment_deletenewsreply", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                ToastUtils.showShortToast("删除成功");
                // Removes only the first row whose replyid matches. If none matches, for example
                // because the row was already removed, nothing changes.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).replyid == replyid) {
                        removeItem(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_floor_comment;
    }

    public int outPosition;


    public void setHostUid(long hostUid) {
        this.hostUid = hostUid;
    }

}
