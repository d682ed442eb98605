/*
 * Shows a list of IProgramWeiClass items in three forms, chosen by each item's getItemType value.
 * Type 0 is a section header whose "more" link opens a category screen, and type 1 is a program
 * row with a price label and a cached thumbnail. Any other type uses the header layout, and type 2
 * wires its four shortcut buttons to this adapter's own onClick.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.quaviza.activity.LatestArticleMenuActivity;
import com.quaviza.activity.WeiClassroomSecondaryActivity;
import com.quaviza.entity.IProgramWeiClass;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class WeiClassroomAdapter extends BaseArrayRecyclerAdapter<IProgramWeiClass> implements View.OnClickListener {

    private Context context;

    public WeiClassroomAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {


        // Adds nothing to the base count; the header layout is just another item in the data.
        return super.getItemCount();
    }


    @Override
    public void onBindHolder(final ViewHolder holder, final IProgramWeiClass iProgram, int position) {
        if (getItemViewType(position) == 0) {

            TextView top_title = holder.obtainView(R.id.top_title);
            TextView move = holder.obtainView(R.id.move);
            top_title.setText(iProgram.getCatName());
            move.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Category id 0 opens the latest-article menu; any other id opens the
                    // secondary screen for that id.
                    if (iProgram.getCatId() != 0) {
                        WeiClassroomSecondaryActivity.launch(context, iProgram.getCatName(), String.valueOf(iProgram.getCatId()));
                    } else {
                        LatestArticleMenuActivity.launch(context);
                    }
                }
            });
        } else if (getItemViewType(position) == 1) {
            ImageView menu_image = holder.obtainView(R.id.menu_image);
            TextView menu_title = holder.obtainView(R.id.menu_title);
            TextView menu_guanzhu = holder.obtainView(R.id.menu_guanzhu);
            TextView cost_tv = holder.obtainView(R.id.cost_tv);

            menu_title.setText(iProgram.getProgramMenu().catname);
            menu_guanzhu.setText(iProgram.getProgramMenu().guanzhu);
            // playcost > 0 shows the price with a currency sign, -1 shows the purchased label, and
            // any other value (0 or other negatives) shows the free label.
            if (iProgram.getProgramMenu().playcost > 0) {
                cost_tv.setText("￥" + iProgram.getProgramMenu().price);
            } else if (-1 == iProgram.getProgramMenu().playcost) {
                cost_tv.setText("已购");
            } else {
                cost_tv.setText("免费");
            }
            // The tag holds the model of the last load that finished on this view, so an unchanged
            // thumbnail skips a reload when a row is rebound.
            if (menu_image.getTag() == null || !menu_image.getTag().toString().equals(iProgram.getProgramMenu().videothumb)) {
                // Cleared first, so a recycled view does not keep an old URL that would match
                // while the new load is still pending.
                menu_image.setTag(null);
                Images.getInstance().display(iProgram.getProgramMenu().videothumb, menu_image, 0, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (target instanceof BitmapImageViewTarget) {
                            ImageView view = ((BitmapImageViewTarget) target).getView();
                            if (view != null) {
                                // The model is stored on failure as well, so a failed URL is not
                                // requested again on later binds of the same view.
                                view.setTag(model);
                            }
                        }
                        // Returning false lets Glide go on and set the error placeholder on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (target instanceof BitmapImageViewTarget) {
                            ImageView view = ((BitmapImageViewTarget) target).getView();
                            if (view != null) {
                                view.setTag(model);
                            }
                        }
                        // Returning false lets Glide set the bitmap on the view as usual.
                        return false;
                    }
                });
            }
        } else if (getItemViewType(position) == 2) {
            TextView top_spoken_english = holder.obtainView(R.id.top_spoken_english);
            TextView top_basic_english = holder.obtainView(R.id.top_basic_english);
            TextView top_cet = holder.obtainView(R.id.top_cet);
            TextView top_nce = holder.obtainView(R.id.top_nce);
            // Each shortcut is told apart in onClick by its view id.
            top_spoken_english.setOnClickListener(this);
            top_basic_english.setOnClickListener(this);
            top_cet.setOnClickListener(this);
            top_nce.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // Each shortcut opens the secondary screen with a fixed title and a fixed category id
        // string; other ids do nothing.
        switch (v.getId()) {
            case R.id.top_spoken_english:
                WeiClassroomSecondaryActivity.launch(context, "英语口语", "16021");
                break;
            case R.id.top_basic_english:
                WeiClassroomSecondaryActivity.launch(context, "少儿英语", "16023");
                break;
            case R.id.top_cet:
                WeiClassroomSecondaryActivity.launch(context, "四六级", "16028");
                break;
            case R.id.top_nce:
                WeiClassroomSecondaryActivity.launch(context, "新概念英语", "16026");
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public int bindView(int viewType) {
        // Only 0 and 1 have their own layouts; every other type falls through to the header
        // layout.
        if (viewType == 0) {
            return R.layout.item_wei_class_title;
        } else if (viewType == 1) {
            return R.layout.item_wei_class_content;
        } else {
            return R.layout.head_wei_classroom;
        }

    }
}
