/*
 * Shows recommended programs in a RecyclerView and opens the program detail screen for the tapped
 * item. setData keeps the list and, once onCreateView has built the adapter, resets its items and
 * refreshes it. Before that, onCreateView loads the stored list itself.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.boutique.adapter.RecommendRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.velviria.R;

import java.util.ArrayList;

public class SearchRecommendFragment extends BaseFragment implements OSCBaseRecyclerAdapter.OnItemClickListener {
	ArrayList<ProgramMenu> data_program;
	public void setData(ArrayList<ProgramMenu> classlist) {
		this.data_program = classlist;
		// With no adapter yet the list is only stored. Visibility of the RecyclerView is set only
		// in onCreateView.
		if(adapter!=null){
			adapter.resetItem(classlist);
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	private RecommendRecyclerAdapter adapter;
	RecyclerView mRecyclerView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_result_recycler, null);

		mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
		adapter = new RecommendRecyclerAdapter(getActivity());
		mRecyclerView.setAdapter(adapter);
		adapter.resetItem(data_program);
		adapter.setOnItemClickListener(this);
		if(data_program==null||data_program.size()==0){
			mRecyclerView.setVisibility(View.GONE);
		}
		else{
			mRecyclerView.setVisibility(View.VISIBLE);
		}
		return v;
	}
	@Override
	public void onItemClick(int position, long itemId) {
		ProgramMenu pm = data_program.get(position);
		if(pm ==null){
			showToast("位置错误");
			return;
		}
		boolean isCollect = "0".equals(pm.is_book);
		// The catid is turned into a string by concatenation, and an is_book of "0" becomes
		// isCollect true.
		ProgramDetailActivity.launch(getActivity(), ""+pm.catid, pm.type, pm.dir_type, isCollect,pm.vip_type,pm.vip_free,pm.skip_type);
	}
}
