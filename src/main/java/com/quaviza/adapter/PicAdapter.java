/*
 * Shows each picture description as a full-width list row: the URL goes to the shared Images
 * loader, then the image view is resized to screen width while keeping the picture's own
 * width-to-height ratio.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import cn.smssdk.R;

import com.quaviza.entity.ProgramDetailCategory;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class PicAdapter extends MyBaseAdapter<ProgramDetailCategory.PicDescription> {
    private final int imageWight;

    public PicAdapter(Context context, ArrayList<ProgramDetailCategory.PicDescription> mData) {
        super(context, mData);
        imageWight = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected int getLayoutId() {
        return com.velviria.R.layout.item_big_pic;
    }

    @Override
    protected void bindView(View view, ProgramDetailCategory.PicDescription value, int position) {

        ImageView viewById = ViewHolder.get(view, R.id.image);
        Images.getInstance().display(value.url, viewById);
        if(imageWight==0){
            return;
        }
        try {
            double width = imageWight;
            // The height scales by the same factor as the width, in floating point: a 540 by 300
            // picture on a 1080-pixel screen gives (1080 / 540) * 300 = 600.
            double height = (width / value.width) * value.height;
            if (height != 0) {
                // Exceptions here, such as a failing cast of the layout params, are caught so the
                // row still shows the image at its unresized size.
                AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) viewById.getLayoutParams();
                layoutParams.height = (int) height;
                layoutParams.width = imageWight;
                viewById.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
