/*
 * Builds a bottom-anchored, full-width action sheet of article actions and shows or hides entries
 * by type, periodical flag and PDF price. Every tapped entry is logged through StatisticalUtils,
 * passed to the listener given to setOnClickListener, and then closes the dialog. The theme toggle
 * switches DarkModeManager between dark and light mode, at most once per 500 ms. It then notifies
 * the optional toggle listener and closes. isCollect holds the collection state; the constructor
 * and updateCollect both set it.
 */
package com.quaviza.activity.articles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.StatisticalUtils;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ViewArticleDialogBinding;
import com.evbedor.lib.widget.ToggleButton;

public class ArticleDetailDialog implements View.OnClickListener, ToggleButton.OnToggleChanged {
  /**
   * Holds the checked state of the collection control; the constructor sets it from collect_type
   * and updateCollect sets it later.
   */
  public boolean isCollect;
  public boolean isPeriodical;

  private final Context context;
  private ToggleButton.OnToggleChanged onToggleChanged;

  private final int type;

  public int is_pdf;
  public int pdf_down;

  public String id;

  private ViewArticleDialogBinding binding;
  private Dialog dialog;

  /**
   * Elapsed-realtime timestamp of the last accepted theme change; it starts at 0 and changes only
   * when a toggle is accepted.
   */
  private long lastThemeToggleTime;
  private View.OnClickListener onClickListener;

  /**
   * A collect_type of 1 means collected, and any other value leaves isCollect false. builder()
   * runs last because it reads the fields assigned here.
   */
  public ArticleDetailDialog(Context context, String id, int type, boolean isPeriodical, int is_pdf, int pdf_down, int collect_type) {
    this.context = context;
    this.id = id;
    this.type = type;
    this.isPeriodical = isPeriodical;
    this.is_pdf = is_pdf;
    this.pdf_down =pdf_down;
    this.isCollect = collect_type == 1;
    builder();
  }

  private void builder() {
    binding = ViewArticleDialogBinding.inflate(LayoutInflater.from(context));
    dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    dialog.setContentView(binding.getRoot());
    Window dialogWindow = dialog.getWindow();
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);
    // The PDF entry starts visible; the type and isPeriodical checks further down can hide it
    // again, so they must stay after this line.
    binding.articlePdf.setVisibility(View.VISIBLE);
    // The price label shows only for a nonzero pdf_down when the user is not VIP (isVip != 1). For
    // example, pdf_down 5 shows "-5" followed by the currency text.
    if (pdf_down != 0 && BaseApplication.getInstance().isVip != 1) {
      binding.pdfDes.setVisibility(View.VISIBLE);
      binding.pdfDes.setText("-" + pdf_down + "可可豆");
    }
    binding.articlePdf.setOnClickListener(this);
    binding.articleCollection.setChecked(isCollect);
    binding.toggleTheme.setToggle(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK);
    binding.contentWordAdd.setOnClickListener(this);
    binding.articleAlbum.setOnClickListener(this);
    binding.articleCollection.setOnClickListener(this);
    binding.articleComments.setOnClickListener(this);
    binding.articleShare.setOnClickListener(this);
    binding.articleDownload.setOnClickListener(this);
    binding.toggleTheme.setOnToggleChanged(this);
    binding.contentLoopArticle.setOnClickListener(this);
    binding.contentLoopSentence.setOnClickListener(this);
    binding.contentClose.setOnClickListener(this);
    binding.close.setOnClickListener(this);
    binding.contentSetting.setOnClickListener(this);
    binding.contentReportError.setOnClickListener(this);
    binding.levelWord.setOnClickListener(this);
    // Type 1 hides download, both loop entries and PDF; type 2 hides only the sentence loop and
    // PDF; other types keep them.
    if (type == 1) {
      binding.articleDownload.setVisibility(View.GONE);
      binding.contentLoopSentence.setVisibility(View.GONE);
      binding.contentLoopArticle.setVisibility(View.GONE);
      binding.articlePdf.setVisibility(View.GONE);
    } else if (type == 2) {
      binding.contentLoopSentence.setVisibility(View.GONE);
      binding.articlePdf.setVisibility(View.GONE);
    }

    if (type == 3 || type == 4 || type == 7) {
      binding.levelWord.setVisibility(View.VISIBLE);
    }
    // Periodical articles hide PDF, its price label and download, overriding any visibility set
    // above.
    if(isPeriodical){
      binding.articlePdf.setVisibility(View.GONE);
      binding.pdfDes.setVisibility(View.GONE);
      binding.articleDownload.setVisibility(View.GONE);
    }
  }

  public void setOnClickListener(View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  public void setOnToggleChanged(ToggleButton.OnToggleChanged onToggleChanged) {
    this.onToggleChanged = onToggleChanged;
  }

  public ArticleDetailDialog setCancelable(boolean flag) {
    dialog.setCancelable(flag);
    return this;
  }

  public ArticleDetailDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
    dialog.setOnDismissListener(onDismissListener);
    return this;
  }

  public void show() {
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  @Override
  public void onClick(View v) {
    // The click is logged by view id before it is forwarded, and the dialog closes afterwards, so
    // listeners need not dismiss it themselves.
    StatisticalUtils.dialogStatistical(v.getId());
    if (onClickListener != null) {
      onClickListener.onClick(v);
    }
    dismiss();
  }


  public void updateCollect(boolean collection) {
    if (binding.articleCollection != null) {
      isCollect = collection;
      binding.articleCollection.setChecked(isCollect);
    }
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void onToggle(ToggleButton toggleButton, boolean state) {
    // Toggle events that arrive while the dialog is not showing are ignored.
    if (dialog != null && dialog.isShowing()) {
      long currentTime = SystemClock.elapsedRealtime();
      // If the last accepted change was at 10,000 ms and now is 10,300 ms, then 300 < 500, so a
      // toast is shown and no mode is applied.
      if ((currentTime - lastThemeToggleTime) < 500) {
        ToastUtils.showLongToast("正在切换，请稍后");
        return;
      }
      lastThemeToggleTime = currentTime;

      // The theme is applied before the external listener runs, so the listener sees the new mode.
      DarkModeManager.INSTANCE.applyDarkMode(state ? DarkModeManager.DarkMode.DARK : DarkModeManager.DarkMode.LIGHT);
      if (onToggleChanged != null) {
        onToggleChanged.onToggle(toggleButton, state);
      }
      dismiss();
    }
  }
}
