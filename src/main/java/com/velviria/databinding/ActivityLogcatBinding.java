/*
 * Binds the views of the activity_logcat layout to typed public fields so callers need no
 * findViewById calls of their own. Both inflate overloads inflate the layout and pass the new root
 * to bind. bind can also be called on a root inflated elsewhere; it looks up each required child
 * by id and builds the instance through the private constructor. A missing view makes creation
 * throw instead of returning a binding with null fields, so every field of an existing instance is
 * non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityLogcatBinding implements ViewBinding {
  /**
   * Private so it is reached only through getRoot, which returns it typed as FrameLayout, the type
   * bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btLogcatEnd;

  @NonNull
  public final Button btLogcatSend;

  @NonNull
  public final Button btLogcatStart;

  @NonNull
  public final Button btLogdogCopy;

  @NonNull
  public final Button btLogdogSend;

  @NonNull
  public final Button btLogyakSend;

  @NonNull
  public final Button btThrowableSend;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ScrollView svLogContainer;

  @NonNull
  public final TextView tvLog;

  private ActivityLogcatBinding(@NonNull FrameLayout rootView, @NonNull Button btLogcatEnd,
      @NonNull Button btLogcatSend, @NonNull Button btLogcatStart, @NonNull Button btLogdogCopy,
      @NonNull Button btLogdogSend, @NonNull Button btLogyakSend, @NonNull Button btThrowableSend,
      @NonNull TextView statusTv, @NonNull ScrollView svLogContainer, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.btLogcatEnd = btLogcatEnd;
    this.btLogcatSend = btLogcatSend;
    this.btLogcatStart = btLogcatStart;
    this.btLogdogCopy = btLogdogCopy;
    this.btLogdogSend = btLogdogSend;
    this.btLogyakSend = btLogyakSend;
    this.btThrowableSend = btThrowableSend;
    this.statusTv = statusTv;
    this.svLogContainer = svLogContainer;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters suited to parent
    // while leaving attachment to the next step; attachToParent true therefore needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogcatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null: if bt_logcat_end is found but
    // bt_logcat_send is not, id stays at R.id.bt_logcat_send and the remaining eight views are
    // never searched.
    missingId: {
      id = R.id.bt_logcat_end;
      // findChildViewById searches only below rootView, and its generic result is cast to Button
      // on assignment, so a view with this id but another class throws ClassCastException here.
      Button btLogcatEnd = ViewBindings.findChildViewById(rootView, id);
      if (btLogcatEnd == null) {
        break missingId;
      }

      id = R.id.bt_logcat_send;
      Button btLogcatSend = ViewBindings.findChildViewById(rootView, id);
      if (btLogcatSend == null) {
        break missingId;
      }

      id = R.id.bt_logcat_start;
      Button btLogcatStart = ViewBindings.findChildViewById(rootView, id);
      if (btLogcatStart == null) {
        break missingId;
      }

      id = R.id.bt_logdog_copy;
      Button btLogdogCopy = ViewBindings.findChildViewById(rootView, id);
      if (btLogdogCopy == null) {
        break missingId;
      }

      id = R.id.bt_logdog_send;
      Button btLogdogSend = ViewBindings.findChildViewById(rootView, id);
      if (btLogdogSend == null) {
        break missingId;
      }

      id = R.id.bt_logyak_send;
      Button btLogyakSend = ViewBindings.findChildViewById(rootView, id);
      if (btLogyakSend == null) {
        break missingId;
      }

      id = R.id.bt_throwable_send;
      Button btThrowableSend = ViewBindings.findChildViewById(rootView, id);
      if (btThrowableSend == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.sv_log_container;
      ScrollView svLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (svLogContainer == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a root that is not a FrameLayout fails with ClassCastException.
      return new ActivityLogcatBinding((FrameLayout) rootView, btLogcatEnd, btLogcatSend,
          btLogcatStart, btLogdogCopy, btLogdogSend, btLogyakSend, btThrowableSend, statusTv,
          svLogContainer, tvLog);
    }
    // getResourceName returns the id's full package:type/entry name, which for the example above
    // ends in id/bt_logcat_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
