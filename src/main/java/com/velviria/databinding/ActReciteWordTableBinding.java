/*
 * Inflates the act_recite_word_table layout and keeps typed references to the root
 * ConstraintLayout and 31 of its descendant views, so callers use fields instead of repeated id
 * lookups. Both inflate overloads end in bind, the only place an instance is built. bind finds
 * every listed view under the root by id and hands them all at once to the private constructor. It
 * either finds every view or throws, so each public field is non-null for the life of the object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ActReciteWordTableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final TextView limit;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LinearLayout listen;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBuyVip;

  @NonNull
  public final TextView tvBuyVip2;

  @NonNull
  public final AppCompatTextView tvChapterName;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final AppCompatTextView tvMaster;

  @NonNull
  public final AppCompatTextView tvMasterCount;

  /**
   * The declared type of each field must match the view class used for that id in the layout.
   * ViewBindings.findChildViewById is generic, so a mismatch, such as a plain TextView under
   * R.id.tvNext, shows up as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final DrawableBackgroundText tvNext;

  @NonNull
  public final DrawableBackgroundText tvNext2;

  @NonNull
  public final TextView tvRecited;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnRecite;

  @NonNull
  public final LinearLayout wordAIEssay;

  /**
   * Only bind calls this, and only after every lookup succeeded. Arguments are positional, so
   * adding or removing a view means editing the field, this parameter list, the assignments and
   * the call in bind together, in the same order.
   */
  private ActReciteWordTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardView, @NonNull LinearLayout checkAll, @NonNull CheckBox checkbox,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivNoData,
      @NonNull AppCompatImageView ivSort, @NonNull AppCompatImageView ivSwitch,
      @NonNull ConstraintLayout layoutNoData, @NonNull TextView limit,
      @NonNull LinearLayout linTitle, @NonNull LinearLayout listen, @NonNull RecyclerView rcvWord,
      @NonNull TextView tv1, @NonNull TextView tvAi, @NonNull TextView tvAll,
      @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvBuyVip,
      @NonNull TextView tvBuyVip2, @NonNull AppCompatTextView tvChapterName,
      @NonNull TextView tvCheckAll, @NonNull TextView tvCreate, @NonNull TextView tvKnown,
      @NonNull AppCompatTextView tvMaster, @NonNull AppCompatTextView tvMasterCount,
      @NonNull DrawableBackgroundText tvNext, @NonNull DrawableBackgroundText tvNext2,
      @NonNull TextView tvRecited, @NonNull TextView tvStudyProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvUnRecite, @NonNull LinearLayout wordAIEssay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkAll = checkAll;
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivSort = ivSort;
    this.ivSwitch = ivSwitch;
    this.layoutNoData = layoutNoData;
    this.limit = limit;
    this.linTitle = linTitle;
    this.listen = listen;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tvAi = tvAi;
    this.tvAll = tvAll;
    this.tvBookName = tvBookName;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVip2 = tvBuyVip2;
    this.tvChapterName = tvChapterName;
    this.tvCheckAll = tvCheckAll;
    this.tvCreate = tvCreate;
    this.tvKnown = tvKnown;
    this.tvMaster = tvMaster;
    this.tvMasterCount = tvMasterCount;
    this.tvNext = tvNext;
    this.tvNext2 = tvNext2;
    this.tvRecited = tvRecited;
    this.tvStudyProgress = tvStudyProgress;
    this.tvTitle = tvTitle;
    this.tvUnRecite = tvUnRecite;
    this.wordAIEssay = wordAIEssay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that was passed to bind, that is, the view the inflate overloads
    // produced.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is left detached for the caller to place.
   */
  @NonNull
  public static ActReciteWordTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params. Attaching is a separate step
   * below.
   */
  @NonNull
  public static ActReciteWordTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root. With true it would return parent,
    // and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.act_recite_word_table, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from root, not parent, so the result is the same whether or not the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActReciteWordTableBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    // The block's last statement returns, so control reaches the code after the block only through
    // a break. That code therefore runs only when a view is missing and id holds that view's id.
    missingId: {
      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkAll;
      LinearLayout checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.listen;
      LinearLayout listen = ViewBindings.findChildViewById(rootView, id);
      if (listen == null) {
        break missingId;
      }

      id = R.id.rcvWord;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAi;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      AppCompatTextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvBuyVip2;
      TextView tvBuyVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip2 == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      AppCompatTextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvKnown;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tvMaster;
      AppCompatTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tvMasterCount;
      AppCompatTextView tvMasterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterCount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNext2;
      DrawableBackgroundText tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tvRecited;
      TextView tvRecited = ViewBindings.findChildViewById(rootView, id);
      if (tvRecited == null) {
        break missingId;
      }

      id = R.id.tvStudyProgress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnRecite;
      TextView tvUnRecite = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRecite == null) {
        break missingId;
      }

      id = R.id.wordAIEssay;
      LinearLayout wordAIEssay = ViewBindings.findChildViewById(rootView, id);
      if (wordAIEssay == null) {
        break missingId;
      }

      // The cast is checked only here, after all child lookups. A root of another type passes
      // every lookup and then fails with ClassCastException.
      return new ActReciteWordTableBinding((ConstraintLayout) rootView, cardView, checkAll,
          checkbox, ivBack, ivNoData, ivSort, ivSwitch, layoutNoData, limit, linTitle, listen,
          rcvWord, tv1, tvAi, tvAll, tvBookName, tvBuyVip, tvBuyVip2, tvChapterName, tvCheckAll,
          tvCreate, tvKnown, tvMaster, tvMasterCount, tvNext, tvNext2, tvRecited, tvStudyProgress,
          tvTitle, tvUnRecite, wordAIEssay);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads without producing a binding. Callers
    // get either a fully populated object or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
