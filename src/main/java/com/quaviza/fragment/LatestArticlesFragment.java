/*
 * Shows a pull-to-refresh list of latest articles and program menus, with a banner pager and
 * shortcut buttons in a list header and settings buttons in a footer. On first start it requests
 * banners and the menu list. The categories it sends come from a caller's list, else the local
 * database, else a level-based category request whose result is saved and then used. Server
 * sections are flattened into entities for the article adapter, which may be wrapped by an ad
 * adapter that shifts row positions. Taps on rows, header and footer open other screens or reload
 * the list.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.MemorizingWordHomeActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.activity.SchoolProjectPracticeActivity;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.StudyDifficultyActivity;
import com.quaviza.activity.TranslateFindActivity;
import com.quaviza.adapter.LatestArticlesAdapter;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.LatestOutList;
import com.quaviza.entity.LatestTop;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.Surplus;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.CirclePageIndicator;
import com.quaviza.widget.NewestPushSettingPop;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youdao.sdk.nativeads.ViewBinder;
import com.youdao.sdk.nativeads.YouDaoAdAdapter;
import com.youdao.sdk.nativeads.YouDaoNativeAdPositioning;
import com.youdao.sdk.nativeads.YouDaoNativeAdRenderer;

import java.util.ArrayList;

/**
 * Listens to its own swipe layout, list rows and header and footer buttons. onCreate must run
 * before the view callbacks, because buildCatIdArray reads dbAdapter.
 */
public class LatestArticlesFragment extends BaseFragment implements
                                                     SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,
        AdapterView.OnItemClickListener {
	/**
	 * Set by bindFooter; onClick compares clicked views against its two fields.
	 */
	private ViewHolderFooter footerHolder;

	/**
	 * Holds the footer's two buttons; the constructor fills them through ButterKnife.inject, which
	 * fails if either id is absent from the footer layout.
	 */
	static class ViewHolderFooter {
		@InjectView(R.id.change_study_difficulty)
        TextView mChangeStudyDifficulty;

		@InjectView(R.id.change_latest_sort)
        TextView mChangeLatestSort;

		ViewHolderFooter(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Holds the header's banner pager, page indicator and six shortcut views, all filled by
	 * ButterKnife.inject in the constructor.
	 */
	static class ViewHolder {
		@InjectView(R.id.viewPager)
        ViewPager mViewPager;
		@InjectView(R.id.indicator)
        CirclePageIndicator mIndicator;
		@InjectView(R.id.sign)
        ImageView mSign;
		@InjectView(R.id.top_listener)
        TextView mTopListener;
		@InjectView(R.id.top_back_word)
        TextView mTopBackWord;
		@InjectView(R.id.top_answers)
        TextView mTopAnswers;
		@InjectView(R.id.top_read)
        TextView mTopRead;
		@InjectView(R.id.top_spoken)
        TextView mTopSpoken;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	SwipeRefreshLayout swipeLayout;
	ViewHolder headerHolder;
	private LatestArticlesAdapter articleAdapter;
	/**
	 * Flat list shown by articleAdapter. updateLatestList refills it in place, so the adapter
	 * keeps the same reference and sees the new rows after notifyDataSetChanged.
	 */
	private ArrayList<LatestEntity> entities = new ArrayList<>();
	ArrayList<Channel> channels;
    
	private NewestPushSettingPop pushSettingPop;
	/**
	 * Built on the first loadMenuList call that sends a request, then reused for every later
	 * request.
	 */
	private RequestCallBack<ArrayList<LatestOutList>> menuCallBack;

	LatestArticlesDbAdapter dbAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtained here so that it exists before onActivityCreated reaches buildCatIdArray.
		dbAdapter = LatestArticlesDbAdapter.getInstance(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_latest_articles, container,
				false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
		ListView listView = (ListView) view.findViewById(R.id.listView);

		// The popup hands back the user's chosen modules. A non-empty chosen list is sent from the
		// network instead of the stored one.
		pushSettingPop = new NewestPushSettingPop(new NewestPushSettingPop.OnRefreshPushListener() {
			@Override
			public void onRefreshPush(ArrayList<ProNewestPushModule> list) {
				loadMenuList(JVolleyUtils.CACHE_ON_LOAD_NET, list);
			}
		});

		swipeLayout.setOnRefreshListener(this);

		swipeLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_red_light);
		// Header and footer are added before the adapter is set. The header takes list position 0,
		// which onItemClick subtracts.
		listView.addHeaderView(createHeaderView());
		listView.addFooterView(createFooterView());
		// Must exist before setupAdapter, which may wrap it in the ad adapter.
		articleAdapter = new LatestArticlesAdapter(context, entities);
		setupAdapter(listView);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// CACHE_ON_LOAD_LOCAL_NET is the only id that makes loadMenuList show the loading view, so the first
		// load shows it.
		int httpId = JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET;
		loadBanner(httpId);
		loadMenuList(httpId, (ArrayList<ProNewestPushModule>)null);
	}

	/**
	 * Fetches banner pictures with the given cache mode. A null or empty result leaves the current
	 * banners in place.
	 */
	private void loadBanner(int httpId) {
		JVolleyUtils.getInstance().send("v9_news_getbanner" , new RequestCallBack<ArrayList<RecommendPic>>(){
			@Override
			public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> info) {
				if (info.result != null && info.result.size() > 0) {
                    // Drops the response once the fragment has no activity.
                    if(getActivity() == null)return;
					try{
						// Refilling the same list in place keeps pagerAdapter, which holds this
						// list, in step. The indicator is then rebuilt for pagerAdapter.getCount()
						// pages.
						recommendPics.clear();
						recommendPics.addAll(info.result);

						pagerAdapter.notifyDataSetChanged();
						headerHolder.mIndicator.removeAllViews();
						headerHolder.mIndicator.addIndicator(pagerAdapter.getCount());
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}
		} , httpId);
	}

	/**
	 * Only httpId CACHE_ON_LOAD_LOCAL_NET shows the loading view. Other ids rely on the swipe indicator started
	 * in onStart.
	 */
	private void loadMenuList(int httpId, ArrayList<ProNewestPushModule> list) {
		if(httpId == JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET){
			showProgressDialog();
		}
		// A null array means no categories were found and a level-based category load has started
		// instead, so no menu request is sent here. An empty array, when no module is selected, is
		// still sent.
		JsonArray array = buildCatIdArray(list);
		if(array != null){
			JsonObject param = new JsonObject();
			param.add("catidlist",array);
			if(menuCallBack == null){
				menuCallBack = new RequestCallBack<ArrayList<LatestOutList>>() {
					@Override
					public void onStart() {
						try {
							if (!swipeLayout.isRefreshing()){
								swipeLayout.setRefreshing(true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFinish(boolean cache) {
						try {
							closeProgressDialog();
							if (swipeLayout.isRefreshing()) {
								swipeLayout.setRefreshing(false);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onSuccess(ResponseInfo<ArrayList<LatestOutList>> info) {
						// An empty or null result keeps the previous rows.
						if (info.result != null && info.result.size() > 0) {
							updateLatestList(info.result);
							closeProgressDialog();
						}
					}
				};
			}

			JVolleyUtils.getInstance().send("v9_news_getindexmenulist" , param , menuCallBack , httpId);
		}
	}

	/**
	 * Each section adds one LatestTop entry for its heading, then its articles for type 0 or its
	 * menus for type 1; other types add only the heading. For example, a type 0 section with 3
	 * articles followed by a type 1 section with 2 menus gives 7 entries: top, 3 articles, top, 2
	 * menus.
	 */
	private void updateLatestList(ArrayList<LatestOutList> outList ) {
		entities.clear();
        for (LatestOutList out : outList) {
            LatestTop top = new LatestTop();
            top.channel = out.channel;
            top.catid = out.catid;
            top.type = out.type;
            top.is_reader = out.is_reader;
            entities.add(top);
            switch (out.type) {
				case 0 :
					if (out.article_list != null && out.article_list.size() > 0) {
						entities.addAll(out.article_list);
                        // Each later type 0 section replaces this, so channels always holds the
                        // articles of the last type 0 section seen. onItemClick replaces it with
                        // the tapped section's articles before building the music list.
                        channels = out.article_list;
					}
					break;
				case 1 :
					if (out.menu_list != null && out.menu_list.size() > 0) {
						entities.addAll(out.menu_list);
					}
					break;
			}
		}
		articleAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns one JSON object for each module whose isSelect is 1, holding its push count, numeric
	 * catid and name. The caller's list wins. If it is null or empty the stored list is used, and
	 * if that is empty too, loadStudyDifficultyList runs and null is returned.
	 */
	private JsonArray buildCatIdArray(ArrayList<ProNewestPushModule> list) {
		JsonArray array = new JsonArray();
		if(list == null || list.size() == 0){
			list = dbAdapter.getList();
			if(list == null || list.size() == 0){
                /*
                按照听力水平加载栏目
                 */
                loadStudyDifficultyList();
				return null;
			}
		}
		for (ProNewestPushModule module:list){
 			if(module.isSelect == 1){
				JsonObject object = new JsonObject();
				object.addProperty("count",module.pushCount);
				object.addProperty("catid",parseCatId(module.catid));
				object.addProperty("catname",module.catname);
				array.add(object);
			}
		}
		return array;
	}

    /**
     * 根据听力水平加载栏目
     */
    private void loadStudyDifficultyList(){
        // The level is stored per user under a key ending in userId, and defaults to 0 when unset.
        int level = SPUtil.get("study_difficulty" + userId , 0);
        JsonObject param = new JsonObject();
        param.addProperty("level",level);
        showProgressDialog();
        JVolleyUtils.getInstance().send("v9_news_getstudycatidlist",param,new RequestCallBack<Surplus>(){
            @Override
            public void onSuccess(ResponseInfo<Surplus> info) {
                if(info.result != null && info.result.list != null && info.result.list.size() > 0){
                    // Saving first means the next buildCatIdArray call without a list finds these
                    // modules in the database. Passing the non-empty list on keeps that call from
                    // re-entering this method.
                    dbAdapter.saveList(info.result.list);
                    loadMenuList(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET,info.result.list);

                }else{
                    // A failed or empty response leaves the list unchanged and only shows a
                    // message.
                    showToast("获取数据失败，请刷新重试");
                }
            }
            @Override
            public void onFinish(boolean cache) {
                closeProgressDialog();
                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

	/**
	 * Turns a catid string into an int, returning 0 for non-numeric or null input: "12" gives 12,
	 * "a1" gives 0.
	 */
	private int parseCatId(String catid) {
		try{
			return Integer.parseInt(catid);
		}catch (NumberFormatException e){
			return 0;
		}
	}

	/**
	 * Shared with pagerAdapter; loadBanner fills it in place and onRefresh checks its size.
	 */
	ArrayList<RecommendPic> recommendPics = new ArrayList<>();

	@Override
	public void onRefresh() {
		loadMenuList(JVolleyUtils.CACHE_ON_LOAD_NET, null);
		//刷新轮播图
		if (recommendPics == null || recommendPics.size() == 0) {
			loadBanner(JVolleyUtils.CACHE_ON_LOAD_NET);
		}
	}

	private View createFooterView() {
		View view = View.inflate(getActivity(), R.layout.layout_latest_foot_view, null);
		bindFooter(view);
		return view;
	}

	private void bindFooter(View view) {
		footerHolder = new ViewHolderFooter(view);
		footerHolder.mChangeLatestSort.setOnClickListener(this);
		footerHolder.mChangeStudyDifficulty.setOnClickListener(this);
	}

	private View createHeaderView() {
		View view = View.inflate(getActivity(), R.layout.layout_recommend_viewpager, null);
		bindHeader(view);
		return view;
	}

	private void bindHeader(View view) {
		headerHolder = new ViewHolder(view);
		RelativeLayout.LayoutParams params
                = (RelativeLayout.LayoutParams) headerHolder.mViewPager.getLayoutParams();
		// Makes the banner one third of the screen width high, for example 360 px on a screen 1080
		// px wide. The cast requires the pager's parent in the header layout to be a
		// RelativeLayout.
		params.height = getResources().getDisplayMetrics().widthPixels / 3;
		headerHolder.mViewPager.setLayoutParams(params);
		// The adapter holds recommendPics itself, so loadBanner only needs to refill that list and
		// notify.
		pagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), recommendPics);
		headerHolder.mViewPager.setAdapter(pagerAdapter);
		headerHolder.mIndicator.setViewPager(headerHolder.mViewPager);
		headerHolder.mSign.setOnClickListener(this);
		headerHolder.mTopListener.setOnClickListener(this);
		headerHolder.mTopBackWord.setOnClickListener(this);
		headerHolder.mTopAnswers.setOnClickListener(this);
		headerHolder.mTopRead.setOnClickListener(this);
		headerHolder.mTopSpoken.setOnClickListener(this);
	}

	ImagePagerAdapter pagerAdapter;

	/**
	 * One banner page: it shows the image at url and opens the program with the given id when
	 * tapped. Both values travel in the arguments bundle, which the framework restores when it
	 * recreates the fragment.
	 */
	public static class ImageFragment extends BaseFragment {
		private String url;

		public static ImageFragment newInstance(String url, String id) {
			ImageFragment fragment = new ImageFragment();
			Bundle args = new Bundle();
			args.putString("url", url);
			args.putString("id", id);
			fragment.setArguments(args);
			return fragment;
		}

		String id;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			url = getArguments().getString("url");
			id = getArguments().getString("id");
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			ImageView img = new ImageView(getActivity());
			ImageLoader.getInstance().displayImage(url, img);
			img.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					ProgramDetailActivity.launch(getActivity(), id , 0, true , 0, 0, 0);
				}
			});
			return img;
		}
	}

	/**
	 * Serves one ImageFragment for each picture in the shared list.
	 */
	class ImagePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<RecommendPic> pictures;

		public ImagePagerAdapter(FragmentManager fm,ArrayList<RecommendPic> pictures) {
			super(fm);
            this.pictures = pictures;
		}

        public void setPictures(ArrayList<RecommendPic> pictures){
            this.pictures = pictures;
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            super.notifyDataSetChanged();
        }

		@Override
		public int getCount() {
			// Zero pages when the list is null.
			return pictures == null ? 0 : pictures.size();
		}

        /**
         * Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
         * notifyDataSetChanged. A new set of banners then replaces the old page fragments instead
         * of leaving the cached ones on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

		@Override
		public Fragment getItem(int position) {
			return ImageFragment.newInstance(pictures.get(position).banner,pictures.get(position).id);
		}
	}

	/**
	 * Maps the tapped row to an index in entities and opens it. A type 0 entry loads its section
	 * into the music list and opens the article; a type 1 entry opens the program detail.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int realPositon = 0;
		// the list has one header view, so item positions start at 1
		if(adAdapter != null){
			realPositon = adAdapter.getOriginalPosition(position  - 1);
		}else {
			realPositon = position - 1;
		}
		// Without ads, the footer row maps to entities.size() and is dropped here, as is any other
		// index outside entities.
		if (realPositon < 0 || realPositon >= entities.size()) {
			return;
		}
		LatestEntity entity = entities.get(realPositon);
		switch (entity.getLatestType()) {
			case 0 :
				try{
					// Collects the run of consecutive type 0 entries around the tap. With types
					// [x, 0, 0, 0, 1] and a tap on index 2, start walks back to 1 and the loop
					// adds indices 1 to 3.
					int start = realPositon;
					while (start > 0 && entities.get(start - 1).getLatestType() == 0) start--;
					ArrayList<Channel> sectionChannels = new ArrayList<>();
					for (int i = start; i < entities.size() && entities.get(i).getLatestType() == 0; i++) sectionChannels.add((Channel) entities.get(i));
					channels = sectionChannels;
					// The section's articles replace the music list before the tapped article
					// opens; if this step throws, the article is still opened.
					app.serviceManager.refreshMusicList(ArticleManager.toMusicList(channels));
				}catch (Exception e){
					e.printStackTrace();
				}
				Channel tempChannel = (Channel) entity;
				ArticleManager.enterAD(context, tempChannel);
				break;
			case 1 :
				ProgramMenu menu = (ProgramMenu) entity;
				ProgramDetailActivity.launch(getActivity(), menu.catid + "", menu.type, menu.dir_type, "0".equals(menu.is_book), menu.vip_type, menu.vip_free, menu.skip_type);
				break;
		}
	}

    /**
     * Null unless setupAdapter enabled ads; onItemClick and onDestroyView check for null.
     */
    private YouDaoAdAdapter adAdapter;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(adAdapter != null){
            adAdapter.destroy();
        }
    }

    /**
     * Wraps the article adapter in an ad adapter only when the ad config exists, is switched on
     * and lists at least one position; each listed index becomes a fixed ad slot. Otherwise the
     * list uses the article adapter directly.
     */
    private void setupAdapter(ListView listview){
       AdShowEntity adentity = AdShowEntity.getAdById("7025e43a73f08869e07c0180f85fa328");
        if (adentity != null && adentity.mAdIsShow && adentity.mAdIndexs.length > 0) {
            YouDaoNativeAdPositioning.Builder builder = YouDaoNativeAdPositioning
                    .newBuilder();
            for (int i : adentity.mAdIndexs
                    ) {
                builder.addFixedPosition(i);
            }
            adAdapter = new YouDaoAdAdapter(getActivity(),
                    articleAdapter, builder.build());

            // Ads are drawn with the program row layout, with the ad's title, text and icon mapped
            // to the menu title, description and image views.
            YouDaoNativeAdRenderer adRenderer = new YouDaoNativeAdRenderer(
                    new ViewBinder.Builder(R.layout.item_latest_programs)
                            .titleId(R.id.menu_title).textId(R.id.menu_desc).iconImageId(R.id.menu_image).build());
            adAdapter.registerAdRenderer(adRenderer);
            adAdapter.loadAds("7025e43a73f08869e07c0180f85fa328");
            listview.setAdapter(adAdapter);
        } else {
            listview.setAdapter(articleAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the header and footer fields set in
        // bindHeader and bindFooter.
        if(v == headerHolder.mSign) {
            //每日签到界面
            SignActivity.launch(getActivity());
        } else if(v == headerHolder.mTopListener) {
            //进入听写训练界面
            SchoolProjectPracticeActivity.launch(context, 0, "听写训练");
        } else if(v == headerHolder.mTopBackWord) {
            //打开背单词界面
            MemorizingWordHomeActivity.start(context);
        } else if(v == headerHolder.mTopRead) {
            //打开阅读界面
            ReadArticleActivity.launch(context);
        } else if(v == footerHolder.mChangeLatestSort){
            // The popup reports the chosen modules to the listener set in onViewCreated, which
            // reloads the list from the network.
            pushSettingPop.showPop(context, v);
        } else if(v == footerHolder.mChangeStudyDifficulty){
            StudyDifficultyActivity.launch(context);
        } else if(v == headerHolder.mTopAnswers){
            TranslateFindActivity.start(context);
        } else if(v == headerHolder.mTopSpoken){
            SchoolProjectPracticeActivity.launch(context, 1, "口语训练");
        }
    }
}
