/*
 * Wires five radio-category views in a TransceiverFragment layout to the fragment's onClick, and
 * binds no fields on the fragment. Each view is stored here so unbind can remove its listener.
 * Every listener forwards the clicked view, so onClick must branch on it.
 */
package com.quaviza.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class TransceiverFragment_ViewBinding implements Unbinder {
  private TransceiverFragment target;

  /**
   * Held only for unbind, because these views are not assigned to the fragment.
   */
  private View radioNewsView;
  private View radioMusicView;
  private View radioSportsView;
  private View radioMultipleView;
  private View radioCollectView;

  public TransceiverFragment_ViewBinding(final TransceiverFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radio_news, "method 'onClick'");
    radioNewsView = view;
    // Clicks go through the debouncing listener, which ignores a click that arrives before the
    // previous accepted one has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_music, "method 'onClick'");
    radioMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_sports, "method 'onClick'");
    radioSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_multiple, "method 'onClick'");
    radioMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_collect, "method 'onClick'");
    radioCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked and nulled directly. No local copy is needed because no fragment fields
    // are reset here, only listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views
    // stop keeping it alive.
    radioNewsView.setOnClickListener(null);
    radioNewsView = null;
    radioMusicView.setOnClickListener(null);
    radioMusicView = null;
    radioSportsView.setOnClickListener(null);
    radioSportsView = null;
    radioMultipleView.setOnClickListener(null);
    radioMultipleView = null;
    radioCollectView.setOnClickListener(null);
    radioCollectView = null;
  }
}
