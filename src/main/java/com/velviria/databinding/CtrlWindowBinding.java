/*
 * Binds the ctrl_window layout, whose root is a RelativeLayout, to typed references for a close
 * button, a logo, a control area and panel, and a DeskLyricView with its container. The inflate
 * overloads inflate the layout and delegate to bind. bind finds each child by ID in a fixed order
 * and throws an exception naming the first one that is absent. The binding keeps no state beyond
 * these final references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.desklyric.view.DeskLyricView;

public final class CtrlWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children, it is not exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final LinearLayout crtlArea;

  @NonNull
  public final DeskLyricView deskLyricContent;

  @NonNull
  public final RelativeLayout deskLyricLayout;

  @NonNull
  public final RelativeLayout dlctrlpanel;

  @NonNull
  public final ImageView dtlogo;

  private CtrlWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closebtn,
      @NonNull LinearLayout crtlArea, @NonNull DeskLyricView deskLyricContent,
      @NonNull RelativeLayout deskLyricLayout, @NonNull RelativeLayout dlctrlpanel,
      @NonNull ImageView dtlogo) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.crtlArea = crtlArea;
    this.deskLyricContent = deskLyricContent;
    this.deskLyricLayout = deskLyricLayout;
    this.dlctrlpanel = dlctrlpanel;
    this.dtlogo = dtlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtrlWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtrlWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here, and attachment happens below.
    // Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ctrl_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtrlWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id naming the view sought, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.crtl_area;
      LinearLayout crtlArea = ViewBindings.findChildViewById(rootView, id);
      if (crtlArea == null) {
        break missingId;
      }

      id = R.id.desk_lyric_content;
      // The generic result of findChildViewById is cast to DeskLyricView at this assignment. A
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      DeskLyricView deskLyricContent = ViewBindings.findChildViewById(rootView, id);
      if (deskLyricContent == null) {
        break missingId;
      }

      id = R.id.desk_lyric_layout;
      RelativeLayout deskLyricLayout = ViewBindings.findChildViewById(rootView, id);
      if (deskLyricLayout == null) {
        break missingId;
      }

      id = R.id.dlctrlpanel;
      RelativeLayout dlctrlpanel = ViewBindings.findChildViewById(rootView, id);
      if (dlctrlpanel == null) {
        break missingId;
      }

      id = R.id.dtlogo;
      ImageView dtlogo = ViewBindings.findChildViewById(rootView, id);
      if (dtlogo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a root that is not a
      // RelativeLayout.
      return new CtrlWindowBinding((RelativeLayout) rootView, closebtn, crtlArea, deskLyricContent,
          deskLyricLayout, dlctrlpanel, dtlogo);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
