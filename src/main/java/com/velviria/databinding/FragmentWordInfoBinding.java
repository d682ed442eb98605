/*
 * Gives typed access to the fragment_word_info layout. inflate inflates the layout unattached,
 * adds it to the parent only when asked, and passes the root to bind. bind uses the root itself as
 * the content view, then looks up five required children in order. It throws a
 * NullPointerException naming the first missing ID, or builds the binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentWordInfoBinding implements ViewBinding {
  
  private final RelativeLayout rootView;
  
  /**
   * Set from the same object as rootView, so content and getRoot() are one RelativeLayout.
   */
  public final RelativeLayout content;
  
  public final ExpandableListView expandableListView;
  
  public final ImageView ivNotes;
  
  public final ConstraintLayout notes;
  
  public final TextView tvNotes;
  
  public final TextView tvNotesCount;
  
  private FragmentWordInfoBinding(RelativeLayout rootView, RelativeLayout content,
      ExpandableListView expandableListView, ImageView ivNotes, ConstraintLayout notes,
      TextView tvNotes, TextView tvNotesCount) {
    this.rootView = rootView;
    this.content = content;
    this.expandableListView = expandableListView;
    this.ivNotes = ivNotes;
    this.notes = notes;
    this.tvNotes = tvNotes;
    this.tvNotesCount = tvNotesCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentWordInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWordInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as the content view, so there is no lookup or null check for it. A root
      // that is not a RelativeLayout throws ClassCastException here, before any lookup. No break
      // can happen before id is first assigned below.
      RelativeLayout content = (RelativeLayout) rootView;

      // Lookups run in the order expandableListView, ivNotes, notes, tvNotes, tvNotesCount. Only
      // the first missing one is reported.
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.notes;
      ConstraintLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesCount;
      TextView tvNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesCount == null) {
        break missingId;
      }

      return new FragmentWordInfoBinding((RelativeLayout) rootView, content, expandableListView,
          ivNotes, notes, tvNotes, tvNotesCount);
    }
    // Example: if only tvNotes is absent, the four earlier lookups succeed and the message names
    // tvNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
