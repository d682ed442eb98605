/*
 * Binds recommended-video cards in a recycler list. Each card is sized from a width given at
 * construction, and the duration strip gets a bottom margin. A card shows the title, shows the
 * duration only when it is not the string "0", and shows the left view only for items flagged
 * isFrist.
 */
package com.quaviza.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quaviza.entity.ProgramDetailItem;
import com.velviria.R;

public class VideoRecommednAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {

    /**
     * The reference width for card sizing, in the pixel units used by layout params.
     */
    int width;
    int margin;

    public VideoRecommednAdapter(int width, int margin) {
        this.width = width;
        this.margin = margin;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_video_recommend;
    }

    @Override
    public void onBindHolder(ViewHolder holder, ProgramDetailItem item, int position) {


        RelativeLayout rl_conten = (RelativeLayout) holder.obtainView(R.id
                .rl_content);
        LinearLayout ll_show_time = (LinearLayout) holder.obtainView(R.id
                .ll_show_time);

        ViewGroup.LayoutParams layoutParams = rl_conten.getLayoutParams();
        // The card is 129/360 of the width with an 80:129 aspect ratio, using integer division.
        // For example, a width of 1080 gives a card 387 wide and 240 tall.
        layoutParams.width = width * 129 / 360;
        layoutParams.height = layoutParams.width * 80 / 129;
        rl_conten.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) ll_show_time.getLayoutParams();

        layoutParams1.bottomMargin = margin;

        ll_show_time.setLayoutParams(layoutParams1);

        View left = holder.obtainView(R.id.left);

        holder.setText(R.id.tv_name, item.title);
        // Only the exact string "0" hides the duration strip; any other value is shown as-is in
        // tv_duration.
        if (item.mp3len.equals("0")) {
            ll_show_time.setVisibility(View.GONE);
        } else {
            ll_show_time.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_duration, item.mp3len);
        }

        if (item.isFrist) {
            left.setVisibility(View.VISIBLE);
        } else {
            left.setVisibility(View.GONE);
        }
    }
}
