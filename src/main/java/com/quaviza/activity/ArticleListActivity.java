/*
 * Shows a horizontal row of category tabs and swaps the content fragment for the chosen category.
 * The start tab comes from the intent's "index", or from its "id" when the index is -1. A receiver
 * registered in onResume and removed in onPause starts or stops the play icon animation from
 * broadcast play states. Tapping the icon asks ArticleManager.enterCurPlayAD to open the current
 * playback.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.fragment.TabProReadChildFm;
import com.quaviza.fragment.TabProReadChildTFm;
import com.quaviza.manager.ArticleManager;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.util.ArrayList;

public class ArticleListActivity extends BaseActivity implements View.OnClickListener
{


	private int selectedIndex;
	private TextView titleView;
	private String articleId;
	private LinearLayout tabLayout;
	private ArrayList<TextView> tabViews;
	private int currentTab;
	private MusicPlayBroadcast musicReceiver;
	private ImageView playIcon;
	AnimationDrawable playAnimation;

	/**
	 * titles and tabIds are parallel: tab i shows titles[i] and loads tabIds[i]. Both hold 18
	 * entries, and an edit to one must keep the other aligned.
	 */
	private	String[] titles = {"头条","阅读","听力","口语","广播","电影","美剧","音乐","四级","六级","口译","BEC","雅思","SAT","托福","高中","听歌","少儿"};
	private	String[] tabIds = {"0","11012","10001","10011","10012","817","1487","13462","11015","11026","11019","11028","11032","13075","13264","11040","345","13790"};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_list);
		articleId = getIntent().getStringExtra("id");
		selectedIndex = getIntent().getIntExtra("index",0);
		// Index -1 means find the tab by id; an id not in tabIds falls back to tab 0.
		if (-1 == selectedIndex){
			selectedIndex = indexOfTabId(articleId);
		}
		initViews();
		// The first fragment uses the intent's id, not tabIds[selectedIndex]; later tab clicks use
		// tabIds.
		showTabFragment(articleId);

		playIcon = (ImageView) findViewById(R.id.iv_play);
		// The cast requires the icon's drawable to be a frame animation.
		playAnimation = (AnimationDrawable) playIcon.getDrawable();//得到帧动画的资源
		playIcon.setOnClickListener(new PlayClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh receiver is made on each resume and removed in onPause, so each one is
		// registered only between those two calls.
		musicReceiver = new MusicPlayBroadcast();
		IntentFilter updateFilter = new IntentFilter();
		updateFilter.addAction("com.quaviza.media.voice.broadcast");
		context.registerReceiver(musicReceiver, updateFilter);
		// 2: playing
		if (app.player.getPlayState() == 2)
		{
			playAnimation.start();
			Log.e("TAG", "drawable.start()");//开始动画
		}
		else
			playAnimation.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(musicReceiver);
	}

	private void initViews()
	{
		titleView = (TextView) findViewById(R.id.title_content);
		// selectedIndex must be a valid index into titles, or this line and the child lookup below
		// fail.
		titleView.setText(titles[selectedIndex]);
		tabLayout = (LinearLayout) findViewById(R.id.hor_layout);
		findViewById(R.id.title_goback).setOnClickListener(new BackClickListener(this));
		tabViews = new ArrayList<TextView>();

		int paddingWidth = DensityUtil.dip2px(this, 8f);
		// Create the tab by dynamic
		for(int i=0; i<titles.length; ++i){
			TextView textView = new TextView(this);
			textView.setText(titles[i]);
			// The view id is the tab index; onClick reads it back to index tabIds, titles and the
			// tab row.
			textView.setId(i);
			textView.setTextColor(Color.WHITE);
			textView.setOnClickListener(this);
			textView.setPadding(paddingWidth, paddingWidth,
					paddingWidth, paddingWidth);
			tabViews.add(textView);
			textView.setOnClickListener(this);
			tabLayout.addView(textView);
		}
		((TextView) tabLayout.getChildAt(selectedIndex)).setTextColor(0xFFFFFF00);
		currentTab = selectedIndex;
	}


	@Override
	public void onClick(View view) {
		// Tapping the tab already shown does nothing, so the fragment is not replaced again.
		if (view.getId() != currentTab) {
			int index = view.getId();
			TextView v = (TextView) tabLayout.getChildAt(index);
			v.setTextColor(0xFFFFFF00);
			TextView v2 = (TextView) tabLayout.getChildAt(currentTab);
			v2.setTextColor(0xFFFFFFFF);
			currentTab = index;
			showTabFragment(tabIds[index]);
			titleView.setText(titles[index]);
		}
	}
	public void showTabFragment(String catid)
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Category "0" uses TabProReadChildFm with the id in its arguments; any other id goes
		// through TabProReadChildTFm.newInstance.
		if("0".equals(catid))
		{
			TabProReadChildFm f = new TabProReadChildFm();
			f.setIndex(selectedIndex);
			Bundle bundle = new Bundle();
			bundle.putString("catid", catid);
			f.setArguments(bundle);
			transaction.replace(R.id.contentView, f);
		}
		else
			transaction.replace(R.id.contentView,
					TabProReadChildTFm.newInstance(selectedIndex, catid));
		transaction.commit();
	}

	private int indexOfTabId(String tabId)
	{
		// Linear search; a null id matches nothing and returns 0.
		for (int i = 0; i < tabIds.length; i++)
		{
			if (tabIds[i].equals(tabId))
				return i;
		}
		return 0;
	}
	private class MusicPlayBroadcast extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context c, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.quaviza.media.voice.broadcast")) {
				// A missing extra gives -1, which like any state other than 2 or 3 leaves the
				// animation as it is.
				int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
				switch (state) {
					// playing
					case 2:
						playAnimation.start();
						Log.e("TAG", "drawable.start()");//开始动画
						break;
					// paused
					case 3:
						playAnimation.stop();
						break;
				}
			}
		}
	}

	static class BackClickListener implements View.OnClickListener {
		final ArticleListActivity activity;

		BackClickListener(ArticleListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
		}
	}

	static class PlayClickListener implements View.OnClickListener {
		final ArticleListActivity activity;

		PlayClickListener(ArticleListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			boolean play = ArticleManager.enterCurPlayAD(activity);
			// When nothing is opened, the animation stops.
			if (!play) {
				activity.playAnimation.stop();
			}
		}
	}
}
