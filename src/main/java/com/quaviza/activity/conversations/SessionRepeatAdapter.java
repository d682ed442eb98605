/*
 * Binds each conversation sentence to a row: alternating role labels, English text coloured from
 * its word results, a score badge once scored, and an expanded controller only on the row at
 * currentPosition. The activity sets currentPosition and calls notifyItemChanged on the old and
 * new rows so the controller moves.
 */
package com.quaviza.activity.conversations;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Content;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

/**
 * 类描述：列表Adapter
 */
public class SessionRepeatAdapter extends BaseArrayRecyclerAdapter<Content> {
    public SessionRepeatAdapter(Context context) {
    }

    /**
     * Selected row index, written by the activity; it starts at 0, so the first row is expanded
     * after binding.
     */
    public int currentPosition;
    /**
     * The theme colour is read once when the adapter is built and used for the selected row's
     * background.
     */
    private int backgroundInner = BaseApplication.getThemeColor(R.color.skin_background_inner);

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_session_repeat;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Content data, int position) {
        TextView userPic = holder.obtainView(R.id.user_pic);
        TextView textEn = holder.obtainView(R.id.text_en);
        TextView textCn = holder.obtainView(R.id.text_cn);
        TextView userBeans = holder.obtainView(R.id.user_beans);
        TextView tvProgress = holder.obtainView(R.id.tvProgress);
        TextView tvTips = holder.obtainView(R.id.tvTips);
        RelativeLayout controller = holder.obtainView(R.id.controller);
        RoundProgressBar record = holder.obtainView(R.id.record);
        ImageView ivPlay = holder.obtainView(R.id.iv_play);
        RoundProgressBar repeatPlay = holder.obtainView(R.id.repeat_play);

        // Child clicks for these three views go to the activity's onItemChildClick.
        holder.bindChildClick(R.id.record);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.repeat_play);

        // One-based progress, for example "3/8" for position 2 of 8 rows.
        tvProgress.setText((position + 1) + "/" + getItemCount());
        // Even rows are role A and odd rows role B, so lines alternate between the two speakers.
        if (position % 2 == 0) {
            userPic.setBackgroundResource(R.drawable.bg_rb_orange_r10);
            userPic.setText("角色A");
        } else {
            userPic.setBackgroundResource(R.drawable.bg_rb_blue_r10);
            userPic.setText("角色B");
        }

        textEn.setText(SpannableUtils.setTextForeground(data.en, data.getResult()));
        textCn.setText(data.cn);

        // A row counts as scored only when it has a word result; score1 at or above 60 gets the
        // green badge, lower the gray one.
        if (data.getResult() != null) {
            userBeans.setVisibility(View.VISIBLE);
            userBeans.setText(String.valueOf(data.score1));
            if (data.score1 >= 60) {
                userBeans.setBackgroundResource(R.drawable.svg_ic_traingle_green);
            } else {
                userBeans.setBackgroundResource(R.drawable.svg_ic_triangle_gray);
            }
        } else {
            userBeans.setVisibility(View.GONE);
        }

        if (currentPosition == position) {
            controller.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(backgroundInner);
        } else {
            controller.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
