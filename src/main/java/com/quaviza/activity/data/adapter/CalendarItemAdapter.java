/*
 * Binds a month grid of sign-in cells. Position 0 is a header row that uses its own layout and is
 * never bound, and every other cell is either a SignCalendar day or a null padding entry. A day
 * shows the finish mark when is_sign is set. The day equal to todayDayOfMonth is drawn bold in
 * blue with a fixed label instead of its number. Theme colors are read once, in the constructor.
 */
package com.quaviza.activity.data.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.SignCalendar;
import com.velviria.R;

public class CalendarItemAdapter extends BaseArrayRecyclerAdapter<SignCalendar> {
    private final int todayDayOfMonth;
    private final int colorCommon;
    private final int colorBlue;

    /**
     * Pass a value no day holds, such as -1, to turn the today highlight off; days in the grid
     * start at 1.
     */
    public CalendarItemAdapter(int todayDayOfMonth) {
        this.todayDayOfMonth = todayDayOfMonth;
        colorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
        colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SignCalendar shoEntity, int position) {
        // The header row has no data to bind.
        if (getItemViewType(position) == 1) {
            return;
        }
        TextView titleText = (TextView) holder.obtainView(R.id.title);
        ImageView finishImage = (ImageView) holder.obtainView(R.id.image_finish);
        // Null entries are blank padding cells. The text and mark must be cleared because holders
        // are recycled and would otherwise keep an earlier day's content.
        if (shoEntity == null) {
            titleText.setText("");
            finishImage.setVisibility(View.GONE);
            return;
        }

        if (shoEntity.is_sign) {
            finishImage.setVisibility(View.VISIBLE);
        } else finishImage.setVisibility(View.GONE);
        // Both branches set color, typeface and text so that a recycled holder never keeps the
        // other style.
        if (shoEntity.day == todayDayOfMonth) {
            titleText.setTextColor(colorBlue);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleText.setText("今");
        } else {
            titleText.setTextColor(colorCommon);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleText.setText(String.valueOf(shoEntity.day));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is reserved for the first position, which bindView maps to the title layout.
        if (position == 0) return 1;
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype == 1) return R.layout.item_title_calendar;
        return R.layout.item_calendar;
    }
}
