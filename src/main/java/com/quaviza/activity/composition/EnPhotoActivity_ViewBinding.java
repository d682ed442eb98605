/*
 * Attaches EnPhotoActivity to its layout via ButterKnife. The constructor fills thirteen activity
 * fields, including the camera view, a scan view and a crop view, and routes clicks from ten views
 * to the single onViewClicked handler, which must tell them apart by the view it receives. Three
 * of the clickable views (the lamp icon, the user photo icon and the loading layout) are also
 * fields; the rest are held only here so unbind can detach their listeners. unbind runs once,
 * clearing the fields and then the listeners.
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
import com.evbedor.lib.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

public class EnPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and the check in unbind relies on this.
     */
    private EnPhotoActivity target;

    /**
     * Click-target views kept so unbind can remove their listeners.
     */
    private View viewIvLamp;
    private View viewIvUserPhoto;
    private View viewLoadingLayout;
    private View viewBackBtn;
    private View viewBackBtn2;
    private View viewIvCaptureSimple;
    private View viewIvCapture;
    private View viewBtnSample;
    private View viewTvCheck;
    private View viewIvCapture2;

    public EnPhotoActivity_ViewBinding(EnPhotoActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EnPhotoActivity_ViewBinding(final EnPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
        target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
        target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
        // PhotoCropView has no import, so it resolves to a class in this same package.
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", PhotoCropView.class);
        // Found once as a View, then cast for the field, so the field and the listener share one
        // instance. The cast throws if the view is not an AppCompatImageView.
        view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'mIvLamp' and method 'onViewClicked'");
        target.mIvLamp = Utils.castView(view, R.id.iv_lamp, "field 'mIvLamp'", AppCompatImageView.class);
        viewIvLamp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
        target.mIvUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
        viewIvUserPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
        // mLoadingLayout is typed as a plain View, so it is assigned directly with no cast.
        // Setting a click listener also makes the layout clickable, so taps on it reach
        // onViewClicked instead of passing to views beneath.
        target.mLoadingLayout = view;
        viewLoadingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", ImageView.class);
        // mIcToast and mSimpleLayout are stored as plain Views with no type check.
        target.mIcToast = Utils.findRequiredView(source, R.id.ic_toast, "field 'mIcToast'");
        target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        target.mCheckLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'mCheckLayout'", RelativeLayout.class);
        // The remaining seven views are looked up only for their click listeners and are not
        // exposed as activity fields.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
        // double tap on a capture button calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
        viewBackBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture_simple, "method 'onViewClicked'");
        viewIvCaptureSimple = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
        viewIvCapture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sample, "method 'onViewClicked'");
        viewBtnSample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
        viewTvCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture2, "method 'onViewClicked'");
        viewIvCapture2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.mCamera = null;
        target.mScanView = null;
        target.mPictureView = null;
        target.mCropView = null;
        target.mIvLamp = null;
        target.mIvUserPhoto = null;
        target.mTvLight = null;
        target.mLoadingLayout = null;
        target.mSimplePictureView = null;
        target.mIcToast = null;
        target.mSimpleLayout = null;
        target.mBottomLayout = null;
        target.mCheckLayout = null;

        // Each listener captures target, so removing it frees the activity from the views. Nulling
        // the field then frees the views from this binding.
        viewIvLamp.setOnClickListener(null);
        viewIvLamp = null;
        viewIvUserPhoto.setOnClickListener(null);
        viewIvUserPhoto = null;
        viewLoadingLayout.setOnClickListener(null);
        viewLoadingLayout = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewBackBtn2.setOnClickListener(null);
        viewBackBtn2 = null;
        viewIvCaptureSimple.setOnClickListener(null);
        viewIvCaptureSimple = null;
        viewIvCapture.setOnClickListener(null);
        viewIvCapture = null;
        viewBtnSample.setOnClickListener(null);
        viewBtnSample = null;
        viewTvCheck.setOnClickListener(null);
        viewTvCheck = null;
        viewIvCapture2.setOnClickListener(null);
        viewIvCapture2 = null;
    }
}
