/*
 * Binds the pop_ai_chat_invite_friends layout: a ConstraintLayout root holding seventeen required
 * child views, four of them containers or images and thirteen of them TextViews. inflate creates
 * the tree and may attach it to a parent, then delegates to bind. bind looks up each child by ID
 * in the order the fields are declared and keeps each result in a local. Only when all seventeen
 * are found does it call the private constructor, which copies them into public final fields.
 * Otherwise it throws a NullPointerException that names the first ID it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Final and built only through bind, so every public field is non-null and fixed for the life of
 * the binding.
 */
public final class PopAiChatInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lin1;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be a ConstraintLayout or the lookup
   * in bind fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout lin2;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvCopyLink;

  /**
   * Declared as a TextView, so code that changes this count has to set text on it; the field
   * itself is never updated after bind.
   */
  @NonNull
  public final TextView tvFreeChatCount;

  @NonNull
  public final TextView tvFreeChatCountIntro;

  @NonNull
  public final TextView tvFreeChatCountTitle;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvInvitedCount;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeixin;

  /**
   * Takes the views in the same order that bind finds them; the compiler only checks the types, so
   * two TextViews swapped here would be stored in the wrong fields.
   */
  private PopAiChatInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout lin1, @NonNull ConstraintLayout lin2,
      @NonNull LinearLayout linBottom, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCircle, @NonNull TextView tvCn, @NonNull TextView tvCopyLink,
      @NonNull TextView tvFreeChatCount, @NonNull TextView tvFreeChatCountIntro,
      @NonNull TextView tvFreeChatCountTitle, @NonNull TextView tvInvited,
      @NonNull TextView tvInvitedCount, @NonNull TextView tvQQ, @NonNull TextView tvTitle,
      @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.linBottom = linBottom;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCircle = tvCircle;
    this.tvCn = tvCn;
    this.tvCopyLink = tvCopyLink;
    this.tvFreeChatCount = tvFreeChatCount;
    this.tvFreeChatCountIntro = tvFreeChatCountIntro;
    this.tvFreeChatCountTitle = tvFreeChatCountTitle;
    this.tvInvited = tvInvited;
    this.tvInvitedCount = tvInvitedCount;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiChatInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiChatInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent is used only to work out
    // layout params.
    View root = inflater.inflate(R.layout.pop_ai_chat_invite_friends, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiChatInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its ID in id first, so the error path after the block can report
    // which view was missing.
    missingId: {
      id = R.id.ivClose;
      // ImageView and the other target types come from the local variable type; if the found view
      // is of another class, the call throws ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      // The third check; a missing lin2 ends the search here, and none of the fourteen later IDs
      // are checked.
      ConstraintLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if only tvCn is absent, the seven lookups before it
      // succeed, id then holds R.id.tvCn, and the message names tvCn.
      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvFreeChatCount;
      TextView tvFreeChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatCount == null) {
        break missingId;
      }

      id = R.id.tvFreeChatCountIntro;
      TextView tvFreeChatCountIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatCountIntro == null) {
        break missingId;
      }

      id = R.id.tvFreeChatCountTitle;
      TextView tvFreeChatCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatCountTitle == null) {
        break missingId;
      }

      id = R.id.tvInvited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are missing: if both
      // tvInvitedCount and tvWeixin are absent, the error names tvInvitedCount because it is
      // checked first.
      id = R.id.tvInvitedCount;
      TextView tvInvitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedCount == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new PopAiChatInviteFriendsBinding((ConstraintLayout) rootView, ivClose, lin1, lin2,
          linBottom, tv1, tv2, tvCircle, tvCn, tvCopyLink, tvFreeChatCount, tvFreeChatCountIntro,
          tvFreeChatCountTitle, tvInvited, tvInvitedCount, tvQQ, tvTitle, tvWeixin);
    }
    // Runs only after a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the message shows which ID was missing without a
    // debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
