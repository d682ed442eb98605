/*
 * Binds the frag_ai_training_grammar layout, a ScrollView whose content holds three LinearLayout
 * containers, three TextViews and three ExtractWordTextView views from the com.evbedor widget
 * library. The inflate overloads produce a root view and pass it to bind, which resolves the nine
 * children in a fixed order. bind returns a binding only if all nine are found and the root is a
 * ScrollView. A missing child ends the lookup early and leads to a NullPointerException carrying
 * that child's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * Built only by bind; all fields are final, so the binding keeps the same views for its lifetime,
 * and a fresh inflation needs a new binding.
 */
public final class FragAiTrainingGrammarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout linGrammarCorrect;

  @NonNull
  public final TextView tv5;

  /**
   * Declared as ExtractWordTextView, so the view with id tvCorrect in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtractWordTextView tvCorrect;

  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final ExtractWordTextView tvExplain;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvThinking;

  private FragAiTrainingGrammarBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout linGrammarCorrect, @NonNull TextView tv5,
      @NonNull ExtractWordTextView tvCorrect, @NonNull ExtractWordTextView tvEn,
      @NonNull ExtractWordTextView tvExplain, @NonNull TextView tvRight,
      @NonNull TextView tvThinking) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.linGrammarCorrect = linGrammarCorrect;
    this.tv5 = tv5;
    this.tvCorrect = tvCorrect;
    this.tvEn = tvEn;
    this.tvExplain = tvExplain;
    this.tvRight = tvRight;
    this.tvThinking = tvThinking;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiTrainingGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiTrainingGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root, not the parent, is what reaches bind;
    // the flag is applied through addView instead.
    View root = inflater.inflate(R.layout.frag_ai_training_grammar, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiTrainingGrammarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.linGrammarCorrect;
      LinearLayout linGrammarCorrect = ViewBindings.findChildViewById(rootView, id);
      if (linGrammarCorrect == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The three ExtractWordTextView lookups follow the same missing-view path as the plain
      // views; a view of the wrong class is not reported through the missing-id message.
      id = R.id.tvCorrect;
      ExtractWordTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      ExtractWordTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvThinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, which is also the type getRoot returns.
      return new FragAiTrainingGrammarBinding((ScrollView) rootView, lin1, lin2, linGrammarCorrect,
          tv5, tvCorrect, tvEn, tvExplain, tvRight, tvThinking);
    }
    // For example, with lin1 and lin2 found but linGrammarCorrect absent, id is
    // R.id.linGrammarCorrect here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
