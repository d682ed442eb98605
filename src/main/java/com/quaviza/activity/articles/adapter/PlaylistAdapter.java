/*
 * Lists playable media items with their titles, a VIP mark for items whose read_type is 0, and an
 * animated indicator on the row that matches the player's current track. Play state is read from
 * the application's shared player on each bind, so the list only updates when rows are rebound.
 */
package com.quaviza.activity.articles.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaroria.kmedia.definition.IMediaItem;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.widget.audio.AudioStateImageView;

public class PlaylistAdapter extends BaseArrayRecyclerAdapter<IMediaItem> {
    private final LocalPlayerBinding player;
    /**
     * Set while binding to the row whose id matches the current track while it plays; it goes back
     * to -1 only when either id is empty.
     */
    public int currentPlayPosition = -1;

    public PlaylistAdapter() {
        player = BaseApplication.getInstance().player;
    }

    @Override
    public int bindView(int viewtype) {
        return com.velviria.R.layout.item_article_playlist;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IMediaItem item, int position) {
        TextView tv_title = (TextView) holder.obtainView(R.id.title);
        tv_title.setText(item.getTitle());
        AudioStateImageView iv_play = (AudioStateImageView) holder.obtainView(com.velviria.R.id.iv_play);
        String currentMusicId = player.getCurMusicId();
        String playId = item.getMediaId();
        // The item is also read as a Channel here to get read_type.
        holder.obtainView(com.velviria.R.id.iv_vip).setVisibility(((Channel) item).read_type == 0 ? View.VISIBLE : View.GONE);
        // Both ids must be non-empty before they are compared; otherwise no row can be marked as
        // playing.
        if (!TextUtils.isEmpty(currentMusicId) && !TextUtils.isEmpty(playId)) {
            // play state 2: playing
            if (playId.equals(currentMusicId) && player.getPlayState() == 2) {
                iv_play.setVisibility(View.VISIBLE);
                iv_play.start();
                currentPlayPosition = position;
            } else {
                iv_play.setVisibility(View.GONE);
                iv_play.stop();
            }
        } else {
            currentPlayPosition = -1;
            iv_play.setVisibility(View.GONE);
            iv_play.stop();
        }
    }
}
