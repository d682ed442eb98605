/*
 * Hosts a tabbed ViewPager of search results fed with two lists, programs and categories. setData
 * stores both lists and forwards them to the pager adapter when that adapter exists and the
 * fragment is attached. Otherwise initView hands the stored lists to the adapter it creates, so
 * calls made before or after the view is built both reach the pager.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.quaviza.adapter.SearchResultViewPagerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.SearchProgramMenu;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment {
	private SearchResultViewPagerAdapter mAdapter;
	/**
	 * 节目列表数据
	 */
	private ArrayList<SearchProgramMenu> data_program;
	/**
	 * 栏目分类列表数据
	 */
	private ArrayList<ProgramMenu> data_class;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_result, container, false);
		initView(v);
		return v;
	}
	public void setData( ArrayList<SearchProgramMenu> categorylist,
			 ArrayList<ProgramMenu> classlist){

		this.data_class = classlist;
		this.data_program = categorylist;
		if(getActivity()!=null) {
			if (mAdapter != null) {
				mAdapter.setData(categorylist, classlist);
			}
		}
	}
	private void initView(View view) {
		ViewPager viewpager;
		PagerSlidingTabStrip mIndicator;
		viewpager = (ViewPager) view.findViewById(R.id.search_vp_searchResult);
		mIndicator = (PagerSlidingTabStrip) view.findViewById(R.id.indicator);
		// The adapter gets this fragment's child fragment manager, and the tab strip is bound only
		// after the pager has its adapter.
		mAdapter = new SearchResultViewPagerAdapter(getChildFragmentManager());
		mAdapter.setData(data_program,data_class);
		viewpager.setAdapter(mAdapter);
		mIndicator.setViewPager(viewpager);
	}
}
