/*
 * Renders a mixed feed in which each LatestEntity reports a type that picks one of three sections
 * inside the same item_latest_articles row: a header, an article or a program menu. bindView shows
 * the matching section, hides the other two, and hands the row to one bind helper, which casts the
 * entity to its concrete class and fills that section's views. Header rows also get a click
 * handler on their more view, which opens one of three screens depending on the header's fields.
 */
package com.quaviza.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.activity.LatestArticleMenuActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.LatestTop;
import com.quaviza.entity.ProgramMenu;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class LatestArticlesAdapter extends MyBaseAdapter<LatestEntity> {

    public LatestArticlesAdapter(@NonNull Context context, ArrayList<LatestEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_latest_articles;
    }

    @Override
    protected void bindView(View convertView, LatestEntity entity, int position) {
        View topLayout = ViewHolder.get(convertView, R.id.top_layout);
        View articleLayout = ViewHolder.get(convertView, R.id.article_layout);
        View menuLayout = ViewHolder.get(convertView, R.id.menu_layout);
        // -1: 顶部标题, 0: 文章, 1: 节目菜单
        switch (entity.getLatestType()) {
            case -1:
                topLayout.setVisibility(View.VISIBLE);
                articleLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                bindLatestTop(convertView, entity);
                break;
            case 0:
                articleLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                bindChannel(convertView, entity);
                break;
            case 1:
                menuLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                articleLayout.setVisibility(View.GONE);
                bindProgramMenu(convertView, entity);
                break;
        }
    }

    private void bindProgramMenu(View convertView, LatestEntity entity) {
        // Returns without touching the views when the entity is not a ProgramMenu, so the type
        // code and the concrete class must agree.
        if (entity == null || !(entity instanceof ProgramMenu)) {
            return;
        }
        final ProgramMenu menu = (ProgramMenu) entity;
        ImageView menuImage = ViewHolder.get(convertView, R.id.menu_image);
        TextView menuTitle = ViewHolder.get(convertView, R.id.menu_title);
        TextView menuDesc = ViewHolder.get(convertView, R.id.menu_desc);
        TextView menuNum = ViewHolder.get(convertView, R.id.menu_num);
        TextView menuUpdateTime = ViewHolder.get(convertView, R.id.menu_update_time);

        ImageLoader.getInstance().displayImage(menu.lmpic, menuImage);
        menuTitle.setText(menu.catname);
        menuDesc.setText(menu.articleTitle);
        // Appends the 集 suffix to the episode count, so a num of 12 shows as 12集.
        menuNum.setText(String.format("%s集", menu.num));
        menuUpdateTime.setText(menu.updatetime);
    }

    private void bindLatestTop(View convertView, LatestEntity entity) {
        if (entity == null || !(entity instanceof LatestTop)) {
            return;
        }
        final LatestTop top = (LatestTop) entity;
        TextView latestTitle = ViewHolder.get(convertView, R.id.top_title);
        TextView move = ViewHolder.get(convertView, R.id.move);
        latestTitle.setText(top.channel);
        // A new listener is set on each bind and captures this row's header, so a recycled row
        // opens the screen for the item it now shows.
        move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0跳转到菜单分类列表界面，1跳转到ReadArticleActivity
                if (top.catid != 0) {
                    // The category id is checked before the reader flag: catid 5 with is_reader 1
                    // still opens the secondary program screen, with catid passed as the string
                    // "5". Only catid 0 falls through to the reader check, and there any is_reader
                    // other than 1 opens the latest article menu.
                    ProgramSecondaryActivity.launch(context, top.channel, String.valueOf(top.catid));
                } else if (top.is_reader == 1) {
                    ReadArticleActivity.launch(context);
                } else {
                    LatestArticleMenuActivity.launch(context);
                }
            }
        });
    }

    private void bindChannel(View convertView, LatestEntity entity) {
        if (entity == null || !(entity instanceof Channel)) {
            return;
        }
        // Article rows take their image through getImage, then show the title, the category name
        // and the update time.
        Channel channel = (Channel) entity;
        ImageView articleImage = ViewHolder.get(convertView, R.id.article_image);
        TextView articleTitle = ViewHolder.get(convertView, R.id.article_title);
        TextView articleCatName = ViewHolder.get(convertView, R.id.article_cat_name);
        TextView articleUpdateTime = ViewHolder.get(convertView, R.id.article_update_time);
        //加载图片
        ImageLoader.getInstance().displayImage(channel.getImage(), articleImage);
        articleTitle.setText(channel.title);
        articleCatName.setText(channel.catname);
        articleUpdateTime.setText(channel.updatetime);
    }
}
