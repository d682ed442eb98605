/*
 * Connects an EnPhotoHomeActivity to the views in its layout and later undoes that connection. The
 * two-argument constructor looks up each view under source, stores eight of them in the activity's
 * fields, and attaches debouncing click listeners to twelve views. Seven of these call
 * onViewClicked and five call onShareClicked, each passing the clicked view. Every view with a
 * listener is also kept in a private field so unbind can detach it. unbind clears the target
 * first, so a second call throws.
 */
package com.quaviza.activity.composition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EnPhotoHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private EnPhotoHomeActivity target;

  /**
   * Views that received click listeners are held here so unbind can remove each listener without
   * searching the view tree again.
   */
  private View view7f0a0ed5;

  private View view7f0a00fd;

  private View view7f0a051d;

  private View view7f0a0a03;

  private View view7f0a029b;

  private View view7f0a0c99;

  private View view7f0a1026;

  private View view7f0a0cb2;

  private View view7f0a0cb1;

  private View view7f0a0cab;

  private View view7f0a0ca2;

  private View view7f0a0cad;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in the window or the required lookups fail.
   */
  public EnPhotoHomeActivity_ViewBinding(EnPhotoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnPhotoHomeActivity_ViewBinding(final EnPhotoHomeActivity target, View source) {
    this.target = target;

    // Reused holder for whichever view is being wired next; it is reassigned before each listener
    // is set.
    View view;
    // A required lookup throws, with a message naming the field, if the id is missing or the view
    // is not of the given class, so dropping or retyping one of these views in the layout fails at
    // bind time.
    target.mBtnAnim = Utils.findRequiredViewAsType(source, R.id.btn_anim, "field 'mBtnAnim'", AppCompatImageView.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", RelativeLayout.class);
    // translucent_layout is both a field and a click source, so it is found once as a plain View
    // and then cast; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
    target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
    view7f0a0ed5 = view;
    // The clicked view p0 is passed through so onViewClicked can tell the seven sources apart by
    // id, since they all share one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvShareDesc'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.goAdd = Utils.findRequiredViewAsType(source, R.id.go_add, "field 'goAdd'", TextView.class);
    // back_btn and the views after it until goAdd's siblings are only click sources with no
    // activity field, so this class holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    view7f0a051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_btn, "method 'onViewClicked'");
    view7f0a0a03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "method 'onViewClicked'");
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f0a0c99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a1026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five share views go to onShareClicked instead, which receives the clicked view and must
    // work out the share channel from it.
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
    view7f0a0cb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
    view7f0a0cb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
    view7f0a0cab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onShareClicked'");
    view7f0a0ca2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
    view7f0a0cad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be marked cleared before the activity's
    // fields are nulled.
    EnPhotoHomeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reads them after unbind
    // must handle null.
    target.mBtnAnim = null;
    target.mShareImage = null;
    target.mUserPic = null;
    target.mScreenLayout = null;
    target.mTranslucentLayout = null;
    target.tvShareDesc = null;
    target.ivQrCode = null;
    target.goAdd = null;

    // Each listener is detached before the reference is dropped, because the anonymous listeners
    // hold the activity and would keep it reachable from the views.
    view7f0a0ed5.setOnClickListener(null);
    view7f0a0ed5 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a051d.setOnClickListener(null);
    view7f0a051d = null;
    view7f0a0a03.setOnClickListener(null);
    view7f0a0a03 = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
    view7f0a0c99.setOnClickListener(null);
    view7f0a0c99 = null;
    view7f0a1026.setOnClickListener(null);
    view7f0a1026 = null;
    view7f0a0cb2.setOnClickListener(null);
    view7f0a0cb2 = null;
    view7f0a0cb1.setOnClickListener(null);
    view7f0a0cb1 = null;
    view7f0a0cab.setOnClickListener(null);
    view7f0a0cab = null;
    view7f0a0ca2.setOnClickListener(null);
    view7f0a0ca2 = null;
    view7f0a0cad.setOnClickListener(null);
    view7f0a0cad = null;
  }
}
