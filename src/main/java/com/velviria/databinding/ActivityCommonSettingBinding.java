/*
 * Binds the activity_common_setting layout to two SettingItemView rows and two ToggleButton views
 * under a LinearLayout root. inflate builds the tree and calls bind. bind fetches the four views
 * by id in field order and passes them to the private constructor. When a view is missing, bind
 * throws a NullPointerException naming the first absent id, so a built binding has no null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SettingItemView;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ActivityCommonSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView itemFontSize;

  @NonNull
  public final SettingItemView itemTheme;

  @NonNull
  public final ToggleButton toggleGoneImage;

  @NonNull
  public final ToggleButton toggleTheme;

  private ActivityCommonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemFontSize, @NonNull SettingItemView itemTheme,
      @NonNull ToggleButton toggleGoneImage, @NonNull ToggleButton toggleTheme) {
    this.rootView = rootView;
    this.itemFontSize = itemFontSize;
    this.itemTheme = itemTheme;
    this.toggleGoneImage = toggleGoneImage;
    this.toggleTheme = toggleTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root for bind. The parent, when
    // present, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
    // parent must not be null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // If item_theme and toggle_theme are both missing, the error names item_theme, since lookups
    // stop at the first failure.
    missingId: {
      id = R.id.item_font_size;
      SettingItemView itemFontSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFontSize == null) {
        break missingId;
      }

      id = R.id.item_theme;
      SettingItemView itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }

      id = R.id.toggle_gone_image;
      // ToggleButton here is com.evbedor.lib.widget.ToggleButton, not android.widget.ToggleButton.
      // A layout view of the platform class would fail the cast.
      ToggleButton toggleGoneImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleGoneImage == null) {
        break missingId;
      }

      id = R.id.toggle_theme;
      ToggleButton toggleTheme = ViewBindings.findChildViewById(rootView, id);
      if (toggleTheme == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all four lookups. Any other root class throws
      // ClassCastException.
      return new ActivityCommonSettingBinding((LinearLayout) rootView, itemFontSize, itemTheme,
          toggleGoneImage, toggleTheme);
    }
    // Maps the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
