/*
 * Binds the fragment_conversation_challenges layout, whose root is a LinearLayout, and exposes a
 * container, two TextViews, an ExtractWordEditText and a FlowLayout as fields. Either inflate
 * overload creates the view tree and passes it to bind, and bind can also be called on an existing
 * view with this layout. bind resolves the five children in field order and throws a
 * NullPointerException naming the first id not found.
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

import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentConversationChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout found by the id content. It is separate from the root
   * LinearLayout that getRoot returns, because the lookup searches only below the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView wordsChinese;

  @NonNull
  public final ExtractWordEditText wordsEn;

  @NonNull
  public final FlowLayout wordsLayout;

  private FragmentConversationChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tvRole, @NonNull TextView wordsChinese,
      @NonNull ExtractWordEditText wordsEn, @NonNull FlowLayout wordsLayout) {
    this.rootView = rootView;
    this.content = content;
    this.tvRole = tvRole;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
    this.wordsLayout = wordsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it keeps the parent's layout parameters. Attaching is
    // done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationChallengesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out here with id still naming it. For example, a
    // layout with content and tvRole but no words_chinese stops there, and words_en and
    // words_layout are never searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_en;
      ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      id = R.id.words_layout;
      FlowLayout wordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsLayout == null) {
        break missingId;
      }

      return new FragmentConversationChallengesBinding((LinearLayout) rootView, content, tvRole,
          wordsChinese, wordsEn, wordsLayout);
    }
    // The message carries the resource name of the failing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
