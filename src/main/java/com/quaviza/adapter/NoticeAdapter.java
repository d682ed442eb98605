/*
 * Lists notifications as fixed header rows followed by notice rows, both built on the
 * item_notice_swipe layout. Header rows take their title and icon from two parallel arrays indexed
 * by position, and show a count badge, latest message and time from a
 * MessageCenterEntity.ItemEntity. Item rows show a NoticeItem's avatar, name, summary and time,
 * can be swiped, and register iv_del for child clicks. Dragging a badge away and tapping iv_del
 * both reach onItemChildClickListener, passing the icon view or the iv_del view respectively.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.TextView;

import com.dao.noticecenter.NoticeItem;
import com.quaviza.entity.MessageCenterEntity;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuLayout;
import com.quaviza.widget.weiboview.BGABadgeable;
import com.quaviza.widget.weiboview.BGADragDismissDelegate;
import com.quaviza.widget.weiboview.BadageCircleImageView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class NoticeAdapter extends HeaderRecyclerAdapter<MessageCenterEntity.ItemEntity, NoticeItem, Object> {
    /**
     * Titles and icons are parallel: entry n of each belongs to header row n, so both arrays must
     * keep the same length and order.
     */
    private static final int[] HEADER_TITLES = new int[]{
            R.string.message_system_title,
            R.string.message_group_title,
            R.string.message_weibo_title,
            R.string.message_praised_title};
    private static final int[] HEADER_ICONS = new int[]{
            R.drawable.ic_notification_sys,
            R.drawable.ic_notification_group,
            R.mipmap.ic_notification_weibo,
            R.mipmap.ic_notification_praise};
    public static final int HEADERCOUNT = HEADER_TITLES.length;


    @Override
    public int getmHeaderCount() {
        // Caps the header rows at the array length so header positions never index past
        // HEADER_TITLES or HEADER_ICONS; a smaller count from the base class is kept.
        if (super.getmHeaderCount() > HEADERCOUNT) {
            return HEADERCOUNT;
        }
        return super.getmHeaderCount();
    }

    @Override
    public void onBindHeaderHolder(final ViewHolder holder, MessageCenterEntity.ItemEntity listItem, final int position) {
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.obtainView(R.id.swipeMenuLayout);
        // Header rows cannot be swiped, unlike item rows.
        swipeMenuLayout.setSwipeEnable(false);
        final BadageCircleImageView iv_icon = (BadageCircleImageView) holder.obtainView(R.id.notice_icon);
        TextView tv_name = (TextView) holder.obtainView(R.id.notice_title);
        TextView tv_time = (TextView) holder.obtainView(R.id.notice_time);
        TextView tv_msg = (TextView) holder.obtainView(R.id.notice_content);
        // Texts and badge are cleared first because the holder may be recycled, and the early
        // return below would otherwise leave old values showing.
        tv_msg.setText(null);
        tv_name.setText(null);
        tv_time.setText(null);
        iv_icon.hideBadge();
        // Dragging the badge off reports a child click on the icon view for this header position.
        iv_icon.setDragDismissDelegage(new BGADragDismissDelegate() {
            @Override
            public void onDismiss(BGABadgeable badgeable) {
                ignoreItem(holder, iv_icon, position);
            }
        });
        tv_name.setText(HEADER_TITLES[position]);
        iv_icon.setImageResource(HEADER_ICONS[position]);
        // Without a positive count and some content, the row shows only its title and icon.
        if (listItem == null || listItem.count <= 0 || listItem.content == null) return;
        // Unread content (lookstate 0) shows the count as a text badge; otherwise the badge stays
        // hidden.
        if (listItem.content.lookstate == 0) {
            iv_icon.showTextBadge(String.valueOf(listItem.count));
        } else {
            iv_icon.hideBadge();
        }
        tv_msg.setText(listItem.content.msg);
        tv_time.setText(TimeUtils.getStandardNoticeTimeStamp(listItem.content.dateline));

    }

    @Override
    public int bindItemView(int itemViewType) {
        // Item rows reuse the header layout, so both kinds of row share the same views.
        return bindHeaderView();
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, final NoticeItem listEntity, final int position) {
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.obtainView(R.id.swipeMenuLayout);
        final BadageCircleImageView iv_icon = (BadageCircleImageView) holder.obtainView(R.id.notice_icon);
        TextView tv_name = (TextView) holder.obtainView(R.id.notice_title);
        TextView tv_time = (TextView) holder.obtainView(R.id.notice_time);
        TextView tv_msg = (TextView) holder.obtainView(R.id.notice_content);
        swipeMenuLayout.setSwipeEnable(true);
        tv_msg.setText(null);
        tv_name.setText(null);
        tv_time.setText(null);
        iv_icon.hideBadge();
        if (listEntity == null) return;
        iv_icon.setDragDismissDelegage(new BGADragDismissDelegate() {
            @Override
            public void onDismiss(BGABadgeable badgeable) {
                ignoreItem(holder, iv_icon, position);
            }
        });
        // getLookstate can be null, which is treated like a seen notice and hides the badge.
        if (listEntity.getLookstate() != null && listEntity.getLookstate() == 0) {
            iv_icon.showTextBadge(String.valueOf(listEntity.getNum()));
        } else {
            iv_icon.hideBadge();
        }
        Images.getInstance().displayHeader(listEntity.getIcon(), iv_icon);
        tv_name.setText(listEntity.getUsername());
        // A typeflag of 0 shows the message text, while 1 and 2 show fixed voice and picture
        // labels; other values leave the summary empty from the reset above.
        switch (listEntity.getTypeflag()) {
            case 0:
                tv_msg.setText(listEntity.getMsg());
                break;
            case 1:
                tv_msg.setText(tv_msg.getContext().getString(R.string.message_voice_title));
                break;
            case 2:
                tv_msg.setText(tv_msg.getContext().getString(R.string.message_pics_title));
                break;
        }
        tv_time.setText(TimeUtils.getStandardNoticeTimeStamp(listEntity.getDateline()));
        // Registers the delete view so that taps on it reach onItemChildClickListener through the
        // base holder.
        holder.bindChildClick(R.id.iv_del);
    }

    /**
     * Forwards a badge drag dismissal as a child click on the given view, and does nothing when no
     * listener is set.
     */
    private void ignoreItem(ViewHolder holder, View view, int position) {
        if (onItemChildClickListener != null)
            onItemChildClickListener.onItemChildClick(this, holder, view, position);
    }

    @Override
    public int bindHeaderView() {
        return R.layout.item_notice_swipe;
    }
}
