/*
 * Shows a single SchoolFragment inside a locked Scroll_ViewPager, inflating the layout once and
 * returning the same view on later onCreateView calls. initView runs on every view creation,
 * building a new adapter and a one-page fragment list and wiring title_change_target to onClick.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class TabSchoolFragment extends BaseFragment implements View.OnClickListener {


    Activity context;
    View rootView;

    View title_change_target;
    List<Fragment> fragments;
    Scroll_ViewPager viewPager;
    SimpleBaseFragmentAdapter fragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The root view is kept across view re-creation, and context is captured from the activity
        // only on the first inflation.
        if (rootView == null) {
            rootView = View.inflate(context = getActivity(), R.layout.fragment_tab_school, null);
        }
        // This runs even when rootView was reused, so a fresh adapter and fragment list replace
        // the previous ones each time.
        initView();
        return rootView;
    }


    private void initView() {
        if (rootView == null) {
            return;
        }
        viewPager = (Scroll_ViewPager) rootView.findViewById(R.id.vp_pager);
        viewPager.setLocked(true);
        fragmentAdapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        fragments = new ArrayList<>();
        fragments.add(SchoolFragment.getFragment());
        fragmentAdapter.bindData(true, fragments);

        title_change_target = this.rootView.findViewById(R.id.title_change_target);
        title_change_target.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_change_target:

                break;
        }

    }
}
