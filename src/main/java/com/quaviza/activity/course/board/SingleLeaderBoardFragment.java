/*
 * Shows the course ranking for one article and board type in a pull-to-refresh list. newInstance
 * stores both values in the arguments and onCreate reads them back, so the fragment must be built
 * through newInstance. The view is inflated once and reused; a refresh posts a request, and the
 * reply rebuilds the adapter's rows with the user's own entry placed first. Tapping a row opens
 * that user's home page.
 */
package com.quaviza.activity.course.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

/**
 * 课程单人排行榜
 */
public class SingleLeaderBoardFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
	/**
	 * Sent as news_id when the ranking is fetched.
	 */
	private String articleId;
	/**
	 * Used for the fetch and passed to the adapter, so rankings and likes use the same
	 * exercise_type.
	 */
	private int boardType;
	RecyclerView recyclerView;
	SwipyRefreshLayout srlLayout;
	private SingleLeaderBoardAdapter boardAdapter;

	/**
	 * @param articleId 文章的id
	 * @param boardType 排行榜的类型
	 */
	public static SingleLeaderBoardFragment newInstance(String articleId, int boardType) {
		SingleLeaderBoardFragment fragment = new SingleLeaderBoardFragment();
		Bundle args = new Bundle();
		args.putString("articleId", articleId);
		args.putInt("boardType", boardType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// getArguments returns null unless the fragment came from newInstance, and that would
		// throw here.
		articleId = args.getString("articleId");
		boardType = args.getInt("boardType");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and the list set up only once, so a later call reuses the loaded
		// list without fetching it again.
		if (rootView == null) {
			context = getActivity();
			rootView = View.inflate(context, R.layout.view_swipy_recyclerview, null);
			recyclerView = rootView.findViewById(R.id.recyclerview);
			srlLayout = rootView.findViewById(R.id.srl_layout);
			initView();
			// The refresh listener is set in initView, which runs before this refresh starts.
			srlLayout.autoRefresh();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// The cached view may still be attached to the container it had before and must be removed
		// before it is returned again.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				getData();
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setHasFixedSize(true);

		// 列表间隔
		recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context,true));
		boardAdapter = new SingleLeaderBoardAdapter(boardType);
		recyclerView.setAdapter(boardAdapter);
		boardAdapter.setOnItemClickListener(this);
	}

	private void getData() {
		JsonObject params = new JsonObject();
		params.addProperty("news_id", articleId);
		params.addProperty("exercise_type", boardType);
		JVolleyUtils.getInstance().send("course_getcoursesort", params,
				new RequestCallBack<CourseSort>() {
					@Override
					public void onSuccess(ResponseInfo<CourseSort> responseInfo) {
						if (responseInfo.result != null)
							if (responseInfo.result.list != null && responseInfo.result.mystudylog != null) {
								// The user's own entry goes in at index 0, so it takes the first
								// row and the first ranking style, ahead of the server list.
								responseInfo.result.list.add(0, responseInfo.result.mystudylog);
								// Rows change only when both list and mystudylog are present, so a
								// reply missing either one leaves the previous rows showing.
								boardAdapter.bindData(true, responseInfo.result.list);
							}
					}

					@Override
					public void onFinish(boolean isSuccess) {
						super.onFinish(isSuccess);
						// Stops the spinner whatever the result, so a failed request does not
						// leave the list stuck refreshing.
						srlLayout.setRefreshing(false);
					}
				});
	}

	public static class CourseSort {
		@SerializedName("list")
		public List<LeaderBoardEntity> list;

		/**
		 * 个人最新的排名
		 */
		@SerializedName("mystudylog")
		public LeaderBoardEntity mystudylog;
	}

	@Override
	public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
		// Positions follow the adapter's data, so position 0 opens the user's own home page.
		UserHomeActivity.launch(getActivity(), boardAdapter.getItem(position).uid);
	}
}
