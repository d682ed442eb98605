/*
 * Shows a two-column grid of programs grouped by channel. loadListData fetches the channel list,
 * and parserData flattens each channel into a header row followed by its program rows on a
 * computation thread. The result is then handed to WeiClassroomAdapter on the main thread. A
 * single callback object is created lazily and reused for every load, while the first load and
 * pull-to-refresh pass different cache modes to JVolleyUtils.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.WeiClassroomAdapter;
import com.quaviza.entity.IProgramWeiClass;
import com.quaviza.entity.LatestOutList;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.ProgramWeiClass;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WeiClassroomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	private static final int COLUMNS = 2;
	private SwipeRefreshLayout mSwipeLayout;
	private WeiClassroomAdapter adapter;
	/**
	 * Built once in loadListData and reused, so every request shares its spinner handling.
	 */
	private RequestCallBack<ArrayList<LatestOutList>> dataRequestCallBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_wei_classroom, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_red_light);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		final GridLayoutManager manager = new GridLayoutManager(getActivity(), COLUMNS);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Type 1 items take one of the two columns, so programs sit two per row, and every
				// other type spans both. adapter is assigned below, before the grid first lays
				// out.
				if (adapter.getItemViewType(position) == 1) {
					return 1;
				}
				return COLUMNS;
			}
		});
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter = new WeiClassroomAdapter(context));
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseRecyclerAdapter baseAdapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
				IProgramWeiClass programWeiClass = adapter.getItem(position);
				// Only type 1 rows carry a program, so other rows ignore clicks. Exceptions thrown
				// while reading the menu or launching are swallowed.
				if (programWeiClass != null && programWeiClass.getItemType() == 1) {
					try {
						ProgramMenu programMenu = programWeiClass.getProgramMenu();
						ProgramHomeActivity.launch(context, programMenu.catid + "", programMenu.type, "0".equals(programMenu.is_book), programMenu.skip_type);
					} catch (Exception e) {

					}
				}
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The initial load runs once the activity exists, using the cache mode meant for the first
		// display.
		loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
	}

	@Override
	public void onRefresh() {
		loadListData(JVolleyUtils.CACHE_ON_LOAD_NET);
	}

	private void loadListData(int cacheOrder) {
		if (dataRequestCallBack == null) {
			dataRequestCallBack = new RequestCallBack<ArrayList<LatestOutList>>() {
				@Override
				public void onStart() {
					try {
						// The spinner is started only if it is not already showing, as it already
						// is during a pull-to-refresh.
						if (!mSwipeLayout.isRefreshing())
							mSwipeLayout.setRefreshing(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onSuccess(ResponseInfo<ArrayList<LatestOutList>> responseInfo) {
					// A null or empty result leaves the current list on screen.
					if (responseInfo.result != null && responseInfo.result.size() > 0) {
						parserData(responseInfo.result);
					}
				}

				@Override
				public void onFinish(boolean isSuccess) {
					try {
						// Runs whether the request succeeded or not, so the dialog and spinner are
						// always cleared.
						closeProgressDialog();
						if (mSwipeLayout.isRefreshing())
							mSwipeLayout.setRefreshing(false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
		}
		JVolleyUtils.getInstance().send("v9_news_videoindex", dataRequestCallBack, cacheOrder);
	}

	/**
	 * For example, two channels with 3 and 2 programs give one type-2 row, then a header and 3
	 * program rows, then a header and 2 program rows, for 8 items. Errors thrown in the mapping
	 * reach the empty error action and leave the list unchanged.
	 */
	public void parserData(ArrayList<LatestOutList> latestOutLists) {
		Observable.just(latestOutLists)
				.map(new Func1<ArrayList<LatestOutList>, ArrayList<IProgramWeiClass>>() {
					@Override
					public ArrayList<IProgramWeiClass> call(ArrayList<LatestOutList> latestOutLists) {
						ArrayList<IProgramWeiClass> dataList = new ArrayList<>();
						ProgramWeiClass programWeiClass = new ProgramWeiClass(2);
						dataList.add(programWeiClass);
						for (LatestOutList item : latestOutLists) {
							ProgramWeiClass cate = new ProgramWeiClass();
							cate.catId = item.catid;
							cate.catName = item.channel;
							dataList.add(cate);
							for (ProgramMenu programMenu : item.menu_list) {
								ProgramWeiClass programMenuWeiClass = new ProgramWeiClass(1);
								programMenuWeiClass.menu = programMenu;
								dataList.add(programMenuWeiClass);
							}
						}
						return dataList;
					}
				})
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ArrayList<IProgramWeiClass>>() {
							   @Override
							   public void call(ArrayList<IProgramWeiClass> dataList) {
								   adapter.bindData(true, dataList);
							   }
						   }, new Action1<Throwable>() {
							   @Override
							   public void call(Throwable throwable) {

							   }
						   }
				);
	}
}
