/*
 * Wraps the transceiver_header layout: a LinearLayout root with five required TextViews. inflate
 * builds the tree and delegates to bind. bind sets id before each lookup, so on the first missing
 * view it leaves the labelled block holding that id and throws a NullPointerException naming it.
 * When all five views are found, it casts the root and builds the binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class TransceiverHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView radioCollect;

  @NonNull
  public final TextView radioMultiple;

  @NonNull
  public final TextView radioMusic;

  @NonNull
  public final TextView radioNews;

  @NonNull
  public final TextView radioSports;

  private TransceiverHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView radioCollect,
      @NonNull TextView radioMultiple, @NonNull TextView radioMusic, @NonNull TextView radioNews,
      @NonNull TextView radioSports) {
    this.rootView = rootView;
    this.radioCollect = radioCollect;
    this.radioMultiple = radioMultiple;
    this.radioMusic = radioMusic;
    this.radioNews = radioNews;
    this.radioSports = radioSports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransceiverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransceiverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached below if asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.transceiver_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransceiverHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The views are checked in this order. If radio_music and radio_sports are both absent, the
      // error names radio_music, because bind stops at the first miss.
      id = R.id.radio_collect;
      TextView radioCollect = ViewBindings.findChildViewById(rootView, id);
      if (radioCollect == null) {
        break missingId;
      }

      id = R.id.radio_multiple;
      TextView radioMultiple = ViewBindings.findChildViewById(rootView, id);
      if (radioMultiple == null) {
        break missingId;
      }

      id = R.id.radio_music;
      TextView radioMusic = ViewBindings.findChildViewById(rootView, id);
      if (radioMusic == null) {
        break missingId;
      }

      id = R.id.radio_news;
      TextView radioNews = ViewBindings.findChildViewById(rootView, id);
      if (radioNews == null) {
        break missingId;
      }

      id = R.id.radio_sports;
      TextView radioSports = ViewBindings.findChildViewById(rootView, id);
      if (radioSports == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is reached only after all five lookups succeed.
      return new TransceiverHeaderBinding((LinearLayout) rootView, radioCollect, radioMultiple,
          radioMusic, radioNews, radioSports);
    }
    // Converts the failed id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
