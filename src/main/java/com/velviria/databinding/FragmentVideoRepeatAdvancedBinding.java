/*
 * Binds the fragment_video_repeat_advanced layout: a CardView root holding fifteen required child
 * views, namely image and text views, two RoundProgressBar widgets, a CheckBox, an
 * ExtractWordEditText and a FlowLayout. Both inflate overloads route to bind. bind looks up each
 * child by id in a fixed order and passes them to the private constructor only when all fifteen
 * are found. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so a layout lacking any one of these views cannot be bound.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentVideoRepeatAdvancedBinding implements ViewBinding {
  /**
   * The CardView that inflate created or that bind received. It is returned by getRoot and is not
   * exposed as a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ImageView icNotice;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pagePosition;

  @NonNull
  public final ImageView rePlay;

  /**
   * record and repeatPlay have the same RoundProgressBar type and differ only in the id they were
   * found under, R.id.record and R.id.repeat_play.
   */
  @NonNull
  public final RoundProgressBar record;

  @NonNull
  public final RoundProgressBar repeatPlay;

  @NonNull
  public final TextView repeatPlayText;

  @NonNull
  public final TextView score;

  @NonNull
  public final CheckBox sentenceCollect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wordsChinese;

  @NonNull
  public final ExtractWordEditText wordsEn;

  /**
   * This FlowLayout is the com.quaviza widget class, not the org.apmem FlowLayout that
   * FragmentVideoWriteBinding uses, so the two are not interchangeable.
   */
  @NonNull
  public final FlowLayout wordsLayout;

  /**
   * Private, so that instances come only from bind, which makes sure every argument is a non-null
   * view taken from the same tree.
   */
  private FragmentVideoRepeatAdvancedBinding(@NonNull CardView rootView,
      @NonNull ImageView icHelp, @NonNull ImageView icNotice, @NonNull TextView next,
      @NonNull TextView pagePosition, @NonNull ImageView rePlay, @NonNull RoundProgressBar record,
      @NonNull RoundProgressBar repeatPlay, @NonNull TextView repeatPlayText, @NonNull TextView score,
      @NonNull CheckBox sentenceCollect, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull TextView wordsChinese, @NonNull ExtractWordEditText wordsEn,
      @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.icHelp = icHelp;
    this.icNotice = icNotice;
    this.next = next;
    this.pagePosition = pagePosition;
    this.rePlay = rePlay;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.repeatPlayText = repeatPlayText;
    this.score = score;
    this.sentenceCollect = sentenceCollect;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRepeatAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRepeatAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the CardView without attaching it. The return value is
    // therefore the CardView itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_video_repeat_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRepeatAdvancedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order. If ic_help is absent, the exception names ic_help even when
      // later views are also missing, so fixing one id can expose the next.
      id = R.id.ic_help;
      ImageView icHelp = ViewBindings.findChildViewById(rootView, id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.ic_notice;
      ImageView icNotice = ViewBindings.findChildViewById(rootView, id);
      if (icNotice == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pagePosition;
      TextView pagePosition = ViewBindings.findChildViewById(rootView, id);
      if (pagePosition == null) {
        break missingId;
      }

      id = R.id.re_play;
      ImageView rePlay = ViewBindings.findChildViewById(rootView, id);
      if (rePlay == null) {
        break missingId;
      }

      id = R.id.record;
      RoundProgressBar record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      RoundProgressBar repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.repeat_play_text;
      TextView repeatPlayText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlayText == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sentence_collect;
      CheckBox sentenceCollect = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCollect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_en;
      // The declared local type decides the generic return of findChildViewById. A view found
      // under words_en that is not an ExtractWordEditText fails with ClassCastException at this
      // assignment rather than being skipped.
      ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      id = R.id.words_layout;
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the constructor receives fifteen non-null
      // children plus the root cast to CardView.
      return new FragmentVideoRepeatAdvancedBinding((CardView) rootView, icHelp, icNotice, next,
          pagePosition, rePlay, record, repeatPlay, repeatPlayText, score, sentenceCollect,
          tvSelect, tvTitle, wordsChinese, wordsEn, wordsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
