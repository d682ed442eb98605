/*
 * Binds program menus and recommended-picture ads into one row layout with two modes, fixed at
 * construction. In big-image mode only a large picture with an optional membership badge shows;
 * otherwise the default container shows a thumbnail, title and details, filled differently for
 * programs, for program entries flagged as web ads, and for recommended pictures. Both data
 * branches set the visibility of every optional view, since rows are reused.
 */
package com.quaviza.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.dialog.VipNoAdsDialog;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

public class ProgramMenuRecycleAdapter extends BaseArrayRecyclerAdapter<IKekeAd> {
    /**
     * When true every item must be a ProgramMenu, because big-image binding casts without
     * checking.
     */
    private boolean showBigImag;

    public ProgramMenuRecycleAdapter(boolean showBigImag) {
        this.showBigImag = showBigImag;
    }

    @Override
    public void onBindHolder(ViewHolder holder, IKekeAd mData, int position) {
        RelativeLayout default_container =(RelativeLayout) holder.obtainView(R.id.default_container);
        ImageView imageBig = holder.obtainView(R.id.imageBig);
        ImageView ivVip = holder.obtainView(R.id.ivVip);
        if (showBigImag) {
            default_container.setVisibility(View.GONE);
            imageBig.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageBig.getLayoutParams();
            // Margins of 8 converted through DensityUtil.dip2px are applied on both the start and
            // end sides.
            layoutParams.setMarginEnd(DensityUtil.dip2px(imageBig.getContext(), 8));
            layoutParams.setMarginStart(DensityUtil.dip2px(imageBig.getContext(), 8));
            Images.getInstance().display(((ProgramMenu) mData).vip_lmpic, imageBig);
            // vip_type 1 and 2 pick different corner badges; any other value hides it.
            if(((ProgramMenu) mData).vip_type==1){
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.drawable.ic_vip_zhuanxiang);
            }else if(((ProgramMenu) mData).vip_type==2){
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.drawable.ic_changxue_zhuanxiang);
            }else{
                ivVip.setVisibility(View.GONE);
            }
            // Big-image mode stops here, leaving the default container's views unbound.
            return;
        }
        // Hidden in default mode, where membership shows through program_tag instead.
        ivVip.setVisibility(View.GONE);
        default_container.setVisibility(View.VISIBLE);
        imageBig.setVisibility(View.GONE);
        ImageView image = (ImageView) holder.obtainView(cn.smssdk.R.id.image);
        TextView title = (TextView) holder.obtainView(cn.smssdk.R.id.title);
        TextView tvDifficulty = (TextView) holder.obtainView(R.id.tvDifficulty);
        TextView chapter = (TextView) holder.obtainView(R.id.chapter);
        TextView subscribe = (TextView) holder.obtainView(R.id.subscribe);
        TextView updatetime = (TextView) holder.obtainView(R.id.updatetime);
        ImageView program_tag = (ImageView) holder.obtainView(R.id.program_tag);
        View play_cost = holder.obtainView(R.id.play_cost);
        ImageView ivCloseAd = holder.obtainView(R.id.iv_close_ad);
        ivCloseAd.setOnClickListener(view -> {
            new VipNoAdsDialog(ivCloseAd.getContext()).show();
        });
        if (mData instanceof ProgramMenu) {
            ProgramMenu programMenu = (ProgramMenu)mData;
            // Difficulty prefers cefr_min, falls back to lexile, and hides when both are empty or
            // null.
            if (!TextUtils.isEmpty(programMenu.cefr_min)) {
                tvDifficulty.setVisibility(View.VISIBLE);
                tvDifficulty.setText(programMenu.cefr_min);
            } else if (!TextUtils.isEmpty(programMenu.lexile)) {
                tvDifficulty.setVisibility(View.VISIBLE);
                tvDifficulty.setText(programMenu.lexile);
            } else {
                tvDifficulty.setVisibility(View.GONE);
            }
            Images.getInstance().display(programMenu.lmpic, image);
            title.setText(programMenu.catname);
            ivCloseAd.setOnClickListener(ad -> {
                new VipNoAdsDialog(ivCloseAd.getContext()).show();
            });
            // is_web 1 turns a program entry into an ad row: subscribe stays INVISIBLE so it still
            // takes space, chapter shows the ad intro, the time slot reads 广告 and the close button
            // appears, opening the VIP no-ads dialog.
            if(programMenu.is_web == 1){
                subscribe.setVisibility(View.INVISIBLE);
                chapter.setText(programMenu.ad_intro);
                updatetime.setText("广告");
                ivCloseAd.setVisibility(View.VISIBLE);
            }else{
                subscribe.setVisibility(View.VISIBLE);
                chapter.setText(String.format("章节：%s", programMenu.num));
                subscribe.setText(String.format("已订阅：%s", programMenu.guanzhu));
                updatetime.setText(String.format("更新时间：%s", programMenu.updatetime));
                ivCloseAd.setVisibility(View.GONE);
            }
            if (programMenu.playcost != 0) {
                play_cost.setVisibility(View.VISIBLE);
            } else {
                play_cost.setVisibility(View.GONE);
            }
            // With vip_type 0 the tag shows only for type 5 or higher, with its drawable cleared
            // to null; vip_type 1 and 3 show their badges; any other value, including 2, hides it.
            if(programMenu.vip_type==0){
                if (programMenu.type >= 5) {
                    program_tag.setImageDrawable(null);
                    program_tag.setVisibility(View.VISIBLE);
                } else {
                    program_tag.setVisibility(View.GONE);
                }
            }else if(programMenu.vip_type==1){
                program_tag.setVisibility(View.VISIBLE);
                program_tag.setImageResource(R.drawable.ic_badge_vip2);
            }else if(programMenu.vip_type==3){
                program_tag.setVisibility(View.VISIBLE);
                program_tag.setImageResource(R.drawable.ic_badge_baijin2);
            }else{
                program_tag.setVisibility(View.GONE);
            }
        } else if (mData instanceof RecommendPic) {
            // Recommended pictures reuse the slots: brand fills the time field and 广告 fills the
            // chapter, while every program-only view is hidden and the close button shown.
            RecommendPic recommendPic=(RecommendPic)mData;
            title.setText(recommendPic.title);
            updatetime.setText(recommendPic.brand);
            chapter.setText("广告");
            program_tag.setVisibility(View.GONE);
            tvDifficulty.setVisibility(View.GONE);
            play_cost.setVisibility(View.GONE);
            subscribe.setVisibility(View.GONE);
            ivCloseAd.setVisibility(View.VISIBLE);
            Images.getInstance().display(recommendPic.banner, image);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_program_menu;
    }
}
