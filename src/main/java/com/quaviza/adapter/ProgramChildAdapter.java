/*
 * Renders a mixed feed of section headers, articles and program tiles, choosing each row's layout
 * from the entity's own latest type. getItemViewType and bindView share the type numbers, and
 * onBindHolder dispatches on the same numbers after checking the entity's class. Header rows carry
 * a more link whose click opens a screen chosen from the header's fields, using the Activity kept
 * from construction.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.activity.LatestArticleMenuActivity;
import com.quaviza.activity.LatestArticleVideoActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.LatestTop;
import com.quaviza.entity.ProgramMenu;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ProgramChildAdapter extends BaseArrayRecyclerAdapter<LatestEntity> implements View.OnClickListener {
    private int programPicHeight;
    private Activity activity;

    public ProgramChildAdapter(Activity activity) {
        this.activity = activity;
        // Tile image height is a third of the screen width, by integer division, minus 10
        // converted through DensityUtil.dip2px; a 1000-pixel screen gives a third of 333 before
        // that margin is taken off.
        programPicHeight = activity.getResources().getDisplayMetrics().widthPixels / 3 - DensityUtil.dip2px(activity, 10);
    }

    @Override
    public void onBindHolder(final ViewHolder holder, LatestEntity entity, int position) {
        int itemViewType = getItemViewType(position);
        // Types 3 and 4 have layouts in bindView but get no binding here, and an entity whose
        // class does not match its type is left unbound.
        switch (itemViewType) {
            case -1:
                if (entity != null && entity instanceof LatestTop) {
                    onBindTitle(holder, (LatestTop) entity, position);
                }
                break;
            case 0:
                if (entity != null && entity instanceof Channel) {
                    onBindArticle(holder, (Channel) entity);
                }
                break;
            case 1:
                if (entity != null && entity instanceof ProgramMenu) {
                    onBindProgram(holder, (ProgramMenu) entity);
                }
                break;
        }
    }

    private void onBindProgram(final ViewHolder holder, final ProgramMenu entity) {
        ImageView menu_image = holder.obtainView(R.id.menu_image);
        TextView menu_title = holder.obtainView(R.id.menu_title);
        View play_cost = holder.obtainView(R.id.play_cost);
        // The cast requires the image's parent in item_latest_programs to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menu_image.getLayoutParams();
        layoutParams.height = programPicHeight;
        menu_image.setLayoutParams(layoutParams);
        Images.getInstance().display(entity.lmpic, menu_image);
        menu_title.setText(entity.catname);
        menu_title.setMaxLines(1);
        menu_title.setLines(1);
        if (entity.playcost == 0) {
            play_cost.setVisibility(View.GONE);
        } else {
            play_cost.setVisibility(View.VISIBLE);
        }
    }


    private void onBindArticle(final ViewHolder holder, final Channel entity) {
        ImageView article_image = holder.obtainView(R.id.article_image);
        TextView article_title = holder.obtainView(R.id.article_title);
        TextView article_cat_name = holder.obtainView(R.id.article_cat_name);
        TextView article_updatetime = holder.obtainView(R.id.article_update_time);
        Images.getInstance().display(entity.getImage(), article_image);
        article_title.setText(entity.title);
        article_cat_name.setText(entity.catname);
        article_updatetime.setText(entity.updatetime);
    }

    private void onBindTitle(ViewHolder holder, LatestTop entity, int position) {
        TextView top_title = holder.obtainView(R.id.top_title);
        View divider = holder.obtainView(R.id.divider);
        TextView move_program = holder.obtainView(R.id.move);
        top_title.setText(entity.channel);
        // The header entity travels on the view's tag so the single shared onClick can read which
        // section was tapped.
        move_program.setTag(entity);
        move_program.setOnClickListener(this);
        try {
            top_title.getPaint().setFakeBoldText(false); // 一般必须设置为true才能加粗，现在设置为false
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first row has no divider above it; every later header shows one.
        if (position == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case -1:
                return R.layout.item_latest_title;
            case 0:
                return R.layout.item_latest_article;
            case 1:
                return R.layout.item_latest_programs;
            case 3:
                return R.layout.layout_recommend_viewpager;
            case 4:
                return R.layout.layout_latest_foot_view;
        }
        // Any other type returns 0 as the layout id.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        LatestEntity item = getItem(position);
        // The type comes from the entity itself, so every position must hold a non-null entity
        // before it is laid out.
        return item.getLatestType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.move:
                LatestTop tag = (LatestTop) v.getTag();
                // Checks run in order and the first match wins: a nonzero catid opens the
                // secondary program screen, else is_reader 1 the reading screen, else is_video 1
                // the video screen, else the article menu. For example catid 0, is_reader 0,
                // is_video 1 opens the video screen.
                if (tag.catid != 0) {
                    ProgramSecondaryActivity.launch(activity,tag.channel,String.valueOf(tag.catid));
                    return;
                }
                if(tag.is_reader == 1){
                    ReadArticleActivity.launch(activity);
                    return;
                }
                if(tag.is_video == 1){
                    LatestArticleVideoActivity.launch(activity);
                    return;
                }
                LatestArticleMenuActivity.launch(activity);
                break;
        }
    }
}
