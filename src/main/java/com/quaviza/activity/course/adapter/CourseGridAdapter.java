/*
 * Builds course video cards for a RecyclerView from VideoEntity items, sizing each card from the
 * shorter screen side and filling its image, title, source, duration, level and badges. The public
 * needShowLeve flag is read on every bind. It decides which entity field drives the finished badge
 * and whether the level label is shown, so changing it only affects cards bound afterwards.
 */
package com.quaviza.activity.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class CourseGridAdapter extends OSCBaseRecyclerAdapter<VideoEntity> {
    /**
     * Index 0 is never returned by getLevelText, because levels below 1 are clamped to index 1.
     */
    private final static String[] LEVEL = {"", "容易", "偏易", "适中", "偏难", "困难"};
    public boolean needShowLeve = true;

    public CourseGridAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_course, parent, false);
        return new CourseGridViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final VideoEntity courseEntity, int position) {
        if (holder instanceof CourseGridViewHolder) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMarginStart(Utils.dp2px(8));
            // Two fifths of the shorter screen side after three 8dp gaps, using integer division.
            // For example, with 1080 px and 8dp = 24 px, (1080 - 72) / 5 * 2 = 201 * 2 = 402 px.
            holder.itemView.getLayoutParams().width = (Math.min(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext)) - Utils.dp2px(8) * 3) / 5 * 2;
            CourseGridViewHolder gridViewHolder = (CourseGridViewHolder) holder;
            // Keeps the picture near 16:9 with truncating division: a 402 px card gives 402 / 16 *
            // 9 = 25 * 9 = 225 px.
            gridViewHolder.mCategoryPic.getLayoutParams().height = holder.itemView.getLayoutParams().width / 16 * 9;
            Images.getInstance().display(courseEntity.thumb, gridViewHolder.mCategoryPic);
            gridViewHolder.mCategoryTitle.setText(courseEntity.title);
            // An empty or null source falls back to the album name.
            if (TextUtils.isEmpty(courseEntity.source)) {
                gridViewHolder.mSource.setText(courseEntity.album_name);
            } else {
                gridViewHolder.mSource.setText(courseEntity.source);
            }
            // With the flag on, the finished badge follows is_finish == 1. With it off, the badge
            // follows status == 2 and the level label is hidden, although its text is still set
            // below.
            if (needShowLeve) {
                gridViewHolder.isFinish.setVisibility(courseEntity.is_finish == 1 ? View.VISIBLE : View.GONE);
                gridViewHolder.mCourseLevel.setVisibility(View.VISIBLE);
            } else {
                if (courseEntity.status == 2) {
                    gridViewHolder.isFinish.setVisibility(View.VISIBLE);
                } else {
                    gridViewHolder.isFinish.setVisibility(View.GONE);
                }
                gridViewHolder.mCourseLevel.setVisibility(View.GONE);
            }
            gridViewHolder.mCourseLevel.setText(getLevelText(courseEntity.level));
            gridViewHolder.mCategoryTime.setText(courseEntity.length);
            gridViewHolder.mIsVip.setVisibility(courseEntity.is_vip == 1 ? View.VISIBLE : View.GONE);
            gridViewHolder.mVideoTag.setVisibility(View.GONE);
        }
    }

    /**
     * Clamps any level into indexes 1 to 5: level 0 or a negative level gives LEVEL[1], level 3
     * gives LEVEL[3], and level 9 gives LEVEL[5].
     */
    private String getLevelText(int level) {
        return LEVEL[level >= LEVEL.length ? LEVEL.length - 1 : (level < 1 ? 1 : level)];
    }

    /**
     * Looks up each child view once, when the card is inflated, so that binding only sets values.
     */
    static class CourseGridViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mCategoryPic;
        TextView mCategoryTitle;
        TextView mCategoryTime;
        TextView mSource;
        TextView mCourseLevel;
        View isFinish;
        View mVideoTag;
        View mIsVip;

        CourseGridViewHolder(View view) {
            super(view);
            mCategoryPic = view.findViewById(R.id.category_pic);
            mCourseLevel = view.findViewById(R.id.course_level);
            mCategoryTime = view.findViewById(R.id.category_time);
            mCategoryTitle = view.findViewById(R.id.category_title);
            mSource = view.findViewById(R.id.source);
            isFinish =view.findViewById(R.id.isFinish);
            mVideoTag = view.findViewById(R.id.video_tag);
            mIsVip= view.findViewById(R.id.is_vip);
        }
    }
}
