/*
 * Binds the fragment_video_repeat layout, whose CardView root carries thirteen required children:
 * image and text views, two RoundProgressBar widgets, a CheckBox and an ExtractWordEditText.
 * Unlike FragmentVideoRepeatAdvancedBinding, it has no icHelp image and no wordsLayout FlowLayout,
 * so code that uses those fields will not compile against this class. Both inflate overloads end
 * in bind, which checks the ids in a fixed order and throws on the first absent one, naming it by
 * resource name.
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
import com.velviria.R;

public final class FragmentVideoRepeatBinding implements ViewBinding {
  /**
   * The CardView root. It is private and can be reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icNotice;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pagePosition;

  @NonNull
  public final ImageView rePlay;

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
   * Only bind calls this, after it has confirmed each view is non-null. The fields are final, so
   * the references never change after construction.
   */
  private FragmentVideoRepeatBinding(@NonNull CardView rootView, @NonNull ImageView icNotice,
      @NonNull TextView next, @NonNull TextView pagePosition, @NonNull ImageView rePlay,
      @NonNull RoundProgressBar record, @NonNull RoundProgressBar repeatPlay,
      @NonNull TextView repeatPlayText, @NonNull TextView score, @NonNull CheckBox sentenceCollect,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle, @NonNull TextView wordsChinese,
      @NonNull ExtractWordEditText wordsEn) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView's own layout_ attributes produce no layout params, and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the CardView
    // rather than parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_video_repeat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRepeatBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // ic_notice is checked first, so when several ids are absent the message always names the
      // earliest one in this order.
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
      ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      // Reaching this point means all thirteen lookups returned views. The cast to CardView throws
      // ClassCastException if bind was given a root of a different type.
      return new FragmentVideoRepeatBinding((CardView) rootView, icNotice, next, pagePosition,
          rePlay, record, repeatPlay, repeatPlayText, score, sentenceCollect, tvSelect, tvTitle,
          wordsChinese, wordsEn);
    }
    // getResourceName turns the failed id into its resource name, so the message shows which
    // layout id was absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
