/*
 * Binds search-result articles into item_new_articles views: the title is rendered as HTML,
 * category and update time are shown, the click-count view is hidden, and a cover image appears
 * only when one is given.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.SearchArticleDetails;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

/**
 * 搜索文章适配器
 */
public class SearchArticleAdapter extends MyBaseAdapter<SearchArticleDetails> {

    public SearchArticleAdapter(Context context, ArrayList<SearchArticleDetails> mData) {
        super(context, mData);
    }

    @Override
    protected void bindView(View v, SearchArticleDetails item, int position) {
        TextView item_title = ViewHolder.get(v, R.id.item_title);
        TextView item_cat = ViewHolder.get(v, R.id.list_cat);
        TextView item_date = ViewHolder.get(v, R.id.list_date);
        ImageView newsHead = ViewHolder.get(v, R.id.newsHead);
        // The shared layout has a click counter that search results do not fill, so it is hidden
        // on every bind.
        ViewHolder.get(v, R.id.click_num).setVisibility(View.GONE);

        item_cat.setText(item.getCatname());
        item_title.setText(Html.fromHtml(item.getTitle()));
        item_date.setText(item.getUpdatetime());

        // Visibility is set in both branches because list views are reused; an empty lmpic hides
        // the image, otherwise it is center-cropped and loaded through Images.
        if (TextUtils.isEmpty(item.getLmpic())) {
            newsHead.setVisibility(View.GONE);
        } else {
            newsHead.setVisibility(View.VISIBLE);
            newsHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Images.getInstance().display(item.getLmpic(), newsHead);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_articles;
    }


}
