package com.quaviza.activity.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.lib.utils.Images;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.velviria.R;

import java.text.MessageFormat;

/**
 * Rows of the followed video albums (my courses → videos). A null entry at the end of the list is
 * drawn as the footer with the album total. In collection mode a row also shows how many videos
 * were added since the album was last opened (count - localCount).
 */
public class SubscriptionVideoListAdapter extends OSCBaseRecyclerAdapter<VideoTopEntity> {
    private static final int VIEW_TYPE_BOTTOM_COUNT = 10;
    private final int itemWidth;
    private boolean collection;

    public SubscriptionVideoListAdapter(Context context, int mode, int itemWidth) {
        super(context, mode);
        this.itemWidth = itemWidth;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == VIEW_TYPE_NORMAL && getItem(position) == null) {
            return VIEW_TYPE_BOTTOM_COUNT;
        }
        return type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_BOTTOM_COUNT) {
            return new BottomHolder(inflater.inflate(R.layout.item_bottom_course_count, parent, false));
        }
        View v = inflater.inflate(R.layout.item_my_course, parent, false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && itemWidth > 0 && lp.width != itemWidth) {
            lp.width = itemWidth;
            v.setLayoutParams(lp);
        }
        return new AlbumHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VideoTopEntity entity, int position) {
        if (holder instanceof BottomHolder) {
            // The footer itself is not an album, so it is left out of the total.
            ((BottomHolder) holder).title.setText(MessageFormat.format("共{0}个专辑", getCount() - 1));
            return;
        }
        if (!(holder instanceof AlbumHolder) || entity == null) return;
        AlbumHolder h = (AlbumHolder) holder;
        Images.getInstance().display(entity.thumb, h.icon);
        h.title.setText(entity.title);
        String info = MessageFormat.format("共{0}个视频", entity.count);
        int updated = entity.count - entity.localCount;
        if (collection && updated > 0) {
            info += MessageFormat.format(" · 更新{0}个", updated);
        }
        h.info.setText(info);
        h.delete.setVisibility(View.GONE);
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView info;
        View delete;

        AlbumHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.program_icon);
            title = v.findViewById(R.id.program_title);
            info = v.findViewById(R.id.program_info);
            delete = v.findViewById(R.id.btnDelete);
        }
    }

    static class BottomHolder extends RecyclerView.ViewHolder {
        TextView title;

        BottomHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
        }
    }
}
