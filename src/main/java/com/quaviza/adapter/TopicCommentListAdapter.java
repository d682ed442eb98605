/*
 * Abstract header-aware adapter that renders a topic's replies beneath a Topic header.
 * onBindItemHolder fills one comment row: avatar, name, floor, time with device type, then either
 * the text or a voice clip chosen by msgtype, the first quoted reply if present, a delete button,
 * a praise toggle and a level icon. Clicks on the avatar, name, delete, praise and reply views are
 * only registered as child clicks; whatever listens to those clicks handles them. The level icon
 * table is read once from the application when the adapter is built.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.Topic;
import com.quaviza.entity.TopicComments;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class TopicCommentListAdapter extends HeaderRecyclerAdapter<Topic, TopicComments.ReplylistEntity, Object> {

    private Context context;
    public final static int HEADER_COUNT = 1;
    /**
     * Level icon resources, indexed by the user's level minus one.
     */
    private final int[] levelIcon;

    public TopicCommentListAdapter(Context context) {
        this.context = context;

        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    public String getUserName(int position) {
        TopicComments.ReplylistEntity comment = this.getItem(position);
        // A missing item yields an empty name rather than null.
        return comment != null ? comment.getUsername() : "";
    }

    @Override
    public long getItemId(int position) {
        TopicComments.ReplylistEntity comment = this.getItem(position);
        // The comment's pid serves as its item id; 0 when there is no item.
        return comment != null ? comment.getPid() : 0;
    }

    @Override
    public int bindItemView(int itemViewType) {
        return R.layout.item_topic_comments;
    }

    @Override
    public void onBindItemHolder(BaseRecyclerAdapter.ViewHolder holder, TopicComments.ReplylistEntity entity, int position) {
        // Rows without an entity are not bound at all.
        if (entity == null) return;
        RoundedImageView comment_user_icon = holder.obtainView(R.id.comment_user_icon);
        TextView comment_user_name = holder.obtainView(R.id.comment_user_name);
        TextView comment_user_floor = holder.obtainView(R.id.comment_user_floor);
        TextView comment_time = holder.obtainView(R.id.comment_time);
        EmojiTextView comment_content = holder.obtainView(R.id.comment_content);
        AudioView comment_voice = holder.obtainView(R.id.comment_voice);
        TextView comment_voice_score = holder.obtainView(R.id.comment_voice_score);
        LinearLayout comment_voice_container = holder.obtainView(R.id.comment_voice_container);

        TextViewFixTouchConsume comment_attach_text = holder.obtainView(R.id.comment_attach_text);
        AudioView comment_attach_voice = holder.obtainView(R.id.comment_attach_voice);
        FlowLayout comment_attach = holder.obtainView(R.id.comment_attach);

        CheckedTextView comment_del = holder.obtainView(R.id.comment_del);
        CheckedTextView comment_parise = holder.obtainView(R.id.comment_parise);
        TextView comment_comment = holder.obtainView(R.id.comment_comment);
        LinearLayout comment_layout = holder.obtainView(R.id.comment_layout);
        View evaluation_view = holder.obtainView(R.id.evaluation_view);
        ImageView user_level = holder.obtainView(R.id.user_level);

        ImageView iv_is_vip = holder.obtainView(R.id.iv_is_vip);
        // Only isVip equal to 1 shows the badge.
        iv_is_vip.setVisibility(entity.isVip == 1 ? View.VISIBLE : View.GONE);


        Images.getInstance().displayHeader(entity.getAvatar(), comment_user_icon);
        holder.bindChildClick(comment_user_icon);

        comment_user_name.setText("" + entity.getUsername());
        holder.bindChildClick(comment_user_name);
        comment_user_floor.setText(entity.getFloor() + "楼");
        // The dateline is formatted by TimeUtils, followed by the sender's device type.
        comment_time.setText(TimeUtils.getStandardDynamicTimeStamp(entity.getDateline()) + " 发自:" + entity.mobiletype);
        //评论工具栏
        comment_content.setText(Html.fromHtml("" + entity.getMessage()));
        // Only msgtype 0 (text) and 1 (voice) are handled; any other value changes neither view's
        // visibility.
        switch (entity.getMsgtype()) {
            case 0: {
                //0	内容
                comment_content.setVisibility(View.VISIBLE);
                comment_voice_container.setVisibility(View.GONE);
                break;
            }
            case 1: {
                //1	语音
                comment_content.setVisibility(View.GONE);
                comment_voice_container.setVisibility(View.VISIBLE);
                comment_voice.setTime(entity.getLen());
                // An amr value that does not start with "http" is treated as a relative name and
                // gets the audio base prefixed; empty, null or absolute values are used as they
                // are. Example: "a.amr" becomes the base plus "a.amr".
                String url = !TextUtils.isEmpty(entity.getAmr()) && !entity.getAmr().startsWith("http") ? "http://mp3.audio-host.example/dipan/" + entity.getAmr() : entity.getAmr();
                comment_voice.setUrl(url);
                // The score is shown through NumUtils.NumOver100; the badge is hidden at 0 or
                // below, green above 60 and orange otherwise, so 60 is orange and 61 is green.
                comment_voice_score.setText("" + NumUtils.NumOver100(entity.getScore()));
                comment_voice_score.setVisibility(entity.getScore() > 0 ? View.VISIBLE : View.GONE);
                comment_voice_score.setBackgroundResource(entity.getScore() > 60 ? R.drawable.bg_round_green : R.drawable.bg_round_orange);
                break;
            }
        }
        //评论附加
        if (entity.getReplymsg() == null || entity.getReplymsg().isEmpty()
                || entity.getReplymsg().get(0) == null) {
            comment_attach.setVisibility(View.GONE);
            evaluation_view.setVisibility(View.GONE);
        } else {
            comment_attach.setVisibility(View.VISIBLE);
            evaluation_view.setVisibility(View.VISIBLE);
            TopicComments.ReplylistEntity replys = (TopicComments.ReplylistEntity) entity.getReplymsg().get(0);
            // A link movement method makes the floor and user spans tappable, and the transparent
            // highlight hides the tap flash.
            comment_attach_text.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            comment_attach_text.setHighlightColor(Color.TRANSPARENT);
            switch (replys.getMsgtype()) {
                case 0: {
                    //0	内容
                    comment_attach_voice.setVisibility(View.GONE);
                    // Text reply: the floor and user identity span, then a space and the message.
                    comment_attach_text.setText(StringUtils.getFloorIdentify(context, replys.getFloor(), replys.getUid(), replys.getUsername()).append(" " + replys.getMessage()), TextView.BufferType.SPANNABLE);
                    break;
                }
                case 1: {
                    //1	语音
                    comment_attach_voice.setVisibility(View.VISIBLE);
                    // Voice reply: the text holds only the identity span, while the audio plays in
                    // comment_attach_voice.
                    comment_attach_text.setText(StringUtils.getFloorIdentify(context, replys.getFloor(), replys.getUid(), replys.getUsername()), TextView.BufferType.SPANNABLE);
                    // As with the main voice, only relative names get the audio base prefix.
                    String url = !TextUtils.isEmpty(replys.getAmr()) && !replys.getAmr().startsWith("http") ? "http://mp3.audio-host.example/dipan/" + replys.getAmr() : replys.getAmr();
                    comment_attach_voice.setUrl(url);
                    comment_attach_voice.setTime(replys.getLen());
                    break;
                }
            }
        }
        //删除
        comment_del.setVisibility(entity.delete_flag == 1 || TextUtils.equals(BaseApplication.getInstance().userID, String.valueOf(entity.getUid()))
                ? View.VISIBLE : View.GONE);
        holder.bindChildClick(comment_del);
        //评论点赞
        comment_parise.setText(entity.getPraisecount() > 0 ? "" + entity.getPraisecount() : "赞");
        comment_parise.setChecked(entity.getIspraise() == 1);
        holder.bindChildClick(comment_parise);
        //回复
        holder.bindChildClick(comment_comment);
        //用户等级
        setUserLevel(user_level, entity.level - 1);
    }

    private void setUserLevel(ImageView user_level, int level) {
        // Visible only for a level inside the icon table; otherwise hidden.
        boolean inRange = level >= 0 && level < levelIcon.length;
        user_level.setVisibility(inRange ? View.VISIBLE : View.GONE);
        if (inRange)
            user_level.setImageResource(levelIcon[level]);
    }

}
