/*
 * Holds the question and answer text views of a common-question row whose root is a
 * RelativeLayout. inflate creates the view and hands it to bind, which finds tv_answer and then
 * tv_question and throws a NullPointerException naming the first one that is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemCommonQuestionBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvAnswer;

@NonNull
public final TextView tvQuestion;

private ItemCommonQuestionBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAnswer,
                                  @NonNull TextView tvQuestion) {
  this.rootView = rootView;
  this.tvAnswer = tvAnswer;
  this.tvQuestion = tvQuestion;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached so the root stays the returned view; attachment, when asked for, goes
  // through addView and needs a non-null parent.
  View root = inflater.inflate(R.layout.item_common_question, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCommonQuestionBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // Checked before tv_question, so if both are missing only tv_answer is reported.
    id = R.id.tv_answer;
    TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
    if (tvAnswer == null) {
      break missingId;
    }

    id = R.id.tv_question;
    TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
    if (tvQuestion == null) {
      break missingId;
    }

    // The cast assumes the layout root is a RelativeLayout; any other root fails here with
    // ClassCastException.
    return new ItemCommonQuestionBinding((RelativeLayout) rootView, tvAnswer, tvQuestion);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
