/*
 * Opens the sentence play-mode dialog on a long press. The first press builds the dialog, stores
 * it in the activity and wires its confirm, infinite-cycle and answer-mode views to listeners that
 * share this object. Later presses only reload both pickers from the activity's current values and
 * show the dialog again. Nothing happens while articleDetails is null.
 */
package com.quaviza.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.widget.PlusMinusNum;
import com.velviria.R;

class ArticleDetailsT3T4Activity$PlayModeLongClickListener
  implements View.OnLongClickListener
{
  /**
   * Push-count and interval pickers, assigned when the dialog is first built. The reload branch
   * and the confirm listener both reuse them.
   */
  PlusMinusNum pushCountPicker;
  PlusMinusNum chooseCountPicker;
  final ArticleDetailsT3T4Activity activity;
  
  ArticleDetailsT3T4Activity$PlayModeLongClickListener(ArticleDetailsT3T4Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onLongClick(View view)
  {
    if (this.activity.articleDetails == null) {
      // Returning true consumes the press, so no click follows it while article details are
      // missing.
      return true;
    }
    if (this.activity.alertDialog != null)
    {
      // Every negative mode is normalised to LOOP_INFINITE and shown as an empty picker.
      if (this.activity.sentenceCycleMode < 0)
      {
        this.activity.sentenceCycleMode = IPlayer.LOOP_INFINITE;
        this.pushCountPicker.setNumEmpty();
      }
      else
      {
        this.pushCountPicker.setNum(this.activity.sentenceCycleMode);
      }
      this.chooseCountPicker.setNum(this.activity.sentenceInterval);
      this.activity.alertDialog.show();
      return false;
    }
    this.activity.alertDialog = new AlertDialog.Builder(this.activity).create();
    // The dialog is shown before its window is sized and given the custom layout.
    this.activity.alertDialog.show();
    Window window = this.activity.alertDialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // Full width and a height that fits the content.
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    window.setContentView(R.layout.ad_sentences_play_mode_view);
    window.findViewById(R.id.circulation_dialog).setOnClickListener(new ArticleDetailsT3T4Activity$PlayModeConfirmListener(this));
    this.pushCountPicker = window.findViewById(R.id.pmn_push_count);
    // The push count ranges from 0 to 9 and the interval from 0 to 60. The activity's current
    // values are loaded the same way as in the reload branch.
    this.pushCountPicker.isDefaultNumValu = false;
    this.pushCountPicker.minimumNumValue = 0;
    this.pushCountPicker.maximumNumValue = 9;
    this.pushCountPicker.setOnNumChangeListener(new ArticleDetailsT3T4Activity$PushCountChangeListener(this));
    if (this.activity.sentenceCycleMode < 0)
    {
      this.activity.sentenceCycleMode = IPlayer.LOOP_INFINITE;
      this.pushCountPicker.setNumEmpty();
    }
    else
    {
      this.pushCountPicker.setNum(this.activity.sentenceCycleMode);
    }
    this.chooseCountPicker = window.findViewById(R.id.pmn_chose3);
    this.chooseCountPicker.setOnNumChangeListener(new ArticleDetailsT3T4Activity$IntervalChangeListener(this));
    this.chooseCountPicker.setNum(this.activity.sentenceInterval);
    this.chooseCountPicker.isDefaultNumValu = false;
    this.chooseCountPicker.minimumNumValue = 0;
    this.chooseCountPicker.maximumNumValue = 60;
    window.findViewById(R.id.chose2).setOnClickListener(new ArticleDetailsT3T4Activity$InfiniteCycleListener(this));
    window.findViewById(R.id.chose4).setOnClickListener(new ArticleDetailsT3T4Activity$AnswerModeListener(this));
    return false;
  }
}
