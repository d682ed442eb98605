/*
 * Shows study-history tabs: each radio button in the segmented group maps to a
 * StudyHistoryTabFragment tagged with the button's view id. Checking a button hides the previous
 * tab's fragment and adds or reshows the fragment for the new id, so each tab's fragment is
 * created once and then kept. currentTabId starts at 0, which hideFragment treats as no tab.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.quaviza.fragment.StudyHistoryTabFragment;
import com.velviria.R;

public class MemorizingWordStatisticsActivity extends BaseActivity  implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	public static void start(Context activity) {
		Intent starter = new Intent(activity,
				MemorizingWordStatisticsActivity.class);
		activity.startActivity(starter);
	}
	RadioGroup radioGroup;
	private int currentTabId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_back_statistics);
		radioGroup= (RadioGroup) findViewById(R.id.segmented_tab);
		radioGroup.setOnCheckedChangeListener(this);
		// Fires onCheckedChanged, which creates the first tab's fragment.
		radioGroup.check(R.id.tab_word);
		findViewById(R.id.title_goback).setOnClickListener(new BackClickListener(this));
	}

	/**
	 * A new fragment gets the tab's position in the group as its index argument, or 0 if that
	 * lookup throws. An existing fragment is shown and has onResume called on it directly.
	 */
	public void showFragment(Class<?> cls, int id) {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(0, 0);
			if (fragment == null) {
				Bundle args = buildIndexArgs(id);
				transaction.add(R.id.container,
						Fragment.instantiate(this,
								cls.getName(), args), "" + id);
			} else {
				transaction.show(fragment);
				fragment.onResume();
			}
		transaction.commit();
	}
	private Bundle buildIndexArgs(int checkId) {
		Bundle args = new Bundle();
		try {
			args.putInt("index",
					radioGroup.indexOfChild(radioGroup
							.findViewById(checkId)));
		} catch (Exception e) {
			args.putInt("index", 0);
		}
		return args;
	}

	public void hideFragment(int id) {
		if (id == 0)
			return;
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (fragment != null) {
			transaction.hide(fragment);
			transaction.commit();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checking the current tab again does nothing. Otherwise the order hide, show, then record
		// keeps the previous id available for hiding.
		if (checkedId != currentTabId) {
			hideFragment(currentTabId);
			showFragment(StudyHistoryTabFragment.class, checkedId);
			currentTabId = checkedId;
		}
	}

	@Override
	public void onClick(View v) {
       finish();
	}

	/**
	 * Finishes the activity it holds when the title's back view is clicked.
	 */
	static class BackClickListener implements View.OnClickListener {
		final MemorizingWordStatisticsActivity activity;

		BackClickListener(MemorizingWordStatisticsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			this.activity.finish();
		}
	}
}
