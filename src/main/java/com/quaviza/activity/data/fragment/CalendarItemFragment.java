/*
 * Builds one month's sign-in grid for a page index that counts months back from the
 * server-adjusted current time, then marks signed days from a network reply. The list given to
 * CalendarItemAdapter holds, in order: a null header entry spanning all seven columns, null blanks
 * for the weekdays before day 1, one SignCalendar per day, and null padding that completes the
 * last week. The calendar field is left on day 1 of the shown month and supplies the request's
 * year and month. dayOfWeek turns a returned day number into its list index.
 */
package com.quaviza.activity.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.activity.data.adapter.CalendarItemAdapter;
import com.quaviza.entity.SignCalendar;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.LogUtil;
import com.velviria.databinding.FragmentCalendarItemBinding;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarItemFragment extends BaseFragment {
    private static final String KEY_position = "position";
    private int position;
    private FragmentCalendarItemBinding binding;
    private CalendarItemAdapter calendarItemAdapter;
    private int dayOfWeek;
    public Calendar calendar;

    public static CalendarItemFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt(KEY_position, position);
        CalendarItemFragment fragment = new CalendarItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt(KEY_position);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCalendarItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long start = System.currentTimeMillis();

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(JVolleyUtils.getInstance().currentTimeMillis());
        int todayDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Only page 0, the current month, highlights today; -1 matches no day because days start
        // at 1.
        calendarItemAdapter = new CalendarItemAdapter(position == 0 ? todayDayOfMonth : -1);//是否是显示当月
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return 7;
                else
                    return 1;
            }
        });

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(calendarItemAdapter);
        ArrayList<SignCalendar> signCalendars = new ArrayList<>();


        // This is the header placeholder that the adapter renders as its title view type.
        signCalendars.add(null);
        calendar.add(Calendar.MONTH, -position);
        // The day is set after the month shift so the calendar lands on the first of the target
        // month, even when today's day does not exist in that month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 to 7 starting on Sunday, so a month starting on Sunday gets 0
        // blanks and one starting on Saturday gets 6.
        dayOfWeek = getDayOfWeek(calendar);//当月第一天前面要有的空
        if (dayOfWeek > 0) {
            for (int i = 0; i < dayOfWeek; i++)
                signCalendars.add(null);
        }
        int count_day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//当月天数
        for (int day = 0; day < count_day; day++) {

            signCalendars.add(new SignCalendar(day + 1));
        }
        // This pads the grid to whole weeks. For example, a 31-day month starting Wednesday has
        // dayOfWeek 3, so temp is 34, r is 6, and one padding cell is added, giving 35 cells in
        // five rows below the header.
        int temp = count_day + dayOfWeek;
        int r = temp % 7;
        if (r != 0) {
            for (int i = 0; i < 7 - r; i++)
                signCalendars.add(null);//填补空位
        }
        calendarItemAdapter.bindData(true, signCalendars);

        getUserSignData();
        // This logs the milliseconds spent on setup; the sign-in request runs asynchronously and
        // is not included.
        LogUtil.e("耗时：" + (System.currentTimeMillis() - start));
    }

    /**
     * Returns the weekday as 0 for Sunday through 6 for Saturday.
     */
    private int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }


    /**
     * Calendar months are zero-based, hence the +1 when sending the month.
     */
    private void getUserSignData() {
        JsonObject params = new JsonObject();
        params.addProperty("flag", 1);
        params.addProperty("year", calendar.get(Calendar.YEAR));
        params.addProperty("month", calendar.get(Calendar.MONTH) + 1);
        JVolleyUtils.getInstance().send("customer_getstudyevents", params, new RequestCallBack<ArrayList<SignCalendar>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<SignCalendar>> responseInfo) {
                if (responseInfo.result != null && responseInfo.result.size() > 0) {
                    for (SignCalendar signCalendar : responseInfo.result) {
                        if (signCalendar.is_sign) {
                            // The header sits at index 0 and the blanks at 1 to dayOfWeek, so day
                            // d sits at dayOfWeek + d. For example, with dayOfWeek 3, day 1 is at
                            // index 4.
                            calendarItemAdapter.getItem(dayOfWeek +signCalendar.day).is_sign = true;
                        }
                    }
                    // One full refresh is done after all marks are set, not one per day.
                    calendarItemAdapter.notifyDataSetChanged();
                }

            }
        });
    }
}
