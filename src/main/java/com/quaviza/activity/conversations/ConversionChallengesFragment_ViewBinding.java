/*
 * Binds four views of a ConversionChallengesFragment from the given root and reads three dimension
 * resources into int pixel fields. The pixel sizes come from the root view's context at bind time
 * and depend on that display's density. unbind nulls only the four view fields and leaves the
 * pixel values set.
 */
package com.quaviza.activity.conversations;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public class ConversionChallengesFragment_ViewBinding implements Unbinder {
  private ConversionChallengesFragment target;

  public ConversionChallengesFragment_ViewBinding(ConversionChallengesFragment target, View source) {
    this.target = target;

    target.mWordsEn = Utils.findRequiredViewAsType(source, R.id.words_en, "field 'mWordsEn'", ExtractWordEditText.class);
    target.mWordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'mWordsLayout'", FlowLayout.class);
    target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    // The resources are taken from the root view's context, so the sizes match the display the
    // fragment is shown on.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and keeps a non-zero size at least 1; for
    // example, a 4dp dimension at density 2.0 gives 8. dp3 is filled from R.dimen.dp2_8 and dp4
    // from R.dimen.dp3_8.
    target.dp3 = res.getDimensionPixelSize(R.dimen.dp2_8);
    target.dp4 = res.getDimensionPixelSize(R.dimen.dp3_8);
    target.courseEnSp = res.getDimensionPixelSize(R.dimen.course_en);
  }

  @Override
  public void unbind() {
    ConversionChallengesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; dp3, dp4 and courseEnSp keep their values after unbind.
    target.mWordsEn = null;
    target.mWordsLayout = null;
    target.mWordsChinese = null;
    target.tvRole = null;
  }
}
