/*
 * Binds the fragment_vip_exchange layout to typed fields for its root ScrollView and four child
 * views. Either inflate overload builds the view tree and passes its root to bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up the children by id in a
 * fixed order and builds the binding only when all four are found. The first absent id stops
 * binding with a NullPointerException naming that id. Every field is final, and each one refers
 * into the same view tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentVipExchangeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvIntroduce;

  private FragmentVipExchangeBinding(@NonNull ScrollView rootView,
      @NonNull EditText etExchangeCode, @NonNull AppCompatImageView ivBottomBg,
      @NonNull TextView tvExchange, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.etExchangeCode = etExchangeCode;
    this.ivBottomBg = ivBottomBg;
    this.tvExchange = tvExchange;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from
    // parent without adding the view. Attachment happens separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // id that was not found. For example, if et_exchange_code is found but iv_bottom_bg is not,
    // the message names iv_bottom_bg and the two TextView lookups never run.
    missingId: {
      id = R.id.et_exchange_code;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      AppCompatImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new FragmentVipExchangeBinding((ScrollView) rootView, etExchangeCode, ivBottomBg,
          tvExchange, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
