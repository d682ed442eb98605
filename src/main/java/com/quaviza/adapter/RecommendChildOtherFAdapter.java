/*
 * Binds a mixed article list in which each IKekeAd row is either a Channel article or a
 * RecommendPic advert, both drawn in one shared item layout. Because rows are recycled, each
 * branch sets the visibility of the optional views itself. Read state comes from ReadDbAdapter and
 * offline state from ArticleManager's cache. The two title colours are read from the theme once,
 * when the adapter is built.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.RecommendPic;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class RecommendChildOtherFAdapter extends MyBaseAdapter<IKekeAd> {
    private ReadDbAdapter readDbAdapter;
    private boolean isTopView;
    private int normalItemTextColor;
    private int readItemTextColor;

    public RecommendChildOtherFAdapter(Context context, ArrayList<IKekeAd> data) {
        this(context, data, false);
    }

    /**
     * isTopView turns on the top marker for the first row only; the two-argument constructor
     * leaves it off.
     */
    public RecommendChildOtherFAdapter(Context context, ArrayList<IKekeAd> data, boolean isTopView) {
        super(context, data);
        this.isTopView = isTopView;
        this.readDbAdapter = ReadDbAdapter.getInstance();
        normalItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        readItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_articles;
    }

    @Override
    protected void bindView(View convertView, IKekeAd item, int position) {
        TextView title = ViewHolder.get(convertView, R.id.item_title);
        View topView = ViewHolder.get(convertView, R.id.topView);
        TextView catName = ViewHolder.get(convertView, R.id.list_cat);
        TextView date = ViewHolder.get(convertView, R.id.list_date);
        TextView num = ViewHolder.get(convertView, R.id.click_num);
        TextView ad = ViewHolder.get(convertView, R.id.tv_ad);
        View isOffline = ViewHolder.get(convertView, R.id.isOffline);
        ImageView headIconView = ViewHolder.get(convertView, R.id.newsHead);
        if (item instanceof Channel) {
            Channel info = (Channel) item;
            ad.setVisibility(View.GONE);
            if (position == 0 && isTopView) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
            title.setText(info.title);
            /**设置浏览与未浏览颜色*/
            if (readDbAdapter.exit(info.news_id))
                title.setTextColor(readItemTextColor);
            else
                title.setTextColor(normalItemTextColor);

            // The cache check runs inside try, so any exception from building the path or checking
            // the cache just hides the offline marker instead of breaking the row.
            try {
                if (ArticleManager.isCached(ArticleManager.extractPath(info.playurl,1))) {
                    isOffline.setVisibility(View.VISIBLE);
                } else {
                    isOffline.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                isOffline.setVisibility(View.GONE);
            }

            catName.setText(info.catname);
            date.setText(info.updatetime);

            num.setVisibility(View.VISIBLE);
            // A missing or "0" hit count hides the counter; any other string is shown as given.
            if (TextUtils.isEmpty(info.hits) || "0".equals(info.hits))
                num.setVisibility(View.GONE);
            else {
                num.setText("" + info.hits);
                num.setVisibility(View.VISIBLE);
            }
            // Without a thumbnail the image view is set to gone, so a recycled row never keeps an
            // old picture; otherwise the image is loaded through Images.
            if (TextUtils.isEmpty(info.thumb)) {
                headIconView.setVisibility(View.GONE);
            } else {
                headIconView.setVisibility(View.VISIBLE);
                Images.getInstance().display(info.thumb, headIconView);
            }

        } else if (item instanceof RecommendPic) {
            // Adverts always use the unread colour and show the ad label and banner. They put the
            // brand where the date goes, blank the category, and hide the counter and the offline
            // marker.
            RecommendPic info = (RecommendPic) item;
            title.setText(info.title);
            title.setTextColor(normalItemTextColor);
            topView.setVisibility(View.GONE);
            isOffline.setVisibility(View.GONE);
            catName.setText("");

            date.setText(info.brand);
            ad.setVisibility(View.VISIBLE);
            num.setVisibility(View.GONE);
            headIconView.setVisibility(View.VISIBLE);
            Images.getInstance().display(info.banner, headIconView);
        }
    }
}
