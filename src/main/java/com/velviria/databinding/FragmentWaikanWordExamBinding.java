/*
 * Binds the fragment_waikan_word_exam layout, rooted at a LinearLayout, to thirteen child views.
 * They include a CheckBox, two nested LinearLayouts, a ConstraintLayout, a RecyclerView, an
 * ImageView and several TextViews. inflate builds the tree and passes its root to bind. bind looks
 * up the children by id in alphabetical field order and constructs the binding only when every one
 * is present. The first missing id stops the sequence and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentWaikanWordExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBook;

  /**
   * Typed as CheckBox, so the view with id all_select must be a CheckBox or a subclass for this
   * binding to compile against the layout.
   */
  @NonNull
  public final CheckBox allSelect;

  @NonNull
  public final TextView allSelectDes;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView goExam;

  /**
   * goVip and bottomContainer are LinearLayouts rather than single widgets. Callers get the
   * container and reach its children through it.
   */
  @NonNull
  public final LinearLayout goVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nullDes;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sumWordDes;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topCard;

  /**
   * The constructor is private and takes thirteen views plus the root. Only bind calls it, after
   * each lookup has returned non-null.
   */
  private FragmentWaikanWordExamBinding(@NonNull LinearLayout rootView, @NonNull TextView addBook,
      @NonNull CheckBox allSelect, @NonNull TextView allSelectDes,
      @NonNull LinearLayout bottomContainer, @NonNull TextView goExam,
      @NonNull LinearLayout goVip, @NonNull ImageView ivBack, @NonNull TextView nullDes,
      @NonNull TextView rank, @NonNull RecyclerView rv, @NonNull TextView sumWordDes,
      @NonNull TextView title, @NonNull ConstraintLayout topCard) {
    this.rootView = rootView;
    this.addBook = addBook;
    this.allSelect = allSelect;
    this.allSelectDes = allSelectDes;
    this.bottomContainer = bottomContainer;
    this.goExam = goExam;
    this.goVip = goVip;
    this.ivBack = ivBack;
    this.nullDes = nullDes;
    this.rank = rank;
    this.rv = rv;
    this.sumWordDes = sumWordDes;
    this.title = title;
    this.topCard = topCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaikanWordExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaikanWordExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so the root receives matching layout parameters.
    // Attachment happens below through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_waikan_word_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaikanWordExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each of the thirteen lookups assigns id first and breaks on null, so the exception always
    // names the earliest missing view in this order. For instance, with add_book, all_select and
    // all_select_des present but bottom_container absent, the message names bottom_container and
    // go_exam through topCard are skipped.
    missingId: {
      id = R.id.add_book;
      TextView addBook = ViewBindings.findChildViewById(rootView, id);
      if (addBook == null) {
        break missingId;
      }

      id = R.id.all_select;
      CheckBox allSelect = ViewBindings.findChildViewById(rootView, id);
      if (allSelect == null) {
        break missingId;
      }

      id = R.id.all_select_des;
      TextView allSelectDes = ViewBindings.findChildViewById(rootView, id);
      if (allSelectDes == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.go_exam;
      TextView goExam = ViewBindings.findChildViewById(rootView, id);
      if (goExam == null) {
        break missingId;
      }

      id = R.id.go_vip;
      LinearLayout goVip = ViewBindings.findChildViewById(rootView, id);
      if (goVip == null) {
        break missingId;
      }

      // ivBack and topCard use camelCase id entries, while the other ids in this layout use
      // underscores. The lookup takes whatever id the layout declares.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.null_des;
      TextView nullDes = ViewBindings.findChildViewById(rootView, id);
      if (nullDes == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sum_word_des;
      TextView sumWordDes = ViewBindings.findChildViewById(rootView, id);
      if (sumWordDes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topCard;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      return new FragmentWaikanWordExamBinding((LinearLayout) rootView, addBook, allSelect,
          allSelectDes, bottomContainer, goExam, goVip, ivBack, nullDes, rank, rv, sumWordDes,
          title, topCard);
    }
    // getResourceName converts the failing integer id into its readable package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
