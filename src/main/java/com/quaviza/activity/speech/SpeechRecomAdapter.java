/*
 * Binds recommended ProgramMenu items as rows showing a thumbnail loaded from videothumb and the
 * catname as the title.
 */
package com.quaviza.activity.speech;

import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class SpeechRecomAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu recommendPic, int position) {
        ImageView pic = (ImageView) holder.obtainView(R.id.category_pic);
        TextView title = (TextView) holder.obtainView(R.id.category_title);
        // The shared Images loader receives the thumbnail URL and the target view and handles the
        // loading.
        Images.getInstance().display(recommendPic.videothumb, pic);
        title.setText(recommendPic.catname);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_speech_recom;
    }
}
