/*
 * Puts the views of a word-review screen into fields of a WordReviewFragment, and later clears
 * those fields again. The constructor finds each view by id under a given root view and stores it
 * on the fragment. unbind sets the same thirteen fields back to null and works only once per
 * binding object.
 */
package com.quaviza.beidanci.fragment;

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

  /**
   * Each lookup uses Butter Knife's required-view helpers, which fail when the id is missing under
   * source or the view has another class. The quoted field name goes into that error. mRlNodata is
   * fetched as a plain View, with no class check.
   */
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
    target.mRlNodata = Utils.findRequiredView(source, R.id.rl_nodata, "field 'mRlNodata'");
    target.mStudy = Utils.findRequiredViewAsType(source, R.id.study, "field 'mStudy'", Button.class);
    target.descEn = Utils.findRequiredViewAsType(source, R.id.desc_en, "field 'descEn'", ExtractWordTextView.class);
    target.descCn = Utils.findRequiredViewAsType(source, R.id.desc_cn, "field 'descCn'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.play, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind call therefore hits the IllegalStateException rather than clearing again.
    WordReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
