/*
 * Supplies two search-result pages to a ViewPager: programs at index 0 and courses at index 1.
 * setData replaces both fragments with new ones that hold the new lists, then calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager drops its current
 * pages and calls getItem again, which shows the new fragments.
 */
package com.quaviza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.SearchProgramMenu;
import com.quaviza.fragment.SearchProgramFragment;
import com.quaviza.fragment.SearchRecommendFragment;

import java.util.ArrayList;

public class SearchResultViewPagerAdapter extends FragmentPagerAdapter {

    private static final String[] CONTENT = new String[]{"节目", "课程"};
    private SearchRecommendFragment f_class;
    private SearchProgramFragment f_program;
    private FragmentManager fm;

    public void setData(ArrayList<SearchProgramMenu> program, ArrayList<ProgramMenu> classList) {
        // Null lists become empty ones, so each fragment always receives a list.
        if (program == null) program = new ArrayList<>();
        if (classList == null) classList = new ArrayList<>();
        // The old fragments are removed and executePendingTransactions runs the removal at once,
        // so it completes before the new fragments are created and handed to the pager.
        FragmentTransaction ft = fm.beginTransaction();
        if (f_program != null) ft.remove(f_program);
        if (f_class != null) ft.remove(f_class);
        ft.commit();
        fm.executePendingTransactions();
        f_program = new SearchProgramFragment();
        f_program.setData(program);
        f_class = new SearchRecommendFragment();
        f_class.setData(classList);
        notifyDataSetChanged();
    }

    public SearchResultViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null until setData has run once, since both fragments are created only there.
        switch (position) {
            case 0:
                return f_program;
            case 1:
                return f_class;
        }
        return null;
    }

    @Override
    public String getPageTitle(int position) {
        return CONTENT[position % CONTENT.length];
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
