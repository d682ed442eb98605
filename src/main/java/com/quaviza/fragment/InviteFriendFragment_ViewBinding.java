/*
 * Connects an InviteFriendFragment to its layout. The constructor finds seven text views and one
 * code input by id and stores them in the fragment. It sets no listeners, so unbind only nulls
 * those eight fields. A second call to unbind throws.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class InviteFriendFragment_ViewBinding implements Unbinder {
  private InviteFriendFragment target;

  public InviteFriendFragment_ViewBinding(InviteFriendFragment target, View source) {
    this.target = target;

    target.mInviteDesc = Utils.findRequiredViewAsType(source, R.id.invite_desc, "field 'mInviteDesc'", TextView.class);
    target.mInviteAnnal = Utils.findRequiredViewAsType(source, R.id.invite_annal, "field 'mInviteAnnal'", TextView.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'mCopy'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", TextView.class);
    // edit_code is the only EditText; every other view here must be a TextView.
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    target.mBottomDesc = Utils.findRequiredViewAsType(source, R.id.bottom_desc, "field 'mBottomDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first marks the binding as released, so a later unbind fails fast.
    InviteFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteDesc = null;
    target.mInviteAnnal = null;
    target.mInviteCode = null;
    target.mCopy = null;
    target.mShare = null;
    target.mEditCode = null;
    target.mSubmit = null;
    target.mBottomDesc = null;
  }
}
