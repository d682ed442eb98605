package com.quaviza.activity.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Grid of video topics (albums): cover, title, number of videos and learners, and the VIP and finished
 * marks. Item width is half the given width, and the cover height follows from it, as in
 * NewVideoListAdapter.
 */
public class NewVideoTopListAdapter extends OSCBaseRecyclerAdapter<VideoTopEntity> {
    private final int itemWidth;

    public NewVideoTopListAdapter(Context context, int mode, int screenWidth) {
        super(context, mode);
        itemWidth = screenWidth / 2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list1, parent, false);
        VideoTopHolder holder = new VideoTopHolder(v);
        ViewGroup.LayoutParams lp = holder.mCategoryPic.getLayoutParams();
        int height = itemWidth * 3 / 5;
        if (lp != null && lp.height != height) {
            lp.height = height;
            holder.mCategoryPic.setLayoutParams(lp);
        }
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VideoTopEntity entity, int position) {
        if (!(holder instanceof VideoTopHolder) || entity == null) return;
        VideoTopHolder h = (VideoTopHolder) holder;
        Images.getInstance().display(entity.thumb, h.mCategoryPic);
        h.mCategoryTitle.setText(entity.title);
        h.mCount.setText(entity.getV_num() + "个视频");
        h.mCategoryTime.setText(entity.getHits() + "人学习");
        h.isFinish.setVisibility(entity.is_finish == 1 ? View.VISIBLE : View.GONE);
        h.mIsVip.setVisibility(entity.is_vip == 1 ? View.VISIBLE : View.GONE);
        h.mVideoTag.setVisibility(View.GONE);
        h.mCourseLevel.setVisibility(View.GONE);
        h.mSource.setVisibility(View.GONE);
        h.mVideoUpdate.setVisibility(View.GONE);
    }

    static class VideoTopHolder extends RecyclerView.ViewHolder {
        RoundedImageView mCategoryPic;
        TextView mCourseLevel;
        TextView mCategoryTime;
        TextView mCategoryTitle;
        TextView mSource;
        TextView mCount;
        View isFinish;
        View mVideoTag;
        View mIsVip;
        View mVideoUpdate;

        VideoTopHolder(View v) {
            super(v);
            mCategoryPic = v.findViewById(R.id.category_pic);
            mCourseLevel = v.findViewById(R.id.course_level);
            mCategoryTime = v.findViewById(R.id.category_time);
            mCategoryTitle = v.findViewById(R.id.category_title);
            mSource = v.findViewById(R.id.source);
            mCount = v.findViewById(R.id.tvCount);
            isFinish = v.findViewById(R.id.isFinish);
            mVideoTag = v.findViewById(R.id.video_tag);
            mIsVip = v.findViewById(R.id.is_vip);
            mVideoUpdate = v.findViewById(R.id.video_update);
        }
    }
}
