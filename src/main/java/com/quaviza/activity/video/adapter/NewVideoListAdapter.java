/*
 * Fills a list of video cards with a thumbnail, duration, a title with the search keyword
 * highlighted, a finished mark, a difficulty label, a VIP badge and the source. The thumbnail
 * height is fixed once per holder from half the screen width, and every other field is set on each
 * bind from the VideoEntity. The keyword and isHideVipTag are read at bind time, so a change shows
 * only on rows bound afterwards.
 */
package com.quaviza.activity.video.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewVideoListAdapter extends OSCBaseRecyclerAdapter<VideoEntity> {
    /**
     * Index 0 is never returned, because getLevelText clamps levels into the range 1 to 5.
     */
    private static final String[] LEVEL = {"", "容易", "偏易", "适中", "偏难", "困难"};
    private final ColorStateList level1Color;
    private final ColorStateList level2Color;
    public boolean isHideVipTag = false;
    private int itemWidth;
    private String keyword;

    public NewVideoListAdapter(Context context, int mode, int screenWidth) {
        super(context, mode);
        // Each card is taken as half the screen width, and this width is used only to derive the
        // thumbnail height.
        itemWidth = screenWidth / 2;
        level1Color = ColorStateList.valueOf(0xffff5455);
        level2Color = ColorStateList.valueOf(0xffd93d42);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private ColorStateList getLevelColor(int level) {
        if (level <= 3) {
            return level1Color;
        }
        return level2Color;
    }

    @Override
    public long getItemId(int position) {
        VideoEntity entity = getItem(position);
        // A missing entity reports -1 instead of an id.
        if (entity == null) return -1;
        return entity.id;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int mode) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        VideoListHolder holder = new VideoListHolder(v);
        // The height is three fifths of the card width: a 1080-pixel screen gives a card 540 wide
        // and 540 * 3 / 5 = 324 high.
        int height = itemWidth * 3 / 5;
        // The cast requires the thumbnail's parent in item_video_list to be a RelativeLayout. The
        // params are set only when the height differs.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.mCategoryPic.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            holder.mCategoryPic.setLayoutParams(lp);
        }
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, VideoEntity entity, int position) {
        if (holder instanceof VideoListHolder) {
            VideoListHolder h = (VideoListHolder) holder;
            Images.getInstance().display(entity.thumb, h.mCategoryPic);
            h.mCategoryTime.setText(entity.length);
            h.mCategoryTitle.setText(SpannableUtils.keywordsHighlight(entity.title, keyword));
            // Only is_finish equal to 1 shows the finished mark, and any other value hides it.
            h.isFinish.setVisibility(entity.is_finish == 1 ? View.VISIBLE : View.GONE);
            h.mCourseLevel.setText(getLevelText(entity.level));
            // The tag view is hidden on every bind.
            h.mVideoTag.setVisibility(View.GONE);
            // The badge needs both a VIP entity and the hide flag turned off.
            h.mIsVip.setVisibility(entity.isVip() == 1 && !isHideVipTag ? View.VISIBLE : View.GONE);
            // A null or empty source hides its view. The else branch must make the view visible
            // again, since a recycled holder may have it hidden.
            if (TextUtils.isEmpty(entity.source)) {
                h.mSource.setVisibility(View.GONE);
            } else {
                h.mSource.setVisibility(View.VISIBLE);
                h.mSource.setText(entity.source);
            }
        }
    }

    private String getLevelText(int level) {
        // Out-of-range levels are clamped: 0 or any negative maps to 1, and 9 maps to 5, the last
        // index of LEVEL.
        if (level < 1) {
            level = 1;
        }
        int len = LEVEL.length;
        if (level >= len) {
            level = len - 1;
        }
        return LEVEL[level];
    }

    static class VideoListHolder extends RecyclerView.ViewHolder {
        RoundedImageView mCategoryPic;
        TextView mCourseLevel;
        TextView mCategoryTime;
        TextView mCategoryTitle;
        TextView mSource;
        View isFinish;
        View mVideoTag;
        View mIsVip;

        VideoListHolder(View v) {
            super(v);
            mCategoryPic = v.findViewById(R.id.category_pic);
            mCourseLevel = v.findViewById(R.id.course_level);
            mCategoryTime = v.findViewById(R.id.category_time);
            mCategoryTitle = (TextView) v.findViewById(R.id.category_title);
            mSource = v.findViewById(R.id.source);
            isFinish = v.findViewById(R.id.isFinish);
            mVideoTag = v.findViewById(R.id.video_tag);
            mIsVip = v.findViewById(R.id.is_vip);
        }
    }

}
