/*
 * Binds the chat screen's title bar, report button, message list, refresh layout, text input and
 * voice area into the activity, and routes clicks on the publish button to the activity's comment
 * method. The publish view is kept in its own field so unbind can detach the click listener as
 * well as null the activity's fields. Construction needs the content view in place, and unbind may
 * run only once.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Held only so unbind can remove the click listener, which captures the activity.
   */
  private View btPublishView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.titleGoback = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'titleGoback'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.btReport = Utils.findRequiredViewAsType(source, R.id.bt_report, "field 'btReport'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipyRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EmojiEditText.class);
    target.ll_voice = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    // One lookup serves both the field and the click method, and the description names both, so a
    // missing id reports each.
    View view = Utils.findRequiredView(source, R.id.bt_publish, "field 'bt_publish' and method 'comment'");
    // castView checks the type separately, so a mismatched class is reported for the field alone.
    target.bt_publish = Utils.castView(view, R.id.bt_publish, "field 'bt_publish'", CheckedTextView.class);
    btPublishView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so bursts of taps call comment fewer times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleGoback = null;
    target.titleContent = null;
    target.btReport = null;
    target.title = null;
    target.recyclerView = null;
    target.srlLayout = null;
    target.et_content = null;
    target.ll_voice = null;
    target.bt_publish = null;

    // Removed before the reference is dropped, since after this line nothing here points to the
    // view.
    btPublishView.setOnClickListener(null);
    btPublishView = null;
  }
}
