/*
 * Binds each video record to one row of a user's dubbing list, showing its thumbnail, title, play
 * count, score, praise count and a display time built from the record's timestamp. The VIP badge
 * depends on a user record that the owning screen assigns to the public field before rows bind; if
 * that field is still null, the badge is hidden on every row.
 */
package com.quaviza.activity.zone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.VipStatusUtil;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class ZoneDubbingItemAdapter extends BaseArrayRecyclerAdapter<VideoEntity> {
    /**
     * Read on every bind, so it must be set before the list is filled; a later change only shows
     * on rows that bind again.
     */
    public UserEntity userEntity;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoEntity videoDetailEntity, int position) {
        ImageView image = (ImageView) holder.obtainView(R.id.image);
        ImageView isVip = (ImageView) holder.obtainView(com.velviria.R.id.is_vip);
        TextView title = (TextView) holder.obtainView(R.id.title);
        TextView play_count = (TextView) holder.obtainView(com.velviria.R.id.play_count);
        TextView point = (TextView) holder.obtainView(com.velviria.R.id.point);
        TextView praiseTv = (TextView) holder.obtainView(com.velviria.R.id.tvPraiseCount);
        TextView date = (TextView) holder.obtainView(com.velviria.R.id.tvDate);

        if (userEntity != null) {
            VipStatusUtil.Companion.initVipIcon(isVip, userEntity);
        } else {
            isVip.setVisibility(View.GONE);
        }

        Images.getInstance().display(videoDetailEntity.getThumb(), image);
        title.setText(videoDetailEntity.getTitle());
        // MessageFormat formats the play count as a plain argument, and numbers are rendered with
        // the default locale's grouping.
        play_count.setText(MessageFormat.format("{0}", videoDetailEntity.getPlay_num()));
        point.setText(videoDetailEntity.point + "分");
        praiseTv.setText(videoDetailEntity.praise_num + "");
        // dateline holds seconds as a string, and multiplying by 1000 turns it into milliseconds,
        // so "60" becomes 60000. A null or non-numeric dateline throws NumberFormatException here
        // and aborts the bind.
        date.setText(TimeUtils.getDisplayTime(Long.parseLong(videoDetailEntity.dateline) * 1000L));
    }

    @Override
    public int bindView(int viewtype) {
        return com.velviria.R.layout.item_zone_dubbing;
    }
}
