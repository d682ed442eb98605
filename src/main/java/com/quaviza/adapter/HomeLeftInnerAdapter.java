/*
 * Binds Channel items into horizontal article cards, each sized from the screen's short side and
 * showing title, category, thumbnail, difficulty, duration and size. Read state comes from the
 * ReadDbAdapter singleton: when it reports a news_id as read, title and category are drawn at half
 * opacity. A full bind sets every field through onBindHolder, while a bind with any payload only
 * refreshes that opacity, so read marks can update without reloading images.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class HomeLeftInnerAdapter extends BaseArrayRecyclerAdapter<Channel> {
    /**
     * Looked up once in the constructor and queried on every full or partial bind.
     */
    private final ReadDbAdapter readDbAdapter;

    public HomeLeftInnerAdapter() {
        readDbAdapter = ReadDbAdapter.getInstance();
    }

    /**
     * Any non-empty payload means a read-state refresh only; an empty payload list falls through
     * to the base class for a full bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        if(!payloads.isEmpty()){
            TextView article_title = holder.obtainView(R.id.article_title);
            TextView article_cat_name = holder.obtainView(R.id.article_cat_name);
            Channel item = getItem(position);
            if (item != null) {
                // exit true means the news_id is recorded as read, giving alpha 0.5; false
                // restores 1.0.
                boolean exit = readDbAdapter.exit(item.news_id);
                if (exit) {
                    article_title.setAlpha(0.5f);
                    article_cat_name.setAlpha(0.5f);
                }else {
                    article_title.setAlpha(1.0f);
                    article_cat_name.setAlpha(1.0f);
                }
            }
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindHolder(ViewHolder holder, Channel entity, int position) {
        TextView article_title = holder.obtainView(R.id.article_title);
        TextView article_cat_name = holder.obtainView(R.id.article_cat_name);
        TextView mp3_time_len = holder.obtainView(R.id.mp3_time_len);
        TextView size = holder.obtainView(R.id.size);
        TextView difficulty = holder.obtainView(R.id.tvDifficulty);

        ImageView articleImageView = holder.obtainView(R.id.article_image);
        ImageView closeAd_btn = holder.obtainView(R.id.iv_close_ad);
        ImageView imageView= holder.obtainView(R.id.ivVideo);
        closeAd_btn.setVisibility(View.GONE);

        Context context=holder.itemView.getContext();
        // Width is the screen's shorter side minus 40dp, so it does not change on rotation; e.g.
        // 1080x2340 with 40dp at 120px gives 960px.
        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int minScreenWidth = Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        //卡片宽度为屏幕短边减去40dp
        lp.width = minScreenWidth - DensityUtil.dip2px(context, 40);

        // cefr_min wins over lexile; with both empty the difficulty label is hidden.
        if (!TextUtils.isEmpty(entity.cefr_min)) {
            difficulty.setVisibility(View.VISIBLE);
            difficulty.setText(entity.cefr_min);

        } else if (!TextUtils.isEmpty(entity.lexile)) {
            difficulty.setVisibility(View.VISIBLE);
            difficulty.setText(entity.lexile);

        } else {
            difficulty.setVisibility(View.GONE);
        }
        // Type 7 shows the video marker; every other type hides it, clearing a recycled card.
        if(entity.type==7){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }

        article_title.setText(entity.title);
        article_cat_name.setText(entity.catname);
        Images.getInstance().display(entity.thumb, articleImageView);
        // Visibility of the duration follows mp3size being non-empty, while the text shown is
        // mp3len.
        if (!TextUtils.isEmpty(entity.mp3size)) {
            mp3_time_len.setVisibility(View.VISIBLE);
            mp3_time_len.setText(entity.mp3len);
        } else {
            mp3_time_len.setVisibility(View.GONE);
        }
        // Hidden for an empty value or "0"; otherwise the value gets an M suffix, e.g. "3.2" shows
        // "3.2M".
        if (TextUtils.isEmpty(entity.mp3size)
                || "0".equals(entity.mp3size)) {
            size.setVisibility(View.GONE);
        } else {
            size.setVisibility(View.VISIBLE);
            size.setText(String.format("%sM", entity.mp3size));
        }
        boolean exit = readDbAdapter.exit(entity.news_id);
        if (exit) {
            article_title.setAlpha(0.5f);
            article_cat_name.setAlpha(0.5f);
        }else {
            article_title.setAlpha(1.0f);
            article_cat_name.setAlpha(1.0f);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_home_recycle_view_horizontal1;
    }
}
