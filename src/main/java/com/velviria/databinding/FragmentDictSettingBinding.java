/*
 * Wraps the inflated fragment_dict_setting layout, a LinearLayout root holding eight ToggleButton
 * children, and exposes each child as a final field so callers avoid repeated lookups. Both
 * inflate overloads funnel into bind, and bind can also take a root that was inflated elsewhere.
 * bind resolves all eight toggles before any instance is built, so a constructed binding never
 * holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class FragmentDictSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ToggleButton toggle1;

  public final ToggleButton toggle2;

  public final ToggleButton toggle3;

  public final ToggleButton toggle4;

  public final ToggleButton toggle5;

  public final ToggleButton toggle6;

  public final ToggleButton toggle7;

  public final ToggleButton toggle8;

  private FragmentDictSettingBinding(LinearLayout rootView, ToggleButton toggle1,
      ToggleButton toggle2, ToggleButton toggle3, ToggleButton toggle4, ToggleButton toggle5,
      ToggleButton toggle6, ToggleButton toggle7, ToggleButton toggle8) {
    this.rootView = rootView;
    this.toggle1 = toggle1;
    this.toggle2 = toggle2;
    this.toggle3 = toggle3;
    this.toggle4 = toggle4;
    this.toggle5 = toggle5;
    this.toggle6 = toggle6;
    this.toggle7 = toggle7;
    this.toggle8 = toggle8;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached.
   */
  public static FragmentDictSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for that container while attachToRoot
   * stays false, so attachment happens only through the addView below; parent must be non-null
   * when attachToParent is true, or addView throws a NullPointerException.
   */
  public static FragmentDictSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dict_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDictSettingBinding bind(View rootView) {
    // id is set before each lookup, so after a break it holds the id that failed: if toggle1 to
    // toggle4 exist but toggle5 does not, the exception names toggle5 and toggle6 to toggle8 are
    // never searched.
    int id;
    missingId: {
      id = R.id.toggle1;
      ToggleButton toggle1 = ViewBindings.findChildViewById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      id = R.id.toggle2;
      ToggleButton toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = R.id.toggle3;
      ToggleButton toggle3 = ViewBindings.findChildViewById(rootView, id);
      if (toggle3 == null) {
        break missingId;
      }

      id = R.id.toggle4;
      ToggleButton toggle4 = ViewBindings.findChildViewById(rootView, id);
      if (toggle4 == null) {
        break missingId;
      }

      id = R.id.toggle5;
      ToggleButton toggle5 = ViewBindings.findChildViewById(rootView, id);
      if (toggle5 == null) {
        break missingId;
      }

      id = R.id.toggle6;
      ToggleButton toggle6 = ViewBindings.findChildViewById(rootView, id);
      if (toggle6 == null) {
        break missingId;
      }

      id = R.id.toggle7;
      ToggleButton toggle7 = ViewBindings.findChildViewById(rootView, id);
      if (toggle7 == null) {
        break missingId;
      }

      id = R.id.toggle8;
      ToggleButton toggle8 = ViewBindings.findChildViewById(rootView, id);
      if (toggle8 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentDictSettingBinding((LinearLayout) rootView, toggle1, toggle2, toggle3,
          toggle4, toggle5, toggle6, toggle7, toggle8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
