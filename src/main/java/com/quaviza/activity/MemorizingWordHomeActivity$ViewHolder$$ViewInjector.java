/*
 * Binds and clears the four menu item fields of the home activity's popup ViewHolder. inject
 * resolves each required id under source, which is the inflated popup view, and casts it to
 * TextView. reset nulls the same fields.
 */
package com.quaviza.activity;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizingWordHomeActivity$ViewHolder$$ViewInjector<T extends MemorizingWordHomeActivity.ViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// A missing item in the popup layout throws during injection, so showMenuPopup never sees
		// a null item.
		target.mMenuStudySetting = finder.castView(finder.findRequiredView(source, R.id.menu_study_setting, "field 'mMenuStudySetting'"), R.id.menu_study_setting, "field 'mMenuStudySetting'");
		target.mMenuShear = finder.castView(finder.findRequiredView(source, R.id.menu_shear, "field 'mMenuShear'"), R.id.menu_shear, "field 'mMenuShear'");
		target.mMenuNight = finder.castView(finder.findRequiredView(source, R.id.menu_night, "field 'mMenuNight'"), R.id.menu_night, "field 'mMenuNight'");
		target.mFeedback = finder.castView(finder.findRequiredView(source, R.id.feedback, "field 'mFeedback'"), R.id.feedback, "field 'mFeedback'");
	}

	@Override public void reset(T target) {
		target.mMenuStudySetting = null;
		target.mMenuShear = null;
		target.mMenuNight = null;
		target.mFeedback = null;
	}
}
