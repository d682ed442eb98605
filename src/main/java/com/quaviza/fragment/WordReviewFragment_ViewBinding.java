/*
 * Binds thirteen views of a word-review screen into a WordReviewFragment, among them an
 * ExtractWordTextView for desc_en, a word_prona image and an rl_nodata view. The constructor
 * resolves each id under source. unbind nulls all thirteen fields once and throws on a repeat
 * call.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public class WordReviewFragment_ViewBinding implements Unbinder {
  private WordReviewFragment target;

  public WordReviewFragment_ViewBinding(WordReviewFragment target, View source) {
    this.target = target;

    target.mWordAdd = Utils.findRequiredViewAsType(source, R.id.word_add, "field 'mWordAdd'", ImageView.class);
    target.mWordContent = Utils.findRequiredViewAsType(source, R.id.word_content, "field 'mWordContent'", TextView.class);
    target.mSpell = Utils.findRequiredViewAsType(source, R.id.spell, "field 'mSpell'", TextView.class);
    target.mWordProna = Utils.findRequiredViewAsType(source, R.id.word_prona, "field 'mWordProna'", ImageView.class);
    target.mTvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'mTvCover'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    // mRlNodata comes from findRequiredView, which returns an untyped View, so only the presence
    // of the rl_nodata id is checked.
    target.mRlNodata = Utils.findRequiredView(source, R.id.rl_nodata, "field 'mRlNodata'");
    target.mStudy = Utils.findRequiredViewAsType(source, R.id.study, "field 'mStudy'", Button.class);
    // descEn requires the project's ExtractWordTextView under desc_en, and a plain TextView there
    // fails the cast.
    target.descEn = Utils.findRequiredViewAsType(source, R.id.desc_en, "field 'descEn'", ExtractWordTextView.class);
    target.descCn = Utils.findRequiredViewAsType(source, R.id.desc_cn, "field 'descCn'", TextView.class);
    // The field named imageView is bound to the play id, not to an id called imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.play, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WordReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a second unbind fails at the guard.
    this.target = null;

    target.mWordAdd = null;
    target.mWordContent = null;
    target.mSpell = null;
    target.mWordProna = null;
    target.mTvCover = null;
    target.mContent = null;
    target.mDesc = null;
    target.tvSource = null;
    target.mRlNodata = null;
    target.mStudy = null;
    target.descEn = null;
    target.descCn = null;
    target.imageView = null;
  }
}
