/*
 * Binds video review rows with a thumbnail, the title, a score shown both as a rating bar and as
 * text, how many people finished the video, and its date string, all read straight from each
 * VideoEntity. It has only one row layout, whatever the view type.
 */
package com.quaviza.activity.review.video.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.widget.IrregularRatingBar;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class VideoReviewAdapter extends BaseArrayRecyclerAdapter<VideoEntity> {


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoEntity videoEntity, int pos) {
        ImageView videoPic = holder.obtainView(R.id.video_pic);
        IrregularRatingBar rate = holder.obtainView(R.id.ratingBar);
        TextView title = holder.obtainView(R.id.video_title);
        TextView score = holder.obtainView(R.id.video_score);
        TextView personCount = holder.obtainView(R.id.person_count);
        TextView time = holder.obtainView(cn.smssdk.R.id.time);

        // Thumbnail loading is handed to the shared image loader, which is given the thumb value
        // and the target view.
        Images.getInstance().display(videoEntity.thumb, videoPic);
        title.setText(videoEntity.title);
        rate.setScore(videoEntity.point);
        // The same point value feeds the rating bar and the label, e.g. 4 shows as "4分".
        score.setText(MessageFormat.format("{0}分", videoEntity.point));
        personCount.setText(MessageFormat.format("{0}人已学完", videoEntity.num));
        time.setText(videoEntity.dateline);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_video_review_list;
    }
}
