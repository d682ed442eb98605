/*
 * Binds a sentence row of the composition-correcting screen: an index label, the sentence text and
 * a nested RecyclerView, all under a LinearLayout root. Callers inflate through either overload or
 * bind an existing view. bind looks up rcvSyntax, tvIndex and tvSentence in that order and throws
 * a NullPointerException naming the first missing one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemCompositionCorrectingSentenceBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * A nested list inside the row; this class only exposes it, so its adapter and layout manager are
 * left to the code using the binding.
 */
@NonNull
public final RecyclerView rcvSyntax;

@NonNull
public final TextView tvIndex;

@NonNull
public final TextView tvSentence;

private ItemCompositionCorrectingSentenceBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RecyclerView rcvSyntax, @NonNull TextView tvIndex, @NonNull TextView tvSentence) {
  this.rootView = rootView;
  this.rcvSyntax = rcvSyntax;
  this.tvIndex = tvIndex;
  this.tvSentence = tvSentence;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCompositionCorrectingSentenceBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCompositionCorrectingSentenceBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the returned view is the row's own root; attaching then happens
  // through addView, which needs parent to be non-null.
  View root = inflater.inflate(R.layout.item_composition_correcting_sentence, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCompositionCorrectingSentenceBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // Checked first, so a row missing several views reports rcvSyntax whenever it is among them.
    id = R.id.rcvSyntax;
    RecyclerView rcvSyntax = ViewBindings.findChildViewById(rootView, id);
    if (rcvSyntax == null) {
      break missingId;
    }

    id = R.id.tvIndex;
    TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
    if (tvIndex == null) {
      break missingId;
    }

    id = R.id.tvSentence;
    TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
    if (tvSentence == null) {
      break missingId;
    }

    // Reached only when all three lookups returned a view; the root cast requires a LinearLayout.
    return new ItemCompositionCorrectingSentenceBinding((LinearLayout) rootView, rcvSyntax, tvIndex,
        tvSentence);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
