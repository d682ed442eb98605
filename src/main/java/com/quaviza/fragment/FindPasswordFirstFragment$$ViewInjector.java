/*
 * Binds the two views that FindPasswordFirstFragment annotates. inject looks up each id in the
 * inflated root, fails with the quoted field name when the view is absent, and casts the view to
 * the field's type. reset nulls both fields so the destroyed views are not held.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

// Generated code from Butter Knife. Do not modify!
public class FindPasswordFirstFragment$$ViewInjector<T extends com.quaviza.fragment.FindPasswordFirstFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.register_next, "field 'mRegisterNext'");
    target.mRegisterNext = finder.castView(view, R.id.register_next, "field 'mRegisterNext'");
  }

  @Override public void reset(T target) {
    target.mPhoneNum = null;
    target.mRegisterNext = null;
  }
}
