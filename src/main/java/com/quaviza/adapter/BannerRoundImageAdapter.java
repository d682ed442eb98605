/*
 * Builds banner page holders around rounded images that fill the parent and are center-cropped,
 * with the corner radius given in dp. Binding images to holders is left to subclasses.
 */
package com.quaviza.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.evbedor.lib.utils.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerRoundImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {
    /**
     * Corner radius in dp, 8 unless the second constructor passes another value.
     */
    private int cornerRadius = 8;

    public BannerRoundImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    public BannerRoundImageAdapter(List<T> mDatas, int cornerRadius) {
        super(mDatas);
        this.cornerRadius = cornerRadius;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Converted to pixels through DensityUtil.dip2px when each holder is created, so every
        // page gets the same radius.
        imageView.setCornerRadius(DensityUtil.dip2px(imageView.getContext(), cornerRadius));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
