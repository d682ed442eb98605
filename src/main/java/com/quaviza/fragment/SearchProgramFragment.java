/*
 * Shows a list of program search results and opens the program detail screen for the tapped row.
 * Data can arrive before or after the view exists. setData stores the list and rebuilds the
 * adapter only once onCreateView has made one, and onCreateView builds its adapter from whatever
 * list is stored.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.adapter.SearchProgramMenuAdapter;
import com.quaviza.entity.SearchProgramMenu;
import com.velviria.R;

import java.util.ArrayList;

/**
 * 搜索节目
 */
public class SearchProgramFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	ListView mListView;
	/**
	 * 节目列表数据适配器
	 */
	private SearchProgramMenuAdapter adapter;

	ArrayList<SearchProgramMenu> data_program;
	public void setData(ArrayList<SearchProgramMenu> classlist) {
		this.data_program = classlist;
		// Needs both an existing adapter and an attached activity. List visibility is not updated
		// here, only in onCreateView.
		if(adapter!=null&&getActivity()!=null){
			adapter = new SearchProgramMenuAdapter(getActivity(),data_program);
			mListView.setAdapter(adapter);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_result_list, null);

		mListView = (ListView) v.findViewById(R.id.search_result_lv);
		adapter = new SearchProgramMenuAdapter(getActivity(),data_program);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		// A null or empty list hides the ListView.
		if(data_program==null||data_program.size()==0){
			mListView.setVisibility(View.GONE);
		}
		else{
			mListView.setVisibility(View.VISIBLE);
		}
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SearchProgramMenu pm = data_program.get(position);
			if(pm ==null){
				showToast("位置错误");
				return;
			}
			// An isBook of "0" is passed on as isCollect true; any other value, including null,
			// gives false.
			boolean isCollect = "0".equals(pm.isBook);
			ProgramDetailActivity.launch(getActivity(), pm.catid, pm.type, pm.dirType, isCollect,pm.vip_type,pm.vip_free,pm.skip_type);
	}
}
