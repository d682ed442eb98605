/*
 * Binds the 25 child views of the activity_new_word_detail layout, together with its LinearLayout
 * root, to typed final fields. Both inflate overloads inflate that layout and hand the root to
 * bind, which is also the entry point for a root inflated elsewhere. bind looks up each id in a
 * fixed sequence and, once all of them have resolved, passes every view to the private
 * constructor. It throws a NullPointerException naming the first absent id, so a partly bound
 * instance is never created.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NoSwipeViewPager;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * Instances are immutable holders; all state is fixed when bind builds them, and nothing here
 * changes the views it references.
 */
public final class ActivityNewWordDetailBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout; a root of another class fails with
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView hide;

  /**
   * The type comes from another package; the lookup assigns the found view to it, so a view of a
   * different class under this id fails with ClassCastException.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final TextView limit;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView order;

  @NonNull
  public final LinearLayout sign;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvNext;

  /**
   * Like indicator, this field's type is imported from outside this package, and the view found
   * under this id must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final NoSwipeViewPager viewPager;

  @NonNull
  public final RelativeLayout wordAIEssay;

  @NonNull
  public final TextView wordPdf;

  @NonNull
  public final TextView wordPlay;

  @NonNull
  public final TextView wordTest;

  /**
   * Private, so the only way to get an instance is bind, which passes all 25 views only after
   * checking each of them for null.
   */
  private ActivityNewWordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout checkAll,
      @NonNull CheckBox checkbox, @NonNull LinearLayout delete, @NonNull ImageView deleteIcon,
      @NonNull ImageView edit, @NonNull ImageView hide, @NonNull PagerSlidingTabStrip indicator,
      @NonNull TextView limit, @NonNull RelativeLayout llBottom, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout menu, @NonNull ImageView menuIcon, @NonNull ImageView order,
      @NonNull LinearLayout sign, @NonNull ImageView signIcon, @NonNull TextView title,
      @NonNull TextView tvAi, @NonNull TextView tvCheckAll, @NonNull TextView tvNext,
      @NonNull NoSwipeViewPager viewPager, @NonNull RelativeLayout wordAIEssay,
      @NonNull TextView wordPdf, @NonNull TextView wordPlay, @NonNull TextView wordTest) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkAll = checkAll;
    this.checkbox = checkbox;
    this.delete = delete;
    this.deleteIcon = deleteIcon;
    this.edit = edit;
    this.hide = hide;
    this.indicator = indicator;
    this.limit = limit;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.menu = menu;
    this.menuIcon = menuIcon;
    this.order = order;
    this.sign = sign;
    this.signIcon = signIcon;
    this.title = title;
    this.tvAi = tvAi;
    this.tvCheckAll = tvCheckAll;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
    this.wordAIEssay = wordAIEssay;
    this.wordPdf = wordPdf;
    this.wordPlay = wordPlay;
    this.wordTest = wordTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attachment happens
    // through addView, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_new_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was inflated, bind performs the same id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityNewWordDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block is left with break on the first null lookup, and id is set before every
    // lookup, so afterwards it always holds the failing id and the message below can name it.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Ids here mix camelCase and underscore names; each must match the id declared in the layout
      // exactly, or that lookup returns null.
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

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.order;
      ImageView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      // Example of the order: if back_btn through sign_icon all resolve but title is absent, id
      // equals R.id.title on exit, and the eight views after it are never looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAi;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The lookup returns the view already typed by the assignment target; no separate instanceof
      // check is made.
      id = R.id.viewPager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wordAIEssay;
      RelativeLayout wordAIEssay = ViewBindings.findChildViewById(rootView, id);
      if (wordAIEssay == null) {
        break missingId;
      }

      id = R.id.word_pdf;
      TextView wordPdf = ViewBindings.findChildViewById(rootView, id);
      if (wordPdf == null) {
        break missingId;
      }

      id = R.id.word_play;
      TextView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_test;
      TextView wordTest = ViewBindings.findChildViewById(rootView, id);
      if (wordTest == null) {
        break missingId;
      }

      // Reached only when none of the 25 lookups returned null; the argument order must match the
      // constructor's parameter order.
      return new ActivityNewWordDetailBinding((LinearLayout) rootView, backBtn, checkAll, checkbox,
          delete, deleteIcon, edit, hide, indicator, limit, llBottom, llEdit, menu, menuIcon, order,
          sign, signIcon, title, tvAi, tvCheckAll, tvNext, viewPager, wordAIEssay, wordPdf,
          wordPlay, wordTest);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
