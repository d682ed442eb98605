/*
 * Wraps one syntax entry row, an index label and a text view under a LinearLayout root. The
 * overloads inflate the layout and pass the root to bind, which finds tvIndex and tvSyntax by id
 * and constructs the binding only when both exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemCompositionCorrectingSentenceSyntaxBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvIndex;

@NonNull
public final TextView tvSyntax;

private ItemCompositionCorrectingSentenceSyntaxBinding(@NonNull LinearLayout rootView,
                                                       @NonNull TextView tvIndex, @NonNull TextView tvSyntax) {
  this.rootView = rootView;
  this.tvIndex = tvIndex;
  this.tvSyntax = tvSyntax;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCompositionCorrectingSentenceSyntaxBinding inflate(
    @NonNull LayoutInflater inflater) {
  // Creates an unattached row with no parent layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCompositionCorrectingSentenceSyntaxBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_composition_correcting_sentence_syntax, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Looks up tvIndex before tvSyntax; on the first failure that id's resource name goes into a
 * NullPointerException, so a row missing both reports only tvIndex.
 */
@NonNull
public static ItemCompositionCorrectingSentenceSyntaxBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.tvIndex;
    TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
    if (tvIndex == null) {
      break missingId;
    }

    id = R.id.tvSyntax;
    TextView tvSyntax = ViewBindings.findChildViewById(rootView, id);
    if (tvSyntax == null) {
      break missingId;
    }

    // The cast root and the two found views become final fields, tying this binding to one view
    // tree.
    return new ItemCompositionCorrectingSentenceSyntaxBinding((LinearLayout) rootView, tvIndex,
        tvSyntax);
  }
  // getResourceName converts the failing numeric id into its readable name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
