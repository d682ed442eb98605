package com.quaviza.activity.video.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.entity.VideoTopEntity;

/**
 * The video topics the user subscribed to (collected): the topic grid of NewVideoTopListAdapter, which in
 * collection mode also marks topics with videos the user has not seen yet (count above localCount).
 */
public class SubscriptionVideoListAdapter extends NewVideoTopListAdapter {

    private boolean isCollection;

    public SubscriptionVideoListAdapter(Context context, int mode, int screenWidth) {
        super(context, mode, screenWidth);
    }

    /** Collection mode shows the "updated" mark. */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VideoTopEntity entity, int position) {
        super.onBindDefaultViewHolder(holder, entity, position);
        if (holder instanceof VideoTopHolder && entity != null) {
            ((VideoTopHolder) holder).mVideoUpdate.setVisibility(isCollection && entity.isUpdate() ? View.VISIBLE : View.GONE);
        }
    }
}
