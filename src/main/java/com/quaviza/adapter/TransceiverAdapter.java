/*
 * Binds a list row with the entity's thumbnail, title and description, plus a collect icon whose
 * image reflects the isCollect flag. The click listener comes from the caller. The entity is
 * stored as the icon's tag, so the listener can read it back from the clicked view with getTag.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.TransceiverEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class TransceiverAdapter extends MyBaseAdapter<TransceiverEntity> {

    /**
     * A single listener, passed in through the constructor, is shared by every row's collect icon.
     */
    private View.OnClickListener onClickListener;

    public TransceiverAdapter(Context context, ArrayList<TransceiverEntity> mData, View.OnClickListener onClickListener) {
        super(context, mData);

        this.onClickListener = onClickListener;
    }

    @Override
    protected void bindView(View v, final TransceiverEntity item, int pos) {
        ImageView icon = ViewHolder.get(v, R.id.iv_icon);
        TextView title = ViewHolder.get(v, R.id.tv_title);
        TextView desc = ViewHolder.get(v, R.id.tv_desc);
        ImageView collect = ViewHolder.get(v, R.id.iv_collect);

        Images.getInstance().display(item.getThumb(), icon);
        title.setText(item.getTitle());
        desc.setText(item.getDescription());
        // The tag and the icon image are both set on every bind. A reused row view therefore never
        // keeps the previous item's values.
        collect.setTag(item);
        collect.setOnClickListener(onClickListener);
        if (item.isCollect) {
            collect.setImageResource(R.drawable.collect_yes);
        } else {
            collect.setImageResource(R.drawable.collect_no);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_transceiver_list;
    }
}
