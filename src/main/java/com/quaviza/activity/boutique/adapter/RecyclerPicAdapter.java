/*
 * Shows pictures at full screen width, sizing each image view's height from the picture's own
 * width and height before loading its url. The screen width is read once in the constructor and
 * reused for every row.
 */
package com.quaviza.activity.boutique.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.R;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramDetailCategory;
import com.evbedor.lib.utils.Images;

public class RecyclerPicAdapter extends BaseArrayRecyclerAdapter<ProgramDetailCategory.PicDescription> {
    /**
     * Screen width in pixels when the adapter was created; a value of 0 skips resizing.
     */
    private final int imageWight;

    public RecyclerPicAdapter(Context context) {
        imageWight = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int bindView(int viewtype) {
        return com.velviria.R.layout.item_big_pic;
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailCategory.PicDescription picDescription, int position) {
        ImageView imageView = (ImageView) holder.obtainView(R.id.image);
        if (imageWight != 0) {
            try {
                // The height keeps the picture's aspect ratio: on a 1080-pixel screen a 600x400
                // picture gets 1080*400/600 = 720.
                double h = (double) (imageWight * picDescription.height) / picDescription.width;
                // A computed height of 0 leaves the recycled layout params as they were.
                if (h != 0) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    ((RecyclerView.LayoutParams) layoutParams).height = (int) h;
                    ((RecyclerView.LayoutParams) layoutParams).width = imageWight;
                    imageView.requestLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Images.getInstance().display(picDescription.url, imageView);
    }
}
