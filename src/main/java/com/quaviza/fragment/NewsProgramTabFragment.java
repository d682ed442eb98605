/*
 * Shows a two-tab pager of program lists with a tab strip, a search button and a play icon whose
 * frame animation follows the shared player. onActivityCreated creates the two child fragments,
 * builds the pager and then takes the icon's animation. onResume registers a receiver that starts
 * or stops that animation on play-state broadcasts and syncs it with app.player, and onPause
 * unregisters it. Tapping the icon opens the playing content, or shows a tip when nothing plays.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.activity.SearchActivity;
import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.manager.ArticleManager;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.velviria.R;

import java.util.ArrayList;

public class NewsProgramTabFragment extends BaseFragment {
	/**
	 * Child pages in tab order. initFragments clears it before adding, so a second
	 * onActivityCreated does not leave four pages.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Shared with the receiver and PlayClickListener. onResume may replace it with a new drawable,
	 * so they act on whichever animation the field holds when they run.
	 */
	AnimationDrawable playAnimation;
	private ImageView playIcon;
	private MusicPlayBroadcast musicPlayReceiver;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_news_program, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initFragments();
		setupViewPager();
		// playIcon is assigned only inside setupViewPager, so this line must come after that call.
		// The cast requires the icon's drawable to be an AnimationDrawable.
		playAnimation = (AnimationDrawable) playIcon.getDrawable();
	}

	private void setupViewPager() {
		if(getView()!=null){
			ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
			NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getChildFragmentManager(),fragments);
			// Titles pair with fragments by index: the first goes with RecommendProgramFragment
			// and the second with ProgramFragment.
			adapter.setTitles(new String[]{"精品","分类"});
			viewPager.setAdapter(adapter);
			PagerSlidingTabStrip sliddingTabStrip = (PagerSlidingTabStrip) getView().findViewById(R.id.indicator);
			sliddingTabStrip.f=5;
			sliddingTabStrip.h=R.style.top_category_scroll_view_item_text;
			sliddingTabStrip.setViewPager(viewPager);
			View search=getView().findViewById(R.id.menu_search);
			playIcon=(ImageView)getView().findViewById(R.id.iv_play);
			playIcon.setOnClickListener(new PlayClickListener(this));
			search.setOnClickListener(new SearchClickListener(this));
		}
	}

	private void initFragments() {
		fragments.clear();
		Fragment fragment = Fragment.instantiate(getActivity(),
				RecommendProgramFragment.class.getName());
		fragments.add(fragment);
		Fragment fragment2 = Fragment.instantiate(getActivity(),
				ProgramFragment.class.getName());
		fragments.add(fragment2);
	}

	/**
	 * A non-static inner class, so it can reach playAnimation directly.
	 */
	private class MusicPlayBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.quaviza.media.voice.broadcast")) {
				// A missing extra reads as -1, which matches no case. Like any state other than 2
				// or 3, it leaves the animation as it is.
				int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
				// 2: playing, 3: paused
				switch (playState) {
					case 2:
						playAnimation.start();
						Log.e("TAG", "drawable.start()");
						break;

					case 3:
						playAnimation.stop();
						break;
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new receiver is registered on every call, and onPause unregisters it.
		musicPlayReceiver = new MusicPlayBroadcast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.quaviza.media.voice.broadcast");
		context.registerReceiver(musicPlayReceiver, filter);
		// When the player is not at state 2, reloading flash_play gives the icon a new drawable.
		// playAnimation is pointed at it and stopped, so the next start acts on what is shown.
		if (app.player.getPlayState() == 2) {
			playAnimation.start();
			Log.e("TAG", "drawable.start()");
		} else {
			playIcon.setImageDrawable(null);
			playIcon.setImageResource(R.drawable.flash_play);
			playAnimation = (AnimationDrawable) playIcon.getDrawable();
			playAnimation.stop();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skipped when detached, since getActivity is then null.
		if(getActivity()!=null) {getActivity().unregisterReceiver(musicPlayReceiver);}
	}

	static class PlayClickListener implements View.OnClickListener {
		final NewsProgramTabFragment fragment;

		PlayClickListener(NewsProgramTabFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			// play state 2 means audio is playing
			if (this.fragment.app.player.getPlayState() != 2) {
				this.fragment.playAnimation.stop();
				this.fragment.showTips(R.drawable.player_dictation, "当前没有音频播放呦\n快戳头条来个吧");
			} else {
				Intent intent = ArticleManager.getIntentEnterAD(this.fragment.context, this.fragment.app.player.getCurMusic());
				// Falls back to RadioPlayActivity, flagged as a replay, when ArticleManager gives
				// no intent for the current track.
				if (intent == null) {
					intent = new Intent(this.fragment.getActivity(), RadioPlayActivity.class);
					intent.putExtra("isRePlay", true);
				}

				// setFlags replaces any flags the intent already carried, including ones set by
				// getIntentEnterAD.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.fragment.startActivity(intent);
			}

		}
	}

	static class SearchClickListener implements View.OnClickListener {
		final NewsProgramTabFragment fragment;

		SearchClickListener(NewsProgramTabFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(this.fragment.getActivity(), SearchActivity.class);
			this.fragment.startActivity(intent);
		}
	}
}
