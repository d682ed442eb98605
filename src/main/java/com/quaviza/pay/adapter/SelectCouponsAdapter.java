/*
 * Binds coupon rows in one of two modes chosen at construction. With type 0, the rows form a pick
 * list where the row at currentSelectItem is checked. Any other type hides the check box and
 * styles rows by pageType: faded for pageType 0, otherwise full opacity with a use button for
 * active coupons. With type 1, a list holding exactly one coupon reports no items.
 */
package com.quaviza.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.pay.entity.CouponsEntity;
import com.velviria.R;

public class SelectCouponsAdapter extends BaseArrayRecyclerAdapter<CouponsEntity> {
    private final int type;
    private final int pageType;
    private final int colorOrange;
    private final int colorWhite;
    private final int colorRed;
    /**
     * A value of -1 means nothing has been picked yet and -2 means the user cleared the pick.
     * SelectCouponsDialog auto-selects the first row only in the -1 case.
     */
    private int currentSelectItem = -1;

    public SelectCouponsAdapter(int type, int pageType) {
        super(type == 1 ? 2 : 0);
        this.type = type;
        this.pageType = pageType;
        colorOrange = BaseApplication.getThemeColor(R.color.orange_neutral);
        colorWhite = BaseApplication.getThemeColor(R.color.white);
        colorRed = BaseApplication.getThemeColor(R.color.red_neutral);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_select_coupons;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CouponsEntity vouchersBean, int position) {
        TextView titleLeft = holder.obtainView(R.id.title_left);
        TextView title = holder.obtainView(R.id.title);
        TextView time = holder.obtainView(R.id.time);
        TextView desc = holder.obtainView(R.id.desc);
        View background = holder.obtainView(R.id.background);
        ImageView image = holder.obtainView(R.id.image);
        CheckBox checkBox = holder.obtainView(R.id.is_checked);
        View goUse = holder.obtainView(R.id.go_use);
        // Pattern 1 shows the price divided by 100 as an amount coupon, and every other pattern
        // shows the rebate as a discount coupon.
        if (vouchersBean.pattern == 1) {
            titleLeft.setText((vouchersBean.price / 100) + "元\n优惠券");
        } else {
            titleLeft.setText(vouchersBean.rebate + "折\n优惠券");
        }
        title.setText(vouchersBean.title);
        desc.setText(vouchersBean.des);
        // Falls back to useTag when no date text is given.
        if(!TextUtils.isEmpty(vouchersBean.dateDes)) time.setText(vouchersBean.dateDes);
        else time.setText(vouchersBean.useTag);
        if (type == 0) {
            goUse.setVisibility(View.GONE);
            checkBox.setChecked(currentSelectItem == position);
            title.setTextColor(colorWhite);
            titleLeft.setTextColor(colorWhite);
        } else {
            checkBox.setVisibility(View.GONE);
            // pageType 0 dims the background and image to 12% opacity. The date turns orange only
            // when its text contains the marker word, and red otherwise.
            if (pageType == 0) {
                goUse.setVisibility(View.GONE);
                background.setAlpha(.12f);
                image.setAlpha(.12f);
                title.setTextColor(colorOrange);
                titleLeft.setTextColor(colorOrange);
                if (!TextUtils.isEmpty(vouchersBean.dateDes) && vouchersBean.dateDes.contains("使用")) {
                    time.setTextColor(colorOrange);
                } else {
                    time.setTextColor(colorRed);
                }
            } else {
                if (vouchersBean.active == 0) {
                    goUse.setVisibility(View.GONE);
                } else {
                    goUse.setVisibility(View.VISIBLE);
                }
                background.setAlpha(1f);
                image.setAlpha(1f);
                title.setTextColor(colorWhite);
                titleLeft.setTextColor(colorWhite);
                time.setTextColor(colorWhite);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // A lone coupon is hidden in type 1 mode, while in type 0 mode counts pass through
        // unchanged.
        if (type == 1 && count == 1) count = 0;
        return count;
    }

    public int getCurrentSelectItem() {
        return currentSelectItem;
    }

    // Selecting the already selected item clears the selection (-2)
    public void setCurrentSelectItem(int currentSelectItem) {
        if (this.currentSelectItem == currentSelectItem) this.currentSelectItem = -2;
        else this.currentSelectItem = currentSelectItem;
        // Redraws every row so the old and new check boxes both update. For example, with row 3
        // selected, passing 3 gives -2 and passing 1 gives 1.
        notifyDataSetChanged();
    }
}
