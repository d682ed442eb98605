/*
 * Binds the item_notes_title layout, a ConstraintLayout root with twelve required children: two
 * Groups, a PagerSlidingTabStrip, a BookViewPager, two plain Views and six text views. The inflate
 * overloads produce the view tree and always finish in bind. bind resolves every child by id in a
 * fixed order and returns a binding whose fields all hold live views. If any child is absent, bind
 * throws a NullPointerException naming the first missing id, so a layout edit that drops or
 * renames an id fails on the first bind rather than later on field access.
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

public final class ItemNotesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adBg and bar are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View adBg;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView btnNotes;

  /**
   * gNote and gRead are ConstraintLayout Groups; they are found by id like any other child, and
   * changing a Group's visibility applies to the views it references.
   */
  @NonNull
  public final Group gNote;

  @NonNull
  public final Group gRead;

  @NonNull
  public final TextView goNext;

  /**
   * indicator and viewPager are held as separate references; nothing here links the tab strip to
   * the pager, so any such wiring is done by code using this binding.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final TextView notesCount;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final BookViewPager viewPager;

  private ItemNotesTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View adBg,
      @NonNull AppCompatTextView adTitle, @NonNull View bar, @NonNull TextView btnNotes,
      @NonNull Group gNote, @NonNull Group gRead, @NonNull TextView goNext,
      @NonNull PagerSlidingTabStrip indicator, @NonNull TextView notesCount,
      @NonNull TextView notesTitle, @NonNull TextView studyCount, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.adBg = adBg;
    this.adTitle = adTitle;
    this.bar = bar;
    this.btnNotes = btnNotes;
    this.gNote = gNote;
    this.gRead = gRead;
    this.goNext = goNext;
    this.indicator = indicator;
    this.notesCount = notesCount;
    this.notesTitle = notesTitle;
    this.studyCount = studyCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_ attributes on the layout's root tag are dropped rather than
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching stays
    // manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notes_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks it up and breaks on null. A layout missing both g_note and
    // viewPager reports g_note, because g_note is checked first.
    missingId: {
      id = R.id.ad_bg;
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

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve lookups have passed; the root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ItemNotesTitleBinding((ConstraintLayout) rootView, adBg, adTitle, bar, btnNotes,
          gNote, gRead, goNext, indicator, notesCount, notesTitle, studyCount, viewPager);
    }
    // id still holds the value from the failed step, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
