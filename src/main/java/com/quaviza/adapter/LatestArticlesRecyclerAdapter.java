/*
 * Renders a mixed feed of LatestEntity items with one shared layout holding three sections: a
 * section header, an article row and a program row. Each bind shows only the section that matches
 * the entity's getLatestType() and hides the other two. The header wires a "more" control that
 * opens a category page, the reader page or the article menu. Article and program rows each accept
 * either real content or a RecommendPic promotion, which gets a close icon that opens
 * VipNoAdsDialog. Article rows are dimmed when ReadDbAdapter reports the news id as already read.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.activity.LatestArticleMenuActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.dialog.VipNoAdsDialog;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.LatestTop;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class LatestArticlesRecyclerAdapter extends BaseArrayRecyclerAdapter<LatestEntity> {
    /**
     * Read-history store taken from its singleton in the constructor and queried on every Channel
     * article bind.
     */
    private final ReadDbAdapter readDbAdapter;

    public LatestArticlesRecyclerAdapter() {
        super(2);
        readDbAdapter = ReadDbAdapter.getInstance();
    }

    @Override
    public int bindView(int type) {
        // One layout serves every view type, so all three sections exist in each holder and
        // onBindHolder switches between them by visibility.
        return R.layout.item_latest_articles_new;
    }

    @Override
    public void onBindHolder(ViewHolder holder, LatestEntity entity, int position) {
        View top = holder.obtainView(R.id.top_layout);
        View article = holder.obtainView(R.id.article_layout);
        View menu = holder.obtainView(R.id.menu_layout);
        // -1 selects the header, 0 the article row, 1 the program row; each case sets the
        // visibility of all three sections because the holder may last have shown a different
        // type.
        switch (entity.getLatestType()) {
            case -1: {
                top.setVisibility(View.VISIBLE);
                article.setVisibility(View.GONE);
                menu.setVisibility(View.GONE);
                bindTopView(holder, entity);
                break;
            }
            case 0: {
                article.setVisibility(View.VISIBLE);
                top.setVisibility(View.GONE);
                menu.setVisibility(View.GONE);
                bindArticleView(holder, entity);
                break;
            }
            case 1: {
                menu.setVisibility(View.VISIBLE);
                top.setVisibility(View.GONE);
                article.setVisibility(View.GONE);
                bindMenuView(holder, entity);
                break;
            }
        }
    }

    private void bindMenuView(ViewHolder holder, LatestEntity entity) {
        if (entity != null) {
            ImageView menuImage = (ImageView) holder.obtainView(R.id.menu_image);
            ImageView ivVipType = (ImageView) holder.obtainView(R.id.ivVipType);
            TextView menuTitle = (TextView) holder.obtainView(R.id.menu_title);
            TextView menuDesc = (TextView) holder.obtainView(R.id.menu_desc);
            TextView menuNum = (TextView) holder.obtainView(R.id.menu_num);
            TextView menuUpdateTime = (TextView) holder.obtainView(R.id.menu_update_time);
            final ImageView iv_close_ad = (ImageView) holder.obtainView(R.id.iv_close_ad);
            // Hidden at the start of each bind and shown again only for a RecommendPic, so a
            // reused holder does not keep the close icon from an earlier promotion.
            iv_close_ad.setVisibility(View.GONE);

            if (entity instanceof ProgramMenu) {
                ProgramMenu programMenu = (ProgramMenu) entity;
                menuNum.setVisibility(View.VISIBLE);
                Images.getInstance().display(programMenu.lmpic, menuImage);
                menuTitle.setText(programMenu.catname);
                menuDesc.setText(programMenu.articleTitle);
                // The episode count goes into a fixed format; for example num 12 gives "12集".
                menuNum.setText(String.format("%s集", programMenu.num));
                menuUpdateTime.setText(programMenu.updatetime);
                // vip_type picks the badge: 0 hides it, while 1 and 3 each show a different
                // drawable.
                switch (programMenu.vip_type) {
                    case 0:
                        ivVipType.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivVipType.setVisibility(View.VISIBLE);
                        ivVipType.setImageResource(R.drawable.ic_badge_vip2);
                        break;
                    case 3:
                        ivVipType.setVisibility(View.VISIBLE);
                        ivVipType.setImageResource(R.drawable.ic_badge_baijin2);
                        break;
                }
            } else if (entity instanceof RecommendPic) {
                RecommendPic recommendPic = (RecommendPic) entity;
                menuTitle.setText(recommendPic.title);
                menuNum.setVisibility(View.GONE);
                ivVipType.setVisibility(View.GONE);
                menuUpdateTime.setText(recommendPic.brand);
                // A promotion reuses the program row: the description slot holds a fixed label,
                // the update-time slot shows the brand, and the episode count and badge are
                // hidden.
                menuDesc.setText("广告");
                Images.getInstance().display(recommendPic.banner, menuImage);
                iv_close_ad.setVisibility(View.VISIBLE);
                iv_close_ad.setOnClickListener(v -> {
                    new VipNoAdsDialog(menuDesc.getContext()).show();
                });
            }
        }
    }

    private void bindTopView(ViewHolder holder, final LatestEntity entity) {
        // A type -1 entity that is not a LatestTop leaves the header section visible but unbound.
        if (!(entity instanceof LatestTop)) {
            return;
        }
        final LatestTop latestTop = (LatestTop) entity;
        TextView title = (TextView) holder.obtainView(R.id.top_title);
        TextView move = (TextView) holder.obtainView(R.id.move);
        title.setText(latestTop.channel);
        move.setOnClickListener(v -> {
            Context context = v.getContext();
            // A non-zero catid takes precedence and opens that category's page with the channel as
            // title; otherwise is_reader == 1 opens the reader page, and everything else opens the
            // article menu.
            if (latestTop.catid != 0) {
                ProgramSecondaryActivity.launch(context, latestTop.channel, String.valueOf(latestTop.catid));
            } else if (latestTop.is_reader == 1) {
                ReadArticleActivity.launch(context);
            } else {
                LatestArticleMenuActivity.launch(context);
            }
        });
    }

    private void bindArticleView(ViewHolder holder, LatestEntity entity) {
        ImageView image = (ImageView) holder.obtainView(R.id.article_image);
        TextView title = (TextView) holder.obtainView(R.id.article_title);
        TextView catName = (TextView) holder.obtainView(R.id.article_cat_name);
        TextView updateTime = (TextView) holder.obtainView(R.id.article_update_time);
        final ImageView iv_close_ad = (ImageView) holder.obtainView(R.id.iv_close_ad);
        // Reset before the null check, so even a null entity leaves no close icon from a previous
        // bind.
        iv_close_ad.setVisibility(View.GONE);
        if (entity != null) {
            if (entity instanceof Channel){
                Channel channel = (Channel) entity;
                Images.getInstance().display(channel.getImage(), image);
                title.setText(channel.title);
                catName.setText(channel.catname);
                updateTime.setText(channel.updatetime);

                // Alpha is set in both branches because recycled views keep the previous item's
                // alpha; an article already recorded as read is drawn at half opacity.
                if (readDbAdapter.exit(channel.news_id)) {
                    title.setAlpha(0.5f);
                    catName.setAlpha(0.5f);
                } else {
                    title.setAlpha(1);
                    catName.setAlpha(1);
                }
            }else if (entity instanceof RecommendPic){
                RecommendPic recommendPic = (RecommendPic) entity;
                title.setText(recommendPic.title);
                catName.setText(recommendPic.brand);
                // Full opacity is restored here as well, since the holder may last have been
                // dimmed for a read Channel.
                title.setAlpha(1);
                catName.setAlpha(1);
                updateTime.setText("广告");
                Images.getInstance().display(recommendPic.banner, image);
                iv_close_ad.setVisibility(View.VISIBLE);
                iv_close_ad.setOnClickListener(v -> {
                    new VipNoAdsDialog(iv_close_ad.getContext()).show();
                });
            }


        }
    }
}
