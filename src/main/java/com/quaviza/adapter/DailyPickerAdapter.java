/*
 * Binds article channels into horizontal home list rows. Each row shows the title, category,
 * difficulty label, date and thumbnail, and a video marker for type 7. Articles already recorded
 * in the read database are dimmed. Every branch sets visibility or alpha in both directions,
 * because recycled holders would otherwise keep the previous channel's state.
 */
package com.quaviza.adapter;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class DailyPickerAdapter extends BaseArrayRecyclerAdapter<Channel> {
    /**
     * A single database helper fetched once per adapter and used on every bind to check whether a
     * news_id has been read.
     */
    private final ReadDbAdapter readDbAdapter = ReadDbAdapter.getInstance();

    @Override
    public void onBindHolder(ViewHolder viewHolder, Channel channel, int position) {
        TextView textviewtitle = (TextView) viewHolder.obtainView(R.id.article_title);
        TextView textviewcatname = (TextView) viewHolder.obtainView(R.id.article_cat_name);
        TextView textviewdatetime = (TextView) viewHolder.obtainView(R.id.article_update_time);
        ImageView imageview = (ImageView) viewHolder.obtainView(R.id.article_image);
        ImageView ivCloseAd = (ImageView) viewHolder.obtainView(R.id.iv_close_ad);
        ImageView ivVideo = (ImageView) viewHolder.obtainView(R.id.ivVideo);
        TextView tvDifficulty = (TextView) viewHolder.obtainView(R.id.tvDifficulty);

        // The close-ad icon is always hidden in this list.
        ivCloseAd.setVisibility(View.GONE);
        if (channel.type == 7) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        textviewtitle.setText(channel.title);
        // The difficulty label prefers cefr_min, falls back to lexile, and is hidden when both are
        // empty.
        if (!TextUtils.isEmpty(channel.cefr_min)) {
            tvDifficulty.setVisibility(View.VISIBLE);
            tvDifficulty.setText(channel.cefr_min);
        } else if (!TextUtils.isEmpty(channel.lexile)) {
            tvDifficulty.setVisibility(View.VISIBLE);
            tvDifficulty.setText(channel.lexile);
        } else {
            tvDifficulty.setVisibility(View.GONE);
        }
        // With a level title the label reads level•catname, for example a level "A" and category
        // "News" give "A•News".
        if (!TextUtils.isEmpty(channel.level_title)) {
            textviewcatname.setText(channel.level_title + "•" + channel.catname);
        } else {
            textviewcatname.setText(channel.catname);
        }

        // The date is shown only in portrait orientation, but its text is still set in landscape.
        if (BaseApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            textviewdatetime.setVisibility(View.VISIBLE);
        } else {
            textviewdatetime.setVisibility(View.GONE);
        }
        textviewdatetime.setText(TimeUtils.getMMdd2(channel.dateline));
        Images.getInstance().display(channel.thumb, imageview);
        // Read articles draw their title and category at half opacity. Unread ones are reset to
        // full opacity so a recycled row does not stay dimmed.
        if (readDbAdapter.exit(channel.news_id)) {
            textviewtitle.setAlpha(0.5f);
            textviewcatname.setAlpha(0.5f);
        } else {
            textviewtitle.setAlpha(1f);
            textviewcatname.setAlpha(1f);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_home_recycle_view_horizontal;
    }
}
