/*
 * Binds a numbered list of STrainingClassEntity items. Each row shows its rank as a round
 * TextDrawable, along with its name, participant count and finished-out-of-total count. Item ids
 * come from the entity's column id whenever the entity exists.
 */
package com.quaviza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.STrainingClassEntity;
import com.quaviza.widget.textdrawable.TextDrawable;
import com.velviria.R;

import java.util.Random;

public class STrainingClassfyAdapter extends BaseArrayRecyclerAdapter<STrainingClassEntity> {

    public static final int[] serColors = new int[]{
            0xFF59C2E0,
            0xFF55C176,
            0xFFE97D7D,
            0xFF538CD9,
            0xFFE79B49,
            0xFF479BDC,
            0xFF56C2A3,
            0xFFE77C9C,
            0xFF8885DE,
            0xFFEF8450
    };

    @Override
    public void onBindHolder(ViewHolder holder, STrainingClassEntity item, int position) {
        if (item == null) return;
        ImageView iv_sernum = (ImageView) holder.obtainView(R.id.iv_sernum);
        TextView tv_title = (TextView) holder.obtainView(R.id.tv_title);
        TextView tv_desc = (TextView) holder.obtainView(R.id.tv_desc);
        TextView tv_ranking = (TextView) holder.obtainView(R.id.tv_ranking);
        int color;
        // The first ten positions take fixed colours from serColors, while later positions draw a
        // random one on every bind, so their colour can change when the row is rebound. For
        // example, position 0 shows "1" on 0xFF59C2E0, while position 12 shows "13" on any of the
        // ten.
        if (position < serColors.length) {
            color = serColors[position];
        } else {
            color = serColors[new Random().nextInt(serColors.length)];
        }
        TextDrawable drawable = TextDrawable.builder().buildRound(position + 1 + "", color);
        try {
            iv_sernum.setImageDrawable(drawable);
        } catch (Exception e) {

        }

        tv_title.setText("" + item.getName());
        tv_desc.setText(String.format("已做题:%d人", item.getPersoncount()));
        // Shows progress as finished over total; for example, 3 finished of 20 gives "3/20".
        tv_ranking.setText(String.format("%d/%d", item.getFinishcount(), item.getSubjectcount()));
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_striaining_classfy;
    }

    @Override
    public long getItemId(int position) {
        STrainingClassEntity data = getData(position);
        if (data != null) return data.getColumnid();
        return super.getItemId(position);
    }


}
