/*
 * Declares the data-binding view holder for the sign_dialog layout: twenty-three public view
 * fields, all filled through the protected constructor by a concrete subclass. The static methods
 * never search for views themselves. They hand R.layout.sign_dialog and a binding component to
 * ViewDataBinding's inflateInternal or its inherited bind, which produce the instance. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one explicitly, so every path goes through one of those two.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SignDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dayDes1;

  @NonNull
  public final TextView dayDes2;

  @NonNull
  public final TextView des1;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final ConstraintLayout recordContainer;

  @NonNull
  public final RoundedImageView shareBg;

  @NonNull
  public final LinearLayout shareBottom;

  @NonNull
  public final ConstraintLayout shareContent;

  @NonNull
  public final ImageView signTip;

  @NonNull
  public final LinearLayout sumContainer;

  @NonNull
  public final TextView sumDay;

  @NonNull
  public final TextView sumTime;

  @NonNull
  public final TextView sumUnit;

  @NonNull
  public final TextView sumWord;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundedImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView webo;

  @NonNull
  public final ImageView wechat;

  @NonNull
  public final ImageView wechatMoments;

  /**
   * The views arrive already resolved, in the same order as the fields. The first three arguments
   * go unchanged to ViewDataBinding, where _localFieldCount is the number of observable local
   * fields the binding tracks.
   */
  protected SignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView cancel, TextView dayDes1, TextView dayDes2, TextView des1,
      ImageView ivQrCode, ImageView qq, ConstraintLayout recordContainer,
      RoundedImageView shareBg, LinearLayout shareBottom, ConstraintLayout shareContent,
      ImageView signTip, LinearLayout sumContainer, TextView sumDay, TextView sumTime,
      TextView sumUnit, TextView sumWord, TextView time, RoundedImageView userImg,
      TextView userName, ImageView webo, ImageView wechat, ImageView wechatMoments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.cancel = cancel;
    this.dayDes1 = dayDes1;
    this.dayDes2 = dayDes2;
    this.des1 = des1;
    this.ivQrCode = ivQrCode;
    this.qq = qq;
    this.recordContainer = recordContainer;
    this.shareBg = shareBg;
    this.shareBottom = shareBottom;
    this.shareContent = shareContent;
    this.signTip = signTip;
    this.sumContainer = sumContainer;
    this.sumDay = sumDay;
    this.sumTime = sumTime;
    this.sumUnit = sumUnit;
    this.sumWord = sumWord;
    this.time = time;
    this.userImg = userImg;
    this.userName = userName;
    this.webo = webo;
    this.wechat = wechat;
    this.wechatMoments = wechatMoments;
  }

  /**
   * Forwards with the default component, so this overload and the deprecated one below end in the
   * same inflateInternal call.
   */
  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignDialogBinding>inflateInternal(inflater, R.layout.sign_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignDialogBinding>inflateInternal(inflater, R.layout.sign_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view tree using the default component.
   */
  public static SignDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, and the cast here assumes the view was
    // inflated from R.layout.sign_dialog.
    return (SignDialogBinding)bind(component, view, R.layout.sign_dialog);
  }
}
