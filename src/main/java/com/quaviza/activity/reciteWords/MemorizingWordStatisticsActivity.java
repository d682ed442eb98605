/*
 * Statistics screen that shows one StudyHistoryTabFragment per radio button in segmented_tab, each
 * tagged with that button's view id. When a tab is checked, the previously shown fragment is
 * hidden. Then either a new fragment is added, told its position as "index", or the existing one
 * is shown again. The starting tab comes from the "indexId" extra and defaults to tab_word.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.fragment.StudyHistoryTabFragment;
import com.velviria.R;

public class MemorizingWordStatisticsActivity extends BaseActivity implements
		android.view.View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	public static void launch(Context context) {
		launch(context, R.id.tab_word);
	}

	public static void launch(Context context, int indexId) {
		Intent intent = new Intent(context, MemorizingWordStatisticsActivity.class);
		intent.putExtra("indexId", indexId);
		context.startActivity(intent);
	}

	/**
	 * Holds the checked radio button id, not a position; 0 means no tab has been shown yet.
	 */
	private int currentFragmentIndex;

	RadioGroup mSegmentedTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_back_statistics);
		mSegmentedTab = findViewById(R.id.segmented_tab);
		mSegmentedTab.setOnCheckedChangeListener(this);
		// Checking a button fires onCheckedChanged, which builds the first fragment because
		// currentFragmentIndex is still 0.
		mSegmentedTab.check(getIntent().getIntExtra("indexId", R.id.tab_word));
		findViewById(R.id.title_goback).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 设置指定Fragment页面显示
	 *
	 * @param mClass
	 */
	public void setTabSelection(Class<?> mClass, int rid) {
		// The tag is the radio id as a string, so each tab's fragment can be found again instead
		// of being recreated.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + rid);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(0, 0);
		if (fragment == null) {
			Bundle args = getBundle(rid);

			fragment = Fragment.instantiate(this, mClass.getName(), args);
			transaction.add(R.id.container, fragment, "" + rid);
		} else {
			transaction.show(fragment);
			// Called directly so that a re-shown fragment refreshes.
			fragment.onResume();
		}
		transaction.commit();
	}

	private Bundle getBundle(int rid) {
		Bundle args = new Bundle();
		try {
			// The position among the group's children; for example, the second button gives 1. Any
			// exception falls back to 0.
			args.putInt("index", mSegmentedTab.indexOfChild(mSegmentedTab.findViewById(rid)));
		} catch (Exception e) {
			args.putInt("index", 0);
		}
		return args;
	}

	/**
	 * 设置指定Fragment页面对用户不可见
	 *
	 * @param rid
	 */
	public void setTabUnSelection(int rid) {
		// Nothing to hide before the first tab is shown.
		if (rid == 0) return;
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + rid);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (fragment != null) {
			transaction.hide(fragment);
			transaction.commit();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Re-checking the current tab does nothing.
		if (checkedId == currentFragmentIndex)
			return;
		setTabUnSelection(currentFragmentIndex);
		setTabSelection(StudyHistoryTabFragment.class, checkedId);
		currentFragmentIndex = checkedId;
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
