/*
 * Fills a fixed list of 150 rows. Row 0 is a header. Every later row uses a right or left image
 * layout by odd or even position and shows one of ten background pictures, chosen by position
 * modulo 10.
 */
package com.quaviza.phonetic.adapter;

import android.widget.ImageView;

import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

public class BackgroundAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header row has no image to bind, so it returns before looking up imageView.
        if (position == 0) return;
        ImageView imageView = holder.obtainView(R.id.imageView);
        // For example, position 23 gives 3 and map_pic_03. Positions 10, 20, 30 and so on give 0
        // and map_pic_10.
        switch (position % 10) {
            case 0:
                imageView.setImageResource(R.drawable.map_pic_10);
                break;
            case 1:
                imageView.setImageResource(R.drawable.map_pic_01);
                break;
            case 2:
                imageView.setImageResource(R.drawable.map_pic_02);
                break;
            case 3:
                imageView.setImageResource(R.drawable.map_pic_03);
                break;
            case 4:
                imageView.setImageResource(R.drawable.map_pic_04);
                break;
            case 5:
                imageView.setImageResource(R.drawable.map_pic_05);
                break;
            case 6:
                imageView.setImageResource(R.drawable.map_pic_06);
                break;
            case 7:
                imageView.setImageResource(R.drawable.map_pic_07);
                break;
            case 8:
                imageView.setImageResource(R.drawable.map_pic_08);
                break;
            case 9:
                imageView.setImageResource(R.drawable.map_pic_09);
                break;
        }
    }

    @Override
    public int getItemViewType(int viewType) {
        if (viewType == 0) {
            return 10;
        }
        return viewType % 2;
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            // Type 10 uses the header layout, type 1 the right-image layout and type 0 the
            // left-image layout.
            case 10:
                return R.layout.item_t5_module_bg_head_0;
            default:
                return viewType == 1 ? R.layout.item_background_image_right : R.layout.item_background_image_left;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data held by the adapter.
        return 150;
    }
}
