/*
 * Reads the memorise-words figures from StudyHistoryDbAdapter and SPUtil and draws them into bound
 * views. onResume refills both the totals and the chart each time the tab is shown, while the week
 * buttons only move weekIndex and redraw the chart. Each day's record becomes one chart value
 * through valueOf, chosen by the index fixed in onCreate. The axis labels and the date row under
 * the chart come from the same day list in the same loop, so they stay in step. Views are bound by
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.db.StudyHistoryDbAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * One tab of the memorise-words statistics screen: today's levels, the running totals of minutes
 * and levels, and a line chart of one week (Monday to Sunday) paged with the week buttons. The
 * "index" argument (the tab's position) picks what the chart counts: 0 minutes studied, 1 words,
 * 2 levels.
 */
public class StudyHistoryTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Indexed by index, and its length is also the bound onCreate checks, so these units, the
     * valueOf cases and the class's list of measures must stay the same size.
     */
    private static final String[] UNITS = {"分钟", "个", "关"};
    /**
     * The label at i is taken as weekday i counted from Monday, so day i of getWeekList is
     * expected to be that weekday.
     */
    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared again by unbind, so
     * they are null outside a live view.
     */
    TextView mTodayTaskNum;
    TextView mTotalMinute;
    TextView mTotalTask;
    LineChartView mChart;
    LinearLayout mWeekDate;
    TextView mPrevWeek;
    TextView mNextWeek;
    TextView mShare;
    LinearLayout mRootView;
    TextView mUnit;

    private Unbinder unbinder;
    /**
     * Which measure the chart plots; after onCreate it is always 0, 1 or 2.
     */
    private int index;
    /**
     * 0 is this week, -1 the week before, and so on; never above 0.
     */
    private int weekIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing key both give 0, the minutes chart.
        index = args == null ? 0 : args.getInt("index", 0);
        // Out-of-range values fall back to 0, so UNITS[index] below and valueOf cannot go out of
        // bounds.
        if (index < 0 || index >= UNITS.length) index = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_study_history_tab, container, false);
        // Binding must come before the listener calls below, since it is what fills mPrevWeek,
        // mNextWeek and mShare.
        unbinder = ButterKnife.bind(this, rootView);
        mPrevWeek.setOnClickListener(this);
        mNextWeek.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mUnit.setText(UNITS[index]);
        return rootView;
    }

    /**
     * Also called by the statistics screen when it shows this tab again, so the figures are read
     * afresh each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no bound view, for example after unbind cleared the fields, nothing is read or
        // drawn.
        if (mChart == null) return;
        showTotals();
        showWeek();
    }

    /**
     * The totals are those the result screen adds up after every level (seconds and levels, per
     * user).
     */
    private void showTotals() {
        BackWordHistoryEntity today = StudyHistoryDbAdapter.getInstance(context).getTodayBackWordInfo();
        // Without a record for today the count shows 0.
        mTodayTaskNum.setText(String.valueOf(today == null ? 0 : today.levelNum));
        int totalSeconds = SPUtil.get("BACK_WORD_TOTAL_TIME" + userId, 0);
        // Integer division drops the rest: 119 seconds shows 1 minute.
        mTotalMinute.setText(String.valueOf(totalSeconds / 60));
        int totalTask = SPUtil.get("BACK_WORD_TOTAL_TASK" + userId, 0);
        mTotalTask.setText(String.valueOf(totalTask));
    }

    private void showWeek() {
        // weekIndex picks the week, for example -1 for the week before this one.
        ArrayList<BackWordHistoryEntity> week = StudyHistoryDbAdapter.getInstance(context).getWeekList(weekIndex);
        List<PointValue> points = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        // Old date labels are removed first, or each paging would add another row of dates.
        mWeekDate.removeAllViews();
        for (int i = 0; i < week.size(); i++) {
            BackWordHistoryEntity day = week.get(i);
            // x is the day's position in the week, y the measure picked by index.
            points.add(new PointValue(i, valueOf(day)));
            axisValues.add(new AxisValue(i).setLabel(WEEK_DAYS[i]));

            TextView date = new TextView(context);
            date.setGravity(Gravity.CENTER);
            date.setText(DateTools.getStrTime(day.timeIndex, "MM/dd"));
            // Width 0 with weight 1 gives every day an equal share of the row.
            mWeekDate.addView(date, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        // Straight segments, with a marker and a value label at each day.
        Line line = new Line(points)
                .setColor(ContextCompat.getColor(context, R.color.blue_neutral))
                .setHasPoints(true)
                .setHasLabels(true)
                .setCubic(false);
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        LineChartData data = new LineChartData(lines);
        data.setAxisXBottom(new Axis(axisValues).setHasLines(true));
        // Y axis labels are limited to 4 characters.
        data.setAxisYLeft(new Axis().setHasLines(true).setMaxLabelChars(4));
        mChart.setZoomEnabled(false);
        mChart.setLineChartData(data);

        // There is nothing to show after the current week.
        mNextWeek.setEnabled(weekIndex < 0);
    }

    /**
     * Minutes are studyTime divided by 60 with integer division: 150 gives 2.
     */
    private int valueOf(BackWordHistoryEntity day) {
        switch (index) {
            case 1:
                return day.wordNum;
            case 2:
                return day.levelNum;
            default:
                return day.studyTime / 60;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by reference to the bound fields.
        if (v == mPrevWeek) {
            // There is no lower limit on going back.
            weekIndex--;
            showWeek();
        } else if (v == mNextWeek) {
            // This check keeps weekIndex at most 0.
            if (weekIndex < 0) {
                weekIndex++;
                showWeek();
            }
        } else if (v == mShare) {
            // Every tab shares the same entity from AppShareEntity.getBdcEntity.
            new ShareDialog(getActivity()).setAppShareEntity(AppShareEntity.getBdcEntity()).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; it is cleared after unbinding so a second
        // call does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
