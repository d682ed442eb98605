/*
 * Holds typed references to the views of the fragment_program_oral layout, whose root is a
 * LinearLayout. inflate creates that layout and hands its root to bind. bind resolves eighteen
 * child views by ID, in a fixed order, before the private constructor stores them. If any lookup
 * fails, no instance is created; a NullPointerException carries the resource name of the first ID
 * not found. Several fields use widget classes from outside the framework, and bind requires each
 * found view to be of exactly the declared class or a subclass.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.quaviza.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentProgramOralBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Both this field and replayIcon are AnimationImageView, so the views under iv_play and
   * replay_icon must be that class or a subclass.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under R.id.record would fail the implicit
   * cast in bind.
   */
  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final AnimationImageView replayIcon;

  @NonNull
  public final LinearLayout resultLayoutDesc;

  @NonNull
  public final TextView score;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvIntegrity;

  @NonNull
  public final TextView tvPronunciation;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final RoundProgressBar volumeProgress;

  @NonNull
  public final TextView wordsChinese;

  /**
   * The only ExtractWordTextView in the binding; the view under words_en must be that class.
   */
  @NonNull
  public final ExtractWordTextView wordsEn;

  /**
   * Typed as FlowLayout from org.apmem.tools.layouts, so the layout must use that class under
   * words_layout.
   */
  @NonNull
  public final FlowLayout wordsLayout;

  /**
   * Private, so only bind can create instances, and only after checking that every one of the
   * eighteen lookups returned non-null.
   */
  private FragmentProgramOralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull AnimationImageView ivPlay,
      @NonNull AppCompatImageView record, @NonNull TextView recordDesc,
      @NonNull LinearLayout remarkLayout, @NonNull AnimationImageView replayIcon,
      @NonNull LinearLayout resultLayoutDesc, @NonNull TextView score, @NonNull SineWave sineWave,
      @NonNull TextView tvFluency, @NonNull TextView tvIntegrity, @NonNull TextView tvPronunciation,
      @NonNull TextView tvRemarkContent, @NonNull TextView tvRemarkLabel,
      @NonNull RoundProgressBar volumeProgress, @NonNull TextView wordsChinese,
      @NonNull ExtractWordTextView wordsEn, @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.ivPlay = ivPlay;
    this.record = record;
    this.recordDesc = recordDesc;
    this.remarkLayout = remarkLayout;
    this.replayIcon = replayIcon;
    this.resultLayoutDesc = resultLayoutDesc;
    this.score = score;
    this.sineWave = sineWave;
    this.tvFluency = tvFluency;
    this.tvIntegrity = tvIntegrity;
    this.tvPronunciation = tvPronunciation;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkLabel = tvRemarkLabel;
    this.volumeProgress = volumeProgress;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root then has no container for its layout_*
   * attributes until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentProgramOralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets matching layout parameters; attaching
   * is done by addView afterwards. attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentProgramOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_oral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order of the fields. Each generic findChildViewById result is cast to
   * the type of the local it is assigned to, so a view of the wrong class under a matching ID
   * raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentProgramOralBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break from any check lands after this block, at the throw, with id holding the ID being
    // looked up at that moment.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.replay_icon;
      AnimationImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.result_layout_desc;
      LinearLayout resultLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultLayoutDesc == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_integrity;
      TextView tvIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrity == null) {
        break missingId;
      }

      id = R.id.tv_pronunciation;
      TextView tvPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_label;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      // Checked seventeenth of eighteen. If words_en is missing, sixteen lookups have already
      // passed, id is R.id.words_en, and words_layout is never checked, so the message names
      // words_en even when both are missing.
      id = R.id.words_en;
      ExtractWordTextView wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      id = R.id.words_layout;
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top-level element
      // to be a LinearLayout.
      return new FragmentProgramOralBinding((LinearLayout) rootView, content, ivPlay, record,
          recordDesc, remarkLayout, replayIcon, resultLayoutDesc, score, sineWave, tvFluency,
          tvIntegrity, tvPronunciation, tvRemarkContent, tvRemarkLabel, volumeProgress, wordsChinese,
          wordsEn, wordsLayout);
    }
    // getResourceName turns the int ID into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
