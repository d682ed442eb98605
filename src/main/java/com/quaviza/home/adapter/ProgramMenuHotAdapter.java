/*
 * Binds a list of ad-capable items into rows of one shared layout, in one of two modes fixed when
 * the adapter is built. In big-image mode every row shows only a large picture and an optional
 * badge; otherwise a row shows a cover, title and detail lines. onCreateItemView sizes the big
 * picture once per created view. onBindHolder then sets the visibility of every view it touches,
 * so that a recycled holder shows nothing left over from the previous item. The close button on ad
 * rows opens a dialog.
 */
package com.quaviza.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.VipNoAdsDialog;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ProgramMenuHotAdapter extends BaseArrayRecyclerAdapter<IKekeAd> {
    /**
     * Chosen once in the constructor and never changed, so all rows of one adapter use the same
     * mode.
     */
    private boolean showBigImag;

    public ProgramMenuHotAdapter(boolean showBigImag) {
        this.showBigImag = showBigImag;
    }

    @Override
    public void onCreateItemView(View itemView) {
        // Runs once per inflated row rather than per bind: on a tablet the big image is 170dp
        // tall, on other devices 125dp, converted to pixels for the device density.
        if (showBigImag) {
            View imageBig = itemView.findViewById(R.id.imageBig);
            ViewGroup.LayoutParams layoutParams = imageBig.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(imageBig.getContext(), ScreenUtils.isPad(imageBig.getContext()) ? 170 : 125);
            imageBig.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IKekeAd iKekeAd, int position) {
        RelativeLayout defaultContainer = holder.obtainView(R.id.default_container);
        ImageView imageBig = holder.obtainView(R.id.imageBig);
        ImageView ivVip = holder.obtainView(R.id.ivVip);
        // This branch casts straight to ProgramMenu and reads its own picture field and vip_type
        // rather than the cover and text fields.
        if (showBigImag) {
            defaultContainer.setVisibility(View.GONE);
            imageBig.setVisibility(View.VISIBLE);
            Images.getInstance().display(((ProgramMenu) iKekeAd).vip_lmpic, imageBig);
            // vip_type 1 and 2 pick different badge drawables; any other value, 0 included, hides
            // the badge.
            if (((ProgramMenu) iKekeAd).vip_type == 1) {
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.drawable.ic_vip_zhuanxiang);
            } else if (((ProgramMenu) iKekeAd).vip_type == 2) {
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.drawable.ic_changxue_zhuanxiang);
            } else ivVip.setVisibility(View.GONE);
            // Returning early leaves the default container's text unbound, which is fine because
            // that container was just hidden.
            return;
        }
        // The badge and big image belong only to big-image mode, so they are hidden here in case
        // this holder last showed a big-image row.
        ivVip.setVisibility(View.GONE);
        defaultContainer.setVisibility(View.VISIBLE);
        imageBig.setVisibility(View.GONE);
        ImageView image = holder.obtainView(R.id.image);
        TextView title = holder.obtainView(R.id.title);
        TextView chapter = holder.obtainView(R.id.chapter);
        TextView subscribe = holder.obtainView(R.id.subscribe);
        TextView updatetime = holder.obtainView(R.id.updatetime);
        ImageView program_tag = holder.obtainView(R.id.program_tag);
        View play_cost = holder.obtainView(R.id.play_cost);
        final ImageView closeAd = holder.obtainView(R.id.iv_close_ad);
        // Registered before the type checks, so ad rows of either type get the dialog on tap.
        closeAd.setOnClickListener(v -> new VipNoAdsDialog(closeAd.getContext()).show());
        if (iKekeAd instanceof ProgramMenu) {
            ProgramMenu programMenu = (ProgramMenu) iKekeAd;
            Images.getInstance().display(programMenu.lmpic, image);
            title.setText(programMenu.catname);
            closeAd.setOnClickListener(v -> new VipNoAdsDialog(closeAd.getContext()).show());
            // is_web == 1 marks a ProgramMenu shown as an ad: the subscribe line becomes
            // INVISIBLE, keeping its space, the chapter line carries the ad intro and the close
            // button appears.
            if (programMenu.is_web == 1) {
                subscribe.setVisibility(View.INVISIBLE);
                chapter.setText(programMenu.ad_intro);
                updatetime.setText("广告");
                closeAd.setVisibility(View.VISIBLE);
            } else {
                subscribe.setVisibility(View.VISIBLE);
                chapter.setText(String.format("章节：%s", programMenu.num));
                subscribe.setText(String.format("已订阅：%s", programMenu.guanzhu));
                updatetime.setText(String.format("更新时间：%s", programMenu.updatetime));
                closeAd.setVisibility(View.GONE);
            }
            // Any non-zero playcost shows the play_cost marker, whatever its sign or size.
            if (programMenu.playcost != 0) play_cost.setVisibility(View.VISIBLE);
            else play_cost.setVisibility(View.GONE);
            // Only types 5 and above get the program tag; for example type 4 hides it and type 6
            // shows it.
            if (programMenu.type >= 5) {
                program_tag.setVisibility(View.VISIBLE);
            } else {
                program_tag.setVisibility(View.GONE);
            }
        } else if (iKekeAd instanceof RecommendPic) {
            RecommendPic pic = (RecommendPic) iKekeAd;
            title.setText(pic.title);
            updatetime.setText(pic.brand);
            chapter.setText("广告");
            program_tag.setVisibility(View.GONE);
            play_cost.setVisibility(View.GONE);
            subscribe.setVisibility(View.GONE);
            closeAd.setVisibility(View.VISIBLE);
            Images.getInstance().display(pic.banner, image);
        }

    }

    @Override
    public int bindView(int viewtype) {
        // Every view type inflates this same layout, which must therefore hold both the default
        // container and the big image.
        return R.layout.item_hot_program_menu;
    }
}
