/*
 * Binds the user's reply rows in a multi-select recycler list and handles taps on the replier's
 * avatar and name. Binding fills in the header, then shows either the text body or the voice
 * player depending on the message type. If there is a nested reply, only the first one is shown,
 * as an attached text or voice line. The constructor registers the adapter as its own child-click
 * listener. The bindChildClick calls made during binding route avatar and name taps to
 * onItemChildClick, which opens that user's home page.
 */
package com.quaviza.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.TopicComments.ReplylistEntity;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class TopicMineReplyAdapter extends BaseMultiselectRecyclerAdapter<ReplylistEntity> implements
        BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Registers this adapter to receive the child clicks bound in onBindHolderWithSelected.
     */
    public TopicMineReplyAdapter() {
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolderWithSelected(BaseRecyclerAdapter.ViewHolder holder, ReplylistEntity threadListEntity, int location, boolean selected) {
        if (threadListEntity == null)
            return;

        {
            // The checkbox mirrors the selection flag and is visible only when
            // getActionItemState() returns 1.
            CheckBox ck = holder.obtainView(R.id.action_ck);
            ck.setChecked(selected);
            ck.setVisibility(getActionItemState() == 1 ? View.VISIBLE : View.GONE);
        }

        RoundedImageView iv_user_icon = holder.obtainView(R.id.comment_user_icon);
        TextView tv_user_name = holder.obtainView(R.id.comment_user_name);
        TextView timestamp = holder.obtainView(R.id.comment_time);

        EmojiTextView tv_content = holder
                .obtainView(R.id.comment_content);
        AudioView comment_voice = holder
                .obtainView(R.id.comment_voice);
        TextView comment_voice_score = holder.obtainView(R.id.comment_voice_score);
        LinearLayout comment_voice_container = holder
                .obtainView(R.id.comment_voice_container);
        TextViewFixTouchConsume tv_evaluation_attach_text = holder.obtainView(R.id.comment_attach_text);
        AudioView comment_attach_voice = holder
                .obtainView(R.id.comment_attach_voice);
        FlowLayout comment_attach = holder
                .obtainView(R.id.comment_attach);
        View evaluation_view = holder.obtainView(R.id.evaluation_view);

        Images.getInstance()
                .displayHeader(threadListEntity.getAvatar(),
                        iv_user_icon);
        // Both the avatar and the name are bound, so either tap reaches onItemChildClick. That
        // method looks the item up by position at click time.
        holder.bindChildClick(iv_user_icon);
        tv_user_name.setText(threadListEntity.getUsername()
                + "");
        holder.bindChildClick(tv_user_name);
        timestamp
                .setText(TimeUtils.getStandardDynamicTimeStamp(threadListEntity
                        .getDateline()) + "");
        // The message is parsed as HTML and set before the type switch runs, so it is set even
        // when the voice branch then hides it.
        tv_content.setText(Html.fromHtml(threadListEntity
                .getMessage()
                + ""));
        // Type 0 shows the text body and hides the voice block. Type 1 does the reverse and sets
        // up the player from the length and the audio file name appended to a fixed base address.
        switch (threadListEntity.getMsgtype()) {
            case 0:
                tv_content.setVisibility(View.VISIBLE);
                comment_voice_container.setVisibility(View.GONE);
                break;
            case 1:
                tv_content.setVisibility(View.GONE);
                comment_voice_container.setVisibility(View.VISIBLE);
                comment_voice
                        .setTime((threadListEntity.getLen()));
                comment_voice.setUrl("http://mp3.evbedor.com/dipan/"
                        + threadListEntity.getAmr());
                comment_voice_score
                        .setText(NumUtils.NumOver100(threadListEntity
                                .getScore())
                                + "");
                // The score badge appears only for a positive score. Its background is green above
                // 60 and orange otherwise: a score of 61 gets green, 60 gets orange, and 0 hides
                // the badge.
                comment_voice_score.setVisibility(threadListEntity
                        .getScore() > 0 ? View.VISIBLE : View.GONE);
                comment_voice_score
                        .setBackgroundResource(threadListEntity.getScore() > 60 ? R.drawable.bg_round_green
                                : R.drawable.bg_round_orange);
                break;
            default:
                break;
        }

        // If there are no nested replies, or the first entry is null, the attached block and its
        // separator view are hidden and binding stops here.
        if (threadListEntity.getReplymsg() == null
                || threadListEntity.getReplymsg().isEmpty() ||
                threadListEntity.getReplymsg().get(0) == null) {
            comment_attach.setVisibility(View.GONE);
            evaluation_view.setVisibility(View.GONE);
            return;
        }

        comment_attach.setVisibility(View.VISIBLE);
        evaluation_view.setVisibility(View.VISIBLE);

        // Only the first nested reply is rendered; any further entries are ignored.
        ReplylistEntity evaluation = threadListEntity.getReplymsg().get(0);

        // The movement method lets clickable spans in the attached text respond to taps.
        tv_evaluation_attach_text.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        tv_evaluation_attach_text.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮

        // A text reply shows the floor label, a space, and then the message. A voice reply shows
        // only the label and makes the attached player visible. BufferType.SPANNABLE stores the
        // text as a Spannable.
        switch (evaluation.getMsgtype()) {
            case 0:
                comment_attach_voice.setVisibility(View.GONE);
                tv_evaluation_attach_text.setText(StringUtils
                                .getFloorIdentify(tv_evaluation_attach_text.getContext(),
                                        evaluation.getFloor(), evaluation.getUid(), evaluation.getUsername())
                                .append(" " + evaluation.getMessage())
                        , TextView.BufferType.SPANNABLE);
                break;
            case 1:
                comment_attach_voice.setVisibility(View.VISIBLE);
                tv_evaluation_attach_text.setText(StringUtils
                                .getFloorIdentify(tv_evaluation_attach_text.getContext(),
                                        evaluation.getFloor(), evaluation.getUid(), evaluation.getUsername())
                        , TextView.BufferType.SPANNABLE);
                comment_attach_voice
                        .setUrl("http://mp3.evbedor.com/dipan/"
                                + evaluation.getAmr());
                comment_attach_voice.setTime(evaluation.getLen());
                break;

            default:
                break;
        }
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_topic_mine_reply;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // getItem may return null for this position; in that case the click is ignored.
        ReplylistEntity item = getItem(position);
        if (item == null) return;
        // The avatar and the name both open the home page for the item's uid. Clicks on any other
        // bound view do nothing.
        switch (view.getId()) {
            case R.id.comment_user_icon:
            case R.id.comment_user_name:
                UserHomeActivity.launch(view.getContext(), item.getUid());
                break;
            default:
                break;
        }
    }
}
