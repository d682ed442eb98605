/*
 * Looks up six views of a MemorizingWordInPlayFragment layout (an ImageView, an EditText and four
 * TextViews), assigns them to the fragment, and nulls them on unbind. No listeners are attached
 * here.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class MemorizingWordInPlayFragment_ViewBinding implements Unbinder {
  private MemorizingWordInPlayFragment target;

  /**
   * source is the fragment's inflated root. Any of the six ids missing from it makes construction
   * throw IllegalStateException, so binding must follow inflation.
   */
  public MemorizingWordInPlayFragment_ViewBinding(MemorizingWordInPlayFragment target,
      View source) {
    this.target = target;

    target.mWordPlay = Utils.findRequiredViewAsType(source, R.id.word_play, "field 'mWordPlay'", ImageView.class);
    target.mWordTipContent = Utils.findRequiredViewAsType(source, R.id.word_tip_content, "field 'mWordTipContent'", TextView.class);
    target.mWordEdit = Utils.findRequiredViewAsType(source, R.id.word_edit, "field 'mWordEdit'", EditText.class);
    target.mWordText = Utils.findRequiredViewAsType(source, R.id.word_text, "field 'mWordText'", TextView.class);
    target.mPositive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'mPositive'", TextView.class);
    target.mLeapfrog = Utils.findRequiredViewAsType(source, R.id.leapfrog, "field 'mLeapfrog'", TextView.class);
  }

  @Override
  public void unbind() {
    MemorizingWordInPlayFragment target = this.target;
    // Because target is nulled first, only the first unbind clears the fragment's fields; later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordPlay = null;
    target.mWordTipContent = null;
    target.mWordEdit = null;
    target.mWordText = null;
    target.mPositive = null;
    target.mLeapfrog = null;
  }
}
