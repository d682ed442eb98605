/*
 * Binds the header_listening_comprehension layout, whose LinearLayout root holds a
 * CheckedTextView, a SeekBar and a TextView. bind looks up those three children by ID.
 * headerListeningCompreh is not looked up at all: it is the root view itself, so rootView and
 * headerListeningCompreh always hold the same object. The first absent ID ends binding with a
 * NullPointerException; otherwise the private constructor stores all references in final fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HeaderListeningComprehensionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckedTextView ctvPlay;

  /**
   * Holds the same instance that getRoot returns.
   */
  public final LinearLayout headerListeningCompreh;

  public final SeekBar sbMp3;

  public final TextView tvPlayDesc;

  private HeaderListeningComprehensionBinding(LinearLayout rootView, CheckedTextView ctvPlay,
      LinearLayout headerListeningCompreh, SeekBar sbMp3, TextView tvPlayDesc) {
    this.rootView = rootView;
    this.ctvPlay = ctvPlay;
    this.headerListeningCompreh = headerListeningCompreh;
    this.sbMp3 = sbMp3;
    this.tvPlayDesc = tvPlayDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderListeningComprehensionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params during inflation. Attaching is a separate addView
   * step, so bind always receives the inflated root.
   */
  public static HeaderListeningComprehensionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_listening_comprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderListeningComprehensionBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      CheckedTextView ctvPlay = (CheckedTextView) ViewBindings.findChildViewById(rootView, R.id.ctv_play);
      if (ctvPlay == null) {
        id = R.id.ctv_play;
        break missingId;
      }
      // Taken straight from rootView with no lookup or null check. A root that is not a
      // LinearLayout fails here with ClassCastException, before sb_mp3 is looked up.
      LinearLayout headerListeningCompreh = (LinearLayout) rootView;
      SeekBar sbMp3 = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.sb_mp3);
      if (sbMp3 == null) {
        id = R.id.sb_mp3;
        break missingId;
      }
      TextView tvPlayDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_play_desc);
      if (tvPlayDesc == null) {
        id = R.id.tv_play_desc;
        break missingId;
      }
      return new HeaderListeningComprehensionBinding((LinearLayout) rootView, ctvPlay,
          headerListeningCompreh, sbMp3, tvPlayDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
