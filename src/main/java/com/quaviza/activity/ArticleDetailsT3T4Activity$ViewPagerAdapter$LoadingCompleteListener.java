package com.quaviza.activity;

import android.widget.ListView;

import com.quaviza.fragment.BaseListFragment;
import com.quaviza.widget.EWListView;

/**
 * Registers the list view of a page once it has finished loading
 */
class ArticleDetailsT3T4Activity$ViewPagerAdapter$LoadingCompleteListener implements BaseListFragment.OnListViewLoadingCompleteListener {
	final ArticleDetailsT3T4Activity.ViewPagerAdapter adapter;
	final ArticleDetailsT3T4Activity activity;

	ArticleDetailsT3T4Activity$ViewPagerAdapter$LoadingCompleteListener(ArticleDetailsT3T4Activity.ViewPagerAdapter adapter,
			ArticleDetailsT3T4Activity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onListViewLoadingComplete(BaseListFragment bf, ListView listView, int position) {

		// A new touch listener is created for every loaded list.
		listView.setOnTouchListener(new ArticleDetailsT3T4Activity$ViewPagerAdapter$LoadingCompleteListener$TouchListener());

		CharSequence title = adapter.getPageTitle(position);

		// The 生词 and 讲解 pages get no item click handler and are not stored, so listViews only
		// holds sentence pages keyed by pager position.
		if (!"生词".equals(title) && !"讲解".equals(title)) {
			listView.setOnItemClickListener(activity);
			((EWListView) listView).listener = activity;
			activity.listViews.put(position, listView);
		}
	}
}
