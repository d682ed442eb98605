/*
 * Binds the activity_register2 layout. It exposes two RadioButtons, a RadioGroup, a
 * RelativeLayout, an image view, a plain View and a CustomViewPager, all found under a
 * LinearLayout root. inflate creates the root and passes it to bind. bind resolves the seven
 * children in alphabetical order of their layout ids and throws NullPointerException naming the
 * first one missing. The binding sets no listeners or state; selection handling and pager setup
 * belong to the caller.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.CustomViewPager;
import com.velviria.R;

public final class ActivityRegister2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton emailRegister;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final RadioButton phoneRegister;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Declared as plain View, so any view class under topStatusBar satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ActivityRegister2Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton emailRegister, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull RadioButton phoneRegister, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.emailRegister = emailRegister;
    this.lewanCommonTitle = lewanCommonTitle;
    this.phoneRegister = phoneRegister;
    this.radioGroup = radioGroup;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used to generate the root's LayoutParams but the root is not attached here;
    // attaching is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block ends just before the throw; a break from any lookup skips the constructor
    // call, so a partly filled binding is never created.
    missingId: {
      id = R.id.email_register;
      RadioButton emailRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailRegister == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.phone_register;
      RadioButton phoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegister == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // CustomViewPager is the declared type; a view of another class under viewPager throws
      // ClassCastException at this assignment.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or this
      // cast fails.
      return new ActivityRegister2Binding((LinearLayout) rootView, emailRegister, lewanCommonTitle,
          phoneRegister, radioGroup, titleGoback, topStatusBar, viewPager);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
