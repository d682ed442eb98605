/*
 * Wraps the fragment_invite_friend layout, whose root is a ScrollView, in typed final fields. The
 * inflate overloads create the view tree and pass it to bind. bind resolves eight required
 * children in a fixed order: seven TextViews and one EditText. It hands them to the private
 * constructor only when all are present, so a returned binding never holds a null view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final TextView copy;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView inviteAnnal;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView submit;

  private FragmentInviteFriendBinding(@NonNull ScrollView rootView, @NonNull TextView bottomDesc,
      @NonNull TextView copy, @NonNull EditText editCode, @NonNull TextView inviteAnnal,
      @NonNull TextView inviteCode, @NonNull TextView inviteDesc, @NonNull TextView share,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.copy = copy;
    this.editCode = editCode;
    this.inviteAnnal = inviteAnnal;
    this.inviteCode = inviteCode;
    this.inviteDesc = inviteDesc;
    this.share = share;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first missing id stops the search. For example, with bottom_desc, copy and edit_code
      // found but invite_annal absent, id holds R.id.invite_annal, and the four later views are
      // not looked up.
      id = R.id.bottom_desc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // The type is taken from this assignment. A view with edit_code that is not an EditText
      // throws ClassCastException here rather than the missing-view error.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.invite_annal;
      TextView inviteAnnal = ViewBindings.findChildViewById(rootView, id);
      if (inviteAnnal == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_desc;
      TextView inviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the layout root is not a ScrollView.
      return new FragmentInviteFriendBinding((ScrollView) rootView, bottomDesc, copy, editCode,
          inviteAnnal, inviteCode, inviteDesc, share, submit);
    }
    // Only a break reaches this point. The id is resolved to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
