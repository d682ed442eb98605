/*
 * Binds the fragment_session_challenges layout, holding its root LinearLayout and six child views,
 * among them an ExtractWordEditText and a FlowLayout from com.quaviza.widget. inflate turns the
 * layout resource into a root view, attaches it on request, and passes it to bind. bind resolves
 * the children in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its id, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentSessionChallengesBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot; it is cast to LinearLayout only after every child
   * lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView wordsChinese;

  @NonNull
  public final ExtractWordEditText wordsEn;

  @NonNull
  public final FlowLayout wordsLayout;

  private FragmentSessionChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView icHelp, @NonNull TextView score,
      @NonNull TextView wordsChinese, @NonNull ExtractWordEditText wordsEn,
      @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.icHelp = icHelp;
    this.score = score;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning parent, so bind receives the layout
    // root; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_session_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionChallengesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block, skipping the later lookups and the
    // constructor.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ic_help;
      ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_en;
      ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      id = R.id.words_layout;
      // This FlowLayout is com.quaviza.widget.flowlayout, not the org.apmem class used by the
      // sentence match binding.
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      return new FragmentSessionChallengesBinding((LinearLayout) rootView, content, icHelp, score,
          wordsChinese, wordsEn, wordsLayout);
    }
    // With content, ic_help and score found but words_chinese missing, id is R.id.words_chinese
    // when this line runs, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
