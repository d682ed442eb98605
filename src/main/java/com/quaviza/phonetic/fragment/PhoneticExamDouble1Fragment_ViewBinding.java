/*
 * Binds the double-phonetic exam layout: nine views go into the fragment's fields, and clicks on
 * five views go to the fragment's onViewClicked. Only top_image is both a field and a click
 * source. ll_phonetic1, ll_phonetic2, k_play and i_layer_land_t7_back are looked up only to attach
 * a listener, so the fragment holds no reference to them. The private View fields keep all five
 * clicked views, so unbind can detach them after the fragment's fields are nulled and before the
 * base class releases its bindings.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public class PhoneticExamDouble1Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  /**
   * Fragment being bound; unbind clears it, and a second unbind throws on seeing null.
   */
  private PhoneticExamDouble1Fragment target;

  private View topImageView;

  private View llPhonetic1View;

  private View llPhonetic2View;

  private View kPlayView;

  private View iLayerLandT7BackView;

  public PhoneticExamDouble1Fragment_ViewBinding(final PhoneticExamDouble1Fragment target, View source) {
    super(target, source);

    this.target = target;

    // Views without a click handler are found and cast in one step. A missing id or a wrong class
    // throws IllegalStateException naming the quoted field.
    target.mPhonetic1 = Utils.findRequiredViewAsType(source, R.id.phonetic1, "field 'mPhonetic1'", TextView.class);
    target.mIvPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'mIvPlay1'", AnimationImageView.class);
    target.mPhonetic2 = Utils.findRequiredViewAsType(source, R.id.phonetic2, "field 'mPhonetic2'", TextView.class);
    target.mIvPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'mIvPlay2'", AnimationImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_image, "field 'mTopImage' and method 'onViewClicked'");
    target.mTopImage = Utils.castView(view, R.id.top_image, "field 'mTopImage'", AppCompatImageView.class);
    topImageView = view;
    // Debouncing lets one tap through and ignores more until the listener re-enables itself. The
    // handler passes the tapped view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    // mRightShareBtnLand is filled from the i_layer_land_t7_collect id as a plain View, with no
    // listener attached.
    target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    // The lookup text names only the method because no fragment field receives this view.
    // llPhonetic1View is therefore the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_phonetic1, "method 'onViewClicked'");
    llPhonetic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phonetic2, "method 'onViewClicked'");
    llPhonetic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
    kPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
    iLayerLandT7BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneticExamDouble1Fragment target = this.target;
    // The first unbind nulls target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhonetic1 = null;
    target.mIvPlay1 = null;
    target.mPhonetic2 = null;
    target.mIvPlay2 = null;
    target.content = null;
    target.mTopImage = null;
    target.mVideoLayout = null;
    target.mRightShareBtnLand = null;
    target.mPlayerView = null;

    // Detaching the listeners drops the anonymous handlers, which capture the fragment through the
    // final constructor parameter.
    topImageView.setOnClickListener(null);
    topImageView = null;
    llPhonetic1View.setOnClickListener(null);
    llPhonetic1View = null;
    llPhonetic2View.setOnClickListener(null);
    llPhonetic2View = null;
    kPlayView.setOnClickListener(null);
    kPlayView = null;
    iLayerLandT7BackView.setOnClickListener(null);
    iLayerLandT7BackView = null;

    // The base class unbinds last, mirroring super() being called first in the constructor.
    super.unbind();
  }
}
