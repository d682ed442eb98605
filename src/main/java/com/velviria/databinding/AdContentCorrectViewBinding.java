/*
 * Binds the ad_content_correct_view layout under a LinearLayout root: cancel and confirm texts, a
 * RelativeLayout, an EditText, a RadioGroup and three RadioButtons. inflate creates the tree
 * detached, optionally adds it to the parent, and hands it to bind. bind resolves eight children
 * in order and builds the holder only when all of them are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class AdContentCorrectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout chose4;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etChose4;

  /**
   * Found independently of the radio buttons; bind checks that each exists under the root, not how
   * they are nested.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbChose1;

  @NonNull
  public final RadioButton rbChose2;

  @NonNull
  public final RadioButton rbChose3;

  /**
   * Private, so instances come only from bind, which has already checked every reference stored
   * here.
   */
  private AdContentCorrectViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RelativeLayout chose4, @NonNull TextView confirm, @NonNull EditText etChose4,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbChose1, @NonNull RadioButton rbChose2,
      @NonNull RadioButton rbChose3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chose4 = chose4;
    this.confirm = confirm;
    this.etChose4 = etChose4;
    this.radioGroup = radioGroup;
    this.rbChose1 = rbChose1;
    this.rbChose2 = rbChose2;
    this.rbChose3 = rbChose3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContentCorrectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentCorrectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; the parent, if given, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.ad_content_correct_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentCorrectViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup the block is exited with id still naming that view. For example, if
    // cancel and chose4 exist but confirm does not, id is R.id.confirm and et_chose4 and the later
    // ids are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chose4;
      RelativeLayout chose4 = ViewBindings.findChildViewById(rootView, id);
      if (chose4 == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_chose4;
      EditText etChose4 = ViewBindings.findChildViewById(rootView, id);
      if (etChose4 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_chose1;
      RadioButton rbChose1 = ViewBindings.findChildViewById(rootView, id);
      if (rbChose1 == null) {
        break missingId;
      }

      id = R.id.rb_chose2;
      RadioButton rbChose2 = ViewBindings.findChildViewById(rootView, id);
      if (rbChose2 == null) {
        break missingId;
      }

      id = R.id.rb_chose3;
      RadioButton rbChose3 = ViewBindings.findChildViewById(rootView, id);
      if (rbChose3 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException after all eight
      // lookups succeed.
      return new AdContentCorrectViewBinding((LinearLayout) rootView, cancel, chose4, confirm,
          etChose4, radioGroup, rbChose1, rbChose2, rbChose3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
