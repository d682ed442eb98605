/*
 * Binds the sentence analysis layout, whose root is a LinearLayout, to 23 public fields of
 * checkbox, image, text and layout types, two of them ExtractWordTextView. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind resolves 22 fields by id
 * in declaration order and takes container from the root itself. Construction happens only after
 * every lookup succeeds, so no field is ever null. Suffixed pairs such as vip and vip1 are
 * distinct views found under distinct ids.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class ActAiSentenceAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final CheckBox cbPraise;

  /**
   * Not a child: bind assigns the root view here, so calls on container act on the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final TextView tvBuyVip;

  /**
   * Looked up after tvBuyVip under its own id; the layout must contain both, and one does not
   * stand in for the other.
   */
  @NonNull
  public final TextView tvBuyVip1;

  @NonNull
  public final TextView tvCn;

  /**
   * Needs the element with id tvContent to be an ExtractWordTextView or a subclass. The generic
   * lookup casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final ExtractWordTextView tvContent;

  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvRemainCount1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final LinearLayout vip1;

  /**
   * Private and called only from bind, which passes the root twice: once as rootView and once as
   * container.
   */
  private ActAiSentenceAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull CheckBox cbFavorite, @NonNull CheckBox cbPraise,
      @NonNull LinearLayout container, @NonNull ConstraintLayout deriveLock,
      @NonNull ImageView ivClose, @NonNull ImageView ivCopy, @NonNull ImageView ivCorrect,
      @NonNull ImageView ivLoading, @NonNull ImageView ivUnLock,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout linLoading,
      @NonNull TextView tvBuyVip, @NonNull TextView tvBuyVip1, @NonNull TextView tvCn,
      @NonNull ExtractWordTextView tvContent, @NonNull ExtractWordTextView tvEn,
      @NonNull TextView tvFollowUp, @NonNull TextView tvRemainCount, @NonNull TextView tvRemainCount1,
      @NonNull TextView tvTitle, @NonNull LinearLayout vip, @NonNull LinearLayout vip1) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cbFavorite = cbFavorite;
    this.cbPraise = cbPraise;
    this.container = container;
    this.deriveLock = deriveLock;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivCorrect = ivCorrect;
    this.ivLoading = ivLoading;
    this.ivUnLock = ivUnLock;
    this.layoutContent = layoutContent;
    this.linLoading = linLoading;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVip1 = tvBuyVip1;
    this.tvCn = tvCn;
    this.tvContent = tvContent;
    this.tvEn = tvEn;
    this.tvFollowUp = tvFollowUp;
    this.tvRemainCount = tvRemainCount;
    this.tvRemainCount1 = tvRemainCount1;
    this.tvTitle = tvTitle;
    this.vip = vip;
    this.vip1 = vip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout held in container, typed as LinearLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActAiSentenceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its layout_ attributes give no LayoutParams
    // until a container takes the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiSentenceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attaching is the separate addView
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_ai_sentence_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiSentenceAnalysisBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so on exit id names the first absent view. For
    // example, with tvEn and vip1 both absent, tvEn is reported and vip1 is never searched.
    missingId: {
      id = R.id.bottom;
      // The search covers views below the root and returns the first one with the id. The
      // assignment's implied cast fails if that view has another type.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.cbPraise;
      CheckBox cbPraise = ViewBindings.findChildViewById(rootView, id);
      if (cbPraise == null) {
        break missingId;
      }

      // The root is container, so no lookup is done. If the root is not a LinearLayout, this cast
      // throws ClassCastException after the three lookups above have already run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.deriveLock;
      ConstraintLayout deriveLock = ViewBindings.findChildViewById(rootView, id);
      if (deriveLock == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivUnLock;
      ImageView ivUnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLock == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.linLoading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvBuyVip1;
      TextView tvBuyVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip1 == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExtractWordTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvFollowUp;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvRemainCount1;
      TextView tvRemainCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vip1;
      LinearLayout vip1 = ViewBindings.findChildViewById(rootView, id);
      if (vip1 == null) {
        break missingId;
      }

      // rootView and container receive the same object, in the order the constructor declares its
      // parameters.
      return new ActAiSentenceAnalysisBinding((LinearLayout) rootView, bottom, cbFavorite, cbPraise,
          container, deriveLock, ivClose, ivCopy, ivCorrect, ivLoading, ivUnLock, layoutContent,
          linLoading, tvBuyVip, tvBuyVip1, tvCn, tvContent, tvEn, tvFollowUp, tvRemainCount,
          tvRemainCount1, tvTitle, vip, vip1);
    }
    // getResourceName gives the package:type/name form, so the message carries the full id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares this
    // failure to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
