/*
 * Draws a horizontal bar chart of study time. timeType selects day logs (0), week logs (1) or
 * month logs (any other value), which sets the request name, the unit label, the date pattern and
 * the axis step. onCreate reads the arguments and swaps funType 2 and 3 before it is sent as the
 * request's type. onActivityCreated sets up a reversed horizontal list and starts the request. The
 * reply is reversed, converted to display units, titled, scaled against a rounded-up maximum,
 * bound, and its first entry is selected. A bar click, a resume and a reply that arrives while
 * resumed each push the selected Columnar and timeType to a UseTimeFragment parent through
 * updateTop.
 */
package com.quaviza.activity.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.activity.data.Columnar;
import com.quaviza.activity.data.ColumnarAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.databinding.FragmentColumnarBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColumnarFragment extends BaseFragment {
    private static final String KEY_TIME_TYPE = "time_type";
    private static final String KEY_FUN_TYPE = "fun_type";
    private FragmentColumnarBinding binding;
    private int funType;
    private int timeType;
    private ColumnarAdapter columnarAdapter;

    public static ColumnarFragment newInstance(int timeType, int funType) {
        Bundle args = new Bundle();
        args.putInt(KEY_TIME_TYPE, timeType);
        args.putInt(KEY_FUN_TYPE, funType);
        ColumnarFragment fragment = new ColumnarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            timeType = bundle.getInt(KEY_TIME_TYPE);
            funType = bundle.getInt(KEY_FUN_TYPE);
            // This swaps the values 2 and 3; every other value is sent unchanged.
            if (funType == 3) funType = 2;
            else if (funType == 2) funType = 3;

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentColumnarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Values 0 and 1 show minutes and 2 shows hours; any other value leaves the unit text as
        // the layout sets it.
        if (timeType == 0 || timeType == 1) {
            binding.unit.setText("分钟");
        } else if (timeType == 2) {
            binding.unit.setText("小时");
        }

        columnarAdapter = new ColumnarAdapter(timeType);


        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(requireContext());
        // With a reversed horizontal layout, item 0 is drawn at the far edge and later items
        // extend away from it.
        gridLayoutManager.setReverseLayout(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(columnarAdapter);
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so that it runs only once and the padding
                        // change below does not trigger it again.
                        binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The end padding is half the measured list width minus half the adapter's
                        // minWidth; for example, 1080 and 120 give 480. It needs the laid-out
                        // width, which is why it waits for global layout.
                        binding.recyclerView.setPaddingRelative(0,0,binding.recyclerView.getWidth()/2-columnarAdapter.minWidth/2,0);
                    }
                });
        getData();
        columnarAdapter.setOnItemClickListener((adapter, holder, view1, pos) -> {
            // The index is stored first so that the item read next is the clicked one.
            columnarAdapter.setCurrentSelect(pos);

            Columnar columnar = columnarAdapter.getItem(columnarAdapter.currentSelect);
            Fragment parentFragment= getParentFragment();
            if (parentFragment instanceof UseTimeFragment)
            {
                ((UseTimeFragment)parentFragment).updateTop(columnar,timeType);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the selected bar is sent to the parent again. The guard skips this while the
        // adapter does not exist or no selection index is held.
        if (columnarAdapter != null && columnarAdapter.currentSelect >= 0) {
            Columnar columnar = columnarAdapter.getItem(columnarAdapter.currentSelect);
            Fragment parentFragment= getParentFragment();
            if (parentFragment instanceof UseTimeFragment)
            {
                ((UseTimeFragment)parentFragment).updateTop(columnar,timeType);
            }
        }
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("type", funType);
        String fun_name = "";
        // Any timeType other than 0 or 1 falls through to the month request.
        if (timeType == 0) {
            fun_name = "customer_kekegetstudydaylogs";
        } else if (timeType == 1) {
            fun_name = "customer_kekegetstudyweeklogs";
        } else {
            fun_name = "customer_kekegetstudymonthlogs";
        }

        JVolleyUtils.getInstance().send(fun_name, params, new RequestCallBack<ArrayList<Columnar>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<Columnar>> responseInfo) {
                // A null or empty reply leaves the chart and axis labels as they were.
                if (responseInfo == null || responseInfo.result == null || responseInfo.result.isEmpty()) return;
                // This is the axis step used to round the maximum up: 150 minutes for days, 600
                // minutes for weeks and 15 hours for months.
                final float increment;
                if (timeType == 0) {
                    increment = 150;
                } else if (timeType == 1) {
                    increment = 600;
                } else {
                    increment = 15;
                }
                // This is the divisor from studyTime to the unit on the label: 60 per minute, or
                // 60 * 60 per hour for months.
                int showUint = 60;
                if (timeType == 2) {
                    showUint = 60 * 60;
                }
                Pattern compile;
                if (timeType == 1) {
                    // The week range holds two dashed dates joined by a comma. The groups capture
                    // the month and day of each end, giving a title of month/day-month/day.
                    compile = Pattern.compile("[0-9]{4}-([0-9]{2})-([0-9]{2}),[0-9]{4}-([0-9]{2})-([0-9]{2})");
                } else if (timeType == 2) {
                    // The month key is six digits; the title becomes year/month.
                    compile = Pattern.compile("([0-9]{4})([0-9]{2})");
                } else {
                    // The day key is eight digits; the title becomes month/day with the year
                    // dropped.
                    compile = Pattern.compile("[0-9]{4}([0-9]{2})([0-9]{2})");
                }

                // The list is reversed in place, so the entry that is labelled as the current
                // period below sits at index 0.
                Collections.reverse(responseInfo.result);
                // The axis top never goes below two steps; for days this is 300.
                int maxStudyTime = (int) (increment * 2f);
                for (int i = 0; i < responseInfo.result.size(); i++) {
                    Columnar columnar = responseInfo.result.get(i);
                    // This is a ceiling division. With a divisor of 60, 60 gives 1, 61 gives 2 and
                    // 0 gives 0.
                    columnar.studyTimeShow = (columnar.studyTime + (showUint - 1)) / showUint;
                    if (timeType == 1) {
                        Matcher m = compile.matcher(columnar.wdate);
                        // When the string does not match, the title keeps whatever value the reply
                        // gave it.
                        if (m.find()) {
                            columnar.title = m.group(1) + "/" + m.group(2) + "-" + m.group(3) + "/" + m.group(4);
                        }

                    } else if (timeType == 2) {
                        Matcher m = compile.matcher(columnar.month);
                        if (m.find()) {
                            columnar.title = m.group(1) + "/" + m.group(2);
                        }
                    } else {
                        Matcher m = compile.matcher(columnar.day);
                        if (m.find()) {
                            columnar.title = m.group(1) + "/" + m.group(2);
                        }
                    }

                    if (maxStudyTime < columnar.studyTimeShow)
                        maxStudyTime = columnar.studyTimeShow;
                }
                // Only index 0 after the reversal gets the this-week, this-month or today label.
                responseInfo.result.get(0).title = timeType == 1 ? "本周" : (timeType == 2 ? "本月" : "今日");
                // This rounds up to a multiple of the step. For days, a maximum of 320 gives
                // ceil(320 / 150) = 3, so the top is 450.
                maxStudyTime = (int) (Math.ceil((float) maxStudyTime / increment) * increment);
                setMaxNum(maxStudyTime);
                for (int i = 0; i < responseInfo.result.size(); i++) {
                    Columnar columnar = responseInfo.result.get(i);
                    // Each bar's height is a fraction from 0 to 1 of the axis top. The divisor is
                    // at least two steps, so it is never zero.
                    columnar.value = (float) columnar.studyTimeShow *1f / (float) maxStudyTime;
                }
                columnarAdapter.bindData(true, responseInfo.result);
                // The first entry, the current period, is selected by default.
                columnarAdapter.setCurrentSelect(0);
                // The parent is updated now only if this fragment is resumed; otherwise onResume
                // sends the selection later.
                if (ColumnarFragment.this.isResumed())
                    updateItemData();
            }
        });
    }

    /**
     * This pushes the same selection to the parent that a click and onResume send.
     */
    private void updateItemData() {
        Columnar columnar = columnarAdapter.getItem(columnarAdapter.currentSelect);
            Fragment parentFragment= getParentFragment();
            if (parentFragment instanceof UseTimeFragment)
            {
                ((UseTimeFragment)parentFragment).updateTop(columnar,timeType);
            }

    }

    /**
     * The four axis labels use integer division, top to bottom. For example, 450 gives 450, 300,
     * 150 and 0, and 1200 gives 1200, 800, 400 and 0.
     */
    public void setMaxNum(int maxStudyTime) {
        binding.y1.setText(String.valueOf(maxStudyTime));
        binding.y2.setText(String.valueOf(maxStudyTime / 3 * 2));
        binding.y3.setText(String.valueOf(maxStudyTime / 3));
        binding.y4.setText("0");

    }


}
