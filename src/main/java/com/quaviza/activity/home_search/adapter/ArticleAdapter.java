/*
 * Binds search-result articles into rows with an optional thumbnail, a title whose keyword matches
 * are highlighted, a category subtitle and a membership badge. The caller supplies the keyword
 * through setKeyword, and it is read on each bind.
 */
package com.quaviza.activity.home_search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ArticleAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {

    /**
     * Starts as null until setKeyword is called, and it is passed to keywordsHighlight as it
     * stands.
     */
    public String keyword;

    public ArticleAdapter() {
        super(2);
    }

    /**
     * Only stores the value, so rows already on screen show the old highlight until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_free_article;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem entity, int position) {
        bindMenuView(holder, entity);
    }

    private void bindMenuView(BaseRecyclerAdapter.ViewHolder holdView, ProgramDetailItem program_menu) {
        ImageView ivVipType = (ImageView) holdView.obtainView(R.id.ivVipType);
        ImageView menu_image = (ImageView) holdView.obtainView(R.id.menu_image);
        TextView menu_title = (TextView) holdView.obtainView(R.id.menu_title);
        TextView tvSubtitle = (TextView) holdView.obtainView(R.id.tvSubtitle);
        // TextUtils.isEmpty treats both null and "" as no thumbnail, and the image view is then
        // removed from layout with GONE.
        if (!TextUtils.isEmpty(program_menu.thumb)) {
            menu_image.setVisibility(View.VISIBLE);
            Images.getInstance().display(program_menu.thumb, menu_image);
        } else {
            menu_image.setVisibility(View.GONE);
        }
        menu_title.setText(SpannableUtils.keywordsHighlight(program_menu.title, keyword));
        tvSubtitle.setText(program_menu.catname);

        // vip_type 3 and 1 show different badges and 0 hides the badge. Any other value leaves the
        // badge view as the row's previous binding left it.
        switch (program_menu.vip_type) {
            case 3:
                ivVipType.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.ic_badge_baijin2);
                break;
            case 1:
                ivVipType.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.ic_badge_vip2);
                break;
            case 0://非会员
                ivVipType.setVisibility(View.GONE);
                break;
        }
    }
}
