/*
 * Hosts a ViewPager2 of twelve month pages, where a page index counts months back from now: page 0
 * is this month and page 11 is eleven months ago. Each page is a CalendarItemFragment built with
 * its index. On every page selection the title is recomputed from the device clock minus that many
 * months. The left button steps to an older month and the right button to a newer one, both
 * without animation.
 */
package com.quaviza.activity.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.fragment.BaseFragment;
import com.velviria.databinding.FragmentCalendarBinding;

import java.util.Calendar;

import org.apache.commons.lang.time.FastDateFormat;

public class CalendarFragment extends BaseFragment implements View.OnClickListener {
    private FragmentCalendarBinding binding;
    private CalendarAdapter calendarAdapter;
    private FastDateFormat dateFormat;
    public CalendarFragment() {
    }
    public static CalendarFragment newInstance() {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is created before the callback is registered because onPageSelected formats with
        // it.
        dateFormat = FastDateFormat.getInstance("yyyy 年 MM 月");
        binding.leftBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        calendarAdapter = new CalendarAdapter(this);

        binding.viewPager.setAdapter(calendarAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Calendar calendar = Calendar.getInstance();
                // Subtracting the page index gives that page's month, and Calendar rolls the year
                // over. For example, page 2 seen in January shows November of the year before.
                calendar.add(Calendar.MONTH, -position);
                String  dateFormatFormat=dateFormat.format(calendar);
                binding.title.setText(dateFormatFormat);

            }
        });
        // Page 0, the current month, is shown first.
        binding.viewPager.setCurrentItem(0);
    }
    /**
     * This overwrites the header text; onPageSelected also writes it, so whichever runs last
     * decides what is shown.
     */
    public void updateTitle(String title){
        binding.title.setText(title);
    }

    @Override
    public void onClick(View view) {
        int pos = binding.viewPager.getCurrentItem();
        if (view == this.binding.leftBtn) {
            // Index 11 is the oldest month, so stepping further back stops here with a toast.
            if(pos==calendarAdapter.getItemCount()-1){
                showToast("仅支持查看近一年的记录");
                return;
            }
            binding.viewPager.setCurrentItem(pos+1,false);
        } else if (view == this.binding.rightBtn) {
            // There is no check at page 0. ViewPager2 clamps the index to the valid range, so the
            // pager stays on the current month.
            binding.viewPager.setCurrentItem(pos-1,false);
        }
    }

    static class CalendarAdapter extends FragmentStateAdapter {

        public CalendarAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            return CalendarItemFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            // This gives indexes 0 to 11, the range that onClick tests against.
            return 12;//近12月
        }
    }
}
