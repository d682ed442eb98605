/*
 * Binds the comment screen's empty-state view, pull-to-refresh list, emoji text input and publish
 * toggle into a ProgramCommentFragment. unbind clears the same four fields, once.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.emoji.EmojiEditText;
import com.velviria.R;

public class ProgramCommentFragment_ViewBinding implements Unbinder {
  private ProgramCommentFragment target;

  public ProgramCommentFragment_ViewBinding(ProgramCommentFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View and does no type cast, so only the presence of the
    // no_data id is checked here.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EmojiEditText.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    ProgramCommentFragment target = this.target;
    // target is copied and nulled before the fields are reset, so a repeated unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoData = null;
    target.mListView = null;
    target.mEtContent = null;
    target.mBtPublish = null;
  }
}
