/*
 * Binds one message-detail entity per recycler row: an unread badge, the author's avatar, the
 * message text with the author's nickname turned into a link, and a relative timestamp. The
 * constructor registers the adapter as its own child-click listener. Because of that, both the
 * avatar tap (through bindChildClick and onItemChildClick) and the nickname link (through the
 * ClickableSpan) lead to UserHomeActivity.launch with the entity's authorid.
 */
package com.quaviza.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.entity.MessageDetailsEntity;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.weiboview.BGABadgeRelativeLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageDetailsAdapter extends BaseArrayRecyclerAdapter<MessageDetailsEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {


    public MessageDetailsAdapter() {
        setOnItemChildClickListener(this);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_msg_details;
    }

    @Override
    public void onBindHolder(ViewHolder holder, MessageDetailsEntity listEntity, int position) {
        if (listEntity == null) return;
        BGABadgeRelativeLayout itemView = (BGABadgeRelativeLayout) holder.obtainView(R.id.itemView);
        RoundedImageView iv_poster = (RoundedImageView) holder.obtainView(R.id.msg_icon);
        TextViewFixTouchConsume tv_content = (TextViewFixTouchConsume) holder.obtainView(R.id.msg_content);
        TextView tv_poster_time = (TextView) holder.obtainView(R.id.msg_time);
        // A lookstate of 0 shows a dot badge and any other value hides it; the isShowBadge check
        // skips the hide when nothing is shown. Both branches are needed because the holder may be
        // recycled from a row in the opposite state.
        if (listEntity.lookstate == 0) {
            itemView.showCircleBadge();
        } else {
            if (itemView.isShowBadge()) {
                itemView.hideBadge();
            }
        }
        Images.getInstance().displayHeader(listEntity.icon, iv_poster);
        // Registers the avatar for child clicks; onItemChildClick below matches it by
        // R.id.msg_icon.
        holder.bindChildClick(iv_poster);
        // The link movement method is what makes the ClickableSpan from getUserClickSpan respond
        // to taps, and the transparent highlight hides the color shown while pressing it.
        tv_content.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText(getUserClickSpan(tv_content, Long.valueOf(listEntity.authorid), listEntity.author, listEntity.note));
        tv_poster_time.setText(TimeUtils.getStandardDynamicTimeStamp(listEntity.dateline));
    }

    /**
     * Builds the message text with the first occurrence of nickName made clickable. Example:
     * content "Tom replied" with nickName "Tom" gives a span over 0..3. If the nickname does not
     * appear, as with content "replied", it is prepended, giving "Tomreplied" with the span over
     * 0..3. Null content becomes an empty builder, and an empty nickName or content returns the
     * text with no link.
     */
    private SpannableStringBuilder getUserClickSpan(final View v, final Long userId, String nickName, String content) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(content)) {
            int indexStart = content.indexOf(nickName);
            if (indexStart < 0) {
                spannableString.insert(0, nickName);
                indexStart = 0;
            }
            int indexEnd = indexStart + nickName.length();

            // The span opens the user's home page using the context of the passed view, and draws
            // in a fixed color without the default underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UserHomeActivity.launch(v.getContext(), userId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#ff124b92"));
                    ds.setUnderlineText(false);
                }
            }, indexStart, indexEnd, 0);
        }
        return spannableString;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // When getData gives null for the position, the click is ignored.
        MessageDetailsEntity item = getData(position);
        if (item == null) return;
        switch (view.getId()) {
            case R.id.msg_icon: {
                UserHomeActivity.launch(view.getContext(), item.authorid);
            }
            break;
        }
    }
}
