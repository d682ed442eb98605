/*
 * Binds the views of the item_waikan_notes_title layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and then pass its root to
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * seventeen child views by ID in a fixed order and stops at the first one that is absent. Because
 * of this, a returned instance has every field non-null. The root view must be a ConstraintLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ItemWaikanNotesTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adBg;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView btnNotes;

  /**
   * gNote and gRead are ConstraintLayout Groups, so setting a Group's visibility applies it to
   * every view the Group references and toggles those views together.
   */
  @NonNull
  public final Group gNote;

  @NonNull
  public final Group gRead;

  @NonNull
  public final TextView goNext;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ConstraintLayout judgeCard;

  @NonNull
  public final TextView notesCount;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * all seventeen lookups returned a view.
   */
  private ItemWaikanNotesTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View adBg,
      @NonNull AppCompatTextView adTitle, @NonNull View bar, @NonNull TextView btnNotes,
      @NonNull Group gNote, @NonNull Group gRead, @NonNull TextView goNext,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ConstraintLayout judgeCard,
      @NonNull TextView notesCount, @NonNull TextView notesTitle, @NonNull TextView studyCount,
      @NonNull TextView tv4, @NonNull TextView tvGood, @NonNull TextView tvHard,
      @NonNull TextView tvSimple, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.adBg = adBg;
    this.adTitle = adTitle;
    this.bar = bar;
    this.btnNotes = btnNotes;
    this.gNote = gNote;
    this.gRead = gRead;
    this.goNext = goNext;
    this.indicator = indicator;
    this.judgeCard = judgeCard;
    this.notesCount = notesCount;
    this.notesTitle = notesTitle;
    this.studyCount = studyCount;
    this.tv4 = tv4;
    this.tvGood = tvGood;
    this.tvHard = tvHard;
    this.tvSimple = tvSimple;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type that bind casts the root
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it to a hierarchy later.
   */
  @NonNull
  public static ItemWaikanNotesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but always false for attaching:
    // inflating with true would return the parent instead of the item root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_waikan_notes_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each search, so a break leaves id holding the first absent view. For example,
   * if ad_bg is found but ad_title is not, id still holds R.id.ad_title when control leaves the
   * block, and the exception names that entry.
   */
  @NonNull
  public static ItemWaikanNotesTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_bg;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null for a root that is not a ViewGroup.
      View adBg = ViewBindings.findChildViewById(rootView, id);
      if (adBg == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_notes;
      TextView btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.g_note;
      Group gNote = ViewBindings.findChildViewById(rootView, id);
      if (gNote == null) {
        break missingId;
      }

      id = R.id.g_read;
      Group gRead = ViewBindings.findChildViewById(rootView, id);
      if (gRead == null) {
        break missingId;
      }

      id = R.id.go_next;
      TextView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.judgeCard;
      ConstraintLayout judgeCard = ViewBindings.findChildViewById(rootView, id);
      if (judgeCard == null) {
        break missingId;
      }

      id = R.id.notes_count;
      TextView notesCount = ViewBindings.findChildViewById(rootView, id);
      if (notesCount == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.study_count;
      TextView studyCount = ViewBindings.findChildViewById(rootView, id);
      if (studyCount == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvHard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tvSimple;
      TextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind must get
      // the root of this layout, not one of its children.
      return new ItemWaikanNotesTitleBinding((ConstraintLayout) rootView, adBg, adTitle, bar,
          btnNotes, gNote, gRead, goNext, indicator, judgeCard, notesCount, notesTitle, studyCount,
          tv4, tvGood, tvHard, tvSimple, viewPager);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
