/*
 * Gives typed access to the views of the activity_dictation_take_photo layout so callers need no
 * per-view lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * can also be called on a tree that was inflated elsewhere. bind looks up twenty-two child ids in
 * a fixed order and calls the private constructor only when all of them are found. A missing view
 * aborts with a NullPointerException naming the first absent id, so an instance is never created
 * with a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.composition.PhotoCropView;
import com.velviria.R;
import com.evbedor.lib.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Declared final and given only a private constructor, so the static methods below are the only
 * way to obtain an instance.
 */
public final class ActivityDictationTakePhotoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view that was passed to bind, narrowed to
   * RelativeLayout by the cast in bind's return.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatTextView btnSample;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final PhotoCropView cropView;

  @NonNull
  public final ImageView icToast;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivCapture2;

  @NonNull
  public final AppCompatImageView ivCaptureSimple;

  @NonNull
  public final AppCompatImageView ivLamp;

  @NonNull
  public final AppCompatImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final ImageView simplePictureView;

  /**
   * Typed as plain View, so a widget of any class placed under top_status_bar satisfies the
   * lookup.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvLight;

  private ActivityDictationTakePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtn2,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatTextView btnSample,
      @NonNull CameraView camera, @NonNull RelativeLayout checkLayout,
      @NonNull RelativeLayout contentView, @NonNull PhotoCropView cropView, @NonNull ImageView icToast,
      @NonNull AppCompatImageView ivCapture, @NonNull AppCompatImageView ivCapture2,
      @NonNull AppCompatImageView ivCaptureSimple, @NonNull AppCompatImageView ivLamp,
      @NonNull AppCompatImageView ivUserPhoto, @NonNull RelativeLayout loadingLayout,
      @NonNull ImageView pictureView, @NonNull ScanView scanView, @NonNull LinearLayout simpleLayout,
      @NonNull ImageView simplePictureView, @NonNull View topStatusBar, @NonNull TextView tvCheck,
      @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.bottomLayout = bottomLayout;
    this.btnSample = btnSample;
    this.camera = camera;
    this.checkLayout = checkLayout;
    this.contentView = contentView;
    this.cropView = cropView;
    this.icToast = icToast;
    this.ivCapture = ivCapture;
    this.ivCapture2 = ivCapture2;
    this.ivCaptureSimple = ivCaptureSimple;
    this.ivLamp = ivLamp;
    this.ivUserPhoto = ivUserPhoto;
    this.loadingLayout = loadingLayout;
    this.pictureView = pictureView;
    this.scanView = scanView;
    this.simpleLayout = simpleLayout;
    this.simplePictureView = simplePictureView;
    this.topStatusBar = topStatusBar;
    this.tvCheck = tvCheck;
    this.tvLight = tvLight;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no parent LayoutParams and the
   * caller must place it in a window or container.
   */
  @NonNull
  public static ActivityDictationTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while a non-null parent still
    // supplies its LayoutParams. With true, LayoutInflater would return the parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dictation_take_photo, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids. If the root is not a RelativeLayout, the lookups
   * can still pass, but the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static ActivityDictationTakePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each failed check leaves id holding the id it just tried, so one throw site serves all
    // twenty-two checks. For example, if both back_btn2 and camera are absent, the checks stop at
    // back_btn2 and only that name appears in the message.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below rootView and returns a generic type. A view of some other
      // class under this id therefore fails here with a ClassCastException rather than returning
      // null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn2;
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_sample;
      AppCompatTextView btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.check_layout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.crop_view;
      PhotoCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.ic_toast;
      ImageView icToast = ViewBindings.findChildViewById(rootView, id);
      if (icToast == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_capture2;
      AppCompatImageView ivCapture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture2 == null) {
        break missingId;
      }

      id = R.id.iv_capture_simple;
      AppCompatImageView ivCaptureSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureSimple == null) {
        break missingId;
      }

      id = R.id.iv_lamp;
      AppCompatImageView ivLamp = ViewBindings.findChildViewById(rootView, id);
      if (ivLamp == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      AppCompatImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.picture_view;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.simple_layout;
      LinearLayout simpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLayout == null) {
        break missingId;
      }

      id = R.id.simple_picture_view;
      ImageView simplePictureView = ViewBindings.findChildViewById(rootView, id);
      if (simplePictureView == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter list exactly.
      return new ActivityDictationTakePhotoBinding((RelativeLayout) rootView, backBtn, backBtn2,
          bottomLayout, btnSample, camera, checkLayout, contentView, cropView, icToast, ivCapture,
          ivCapture2, ivCaptureSimple, ivLamp, ivUserPhoto, loadingLayout, pictureView, scanView,
          simpleLayout, simplePictureView, topStatusBar, tvCheck, tvLight);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need not declare or catch it; a layout lacking
    // any listed id fails the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
