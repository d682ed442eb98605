/*
 * Binds one user's history records to rows whose layout and score format depend on the type given
 * at construction. bindView picks the same layout for every row from that type. onBindHolder fills
 * in the title, category, date, time used and score, and binds the delete button only for type 0.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.SwipeMenuLayout;

import java.text.MessageFormat;

import org.apache.commons.lang.time.FastDateFormat;

public class HistoryListAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    private final int type;
    /**
     * Created once per adapter and reused for every row that is bound.
     */
    private final FastDateFormat dateFormat;

    HistoryListAdapter(int type) {
        super(2);
        this.type = type;
        this.dateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem model, int position) {
        final TextView title = (TextView) holder.obtainView(R.id.title);
        final TextView categoryName = (TextView) holder.obtainView(com.velviria.R.id.category_name);
        final TextView time = (TextView) holder.obtainView(R.id.time);
        final TextView pointDesc = (TextView) holder.obtainView(com.velviria.R.id.use_time);
        final TextView point = (TextView) holder.obtainView(com.velviria.R.id.point);
        final TextView pointSuffix = (TextView) holder.obtainView(com.velviria.R.id.point_desc);
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.obtainView(com.velviria.R.id.swipe_layout);
        final View deleteView = holder.obtainView(com.velviria.R.id.btnDelete);

        // Only type 0 rows route their delete button to the activity's onItemChildClick.
        if (type == 0) {
            holder.bindChildClick(deleteView);
        }

        title.setText(model.title);
        categoryName.setText(model.catname);
        // examTime is read as seconds. The long literal makes the product long, so the value
        // cannot overflow int before it is formatted as year-month-day.
        time.setText(dateFormat.format(model.examTime * 1000L));
        pointDesc.setText(MessageFormat.format("耗时  {0}", TimeUtils.getFormatTime(model.usedTime)));
        // Type 0 shows the score as a percentage with the suffix view visible. Other types add a
        // points character and hide the suffix.
        if (type == 0) {
            pointSuffix.setVisibility(View.VISIBLE);
            point.setText(MessageFormat.format("{0}%", model.point));
        } else {
            pointSuffix.setVisibility(View.GONE);
            point.setText(MessageFormat.format("{0}分", model.point));
        }
        // The typeName view is looked up only for type 3, whose layout is the tingxie one.
        if (type == 3) {
            TextView typeName = (TextView) holder.obtainView(com.velviria.R.id.typeName);
            typeName.setText(model.exam_name);
        }
    }

    @Override
    public int bindView(int viewType) {
        // viewType is ignored, so every row in one adapter uses the same layout.
        if (type == 0) {
            return com.velviria.R.layout.item_history_list_swipe;
        } else if (type == 3) {
            return com.velviria.R.layout.item_history_tingxie;
        } else {
            return com.velviria.R.layout.item_history_list;
        }
    }
}
