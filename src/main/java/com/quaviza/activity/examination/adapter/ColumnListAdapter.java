/*
 * Binds each exam column into a row showing its name, a finished/total count and a round numbered
 * badge. Badges are built lazily in onBindHolder and kept in a list indexed by adapter position.
 * The first ten positions take colours from a fixed palette and later positions take a random
 * palette entry. Because built badges are reused, a position keeps its colour across rebinds.
 */
package com.quaviza.activity.examination.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dao.exam.ExamColumnList;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.widget.textdrawable.TextDrawable;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ColumnListAdapter extends BaseArrayRecyclerAdapter<ExamColumnList> {
    /**
     * Ten packed colour ints. Position n below ten uses entry n; any later position picks one of
     * the ten at random.
     */
    private final int[] serColors = new int[]{-10894624, -11157130, -1475203, -11301671, -1598647, -12084260, -11091293, -1606500, -7830050, -1080240};
    // Number badges cached per position
    private List<TextDrawable> list;
    public ColumnListAdapter() {
        list = new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        // Row id is the column's own id rather than its position.
        return getItem(position).getColumnId();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_striaining_classfy;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ExamColumnList entity, int position) {
        if (entity == null) {
            return;
        }
        ImageView iv = (ImageView) holder.obtainView(R.id.iv_sernum);
        TextView name = (TextView) holder.obtainView(R.id.tv_title);
        TextView level = (TextView) holder.obtainView(R.id.tv_ranking);

        name.setText(entity.getName());
        // For example, finishCount 3 and totalCount 10 display as "3/10".
        level.setText(String.format(Locale.getDefault(), "%d/%d", entity.getFinishCount(), entity.getTotalCount()));
        try {
            TextDrawable drawable;
            // Reuses the badge made the first time this position was bound, so a random colour
            // stays fixed on rebinds. The cache index always matches the position; slots for
            // positions not yet bound hold null.
            if (position < list.size() && list.get(position) != null) {
                drawable = list.get(position);
            } else {
                final int color;
                // Position 4 takes serColors[4]; position 12 is past the palette and gets a random
                // entry instead.
                if (position < serColors.length) {
                    color = serColors[position];
                } else {
                    color = serColors[new Random().nextInt(serColors.length)];
                }
                // The badge label is 1-based, so position 0 shows "1".
                TextDrawable builder = TextDrawable.builder().buildRound((position + 1) + "", color);
                // Pads with nulls so that set(position) stays in range. With size 2 and position
                // 5, four nulls fill indices 2 to 5, then index 5 is replaced.
                while (list.size() <= position) {
                    list.add(null);
                }
                list.set(position, builder);
                drawable = builder;
            }
            iv.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
