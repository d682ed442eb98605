/*
 * Binds the view_article_dialog layout, whose root is a NestedScrollView, to typed final fields
 * for its 18 child views. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the ids in field order and throws a NullPointerException naming the first one it
 * cannot find. The root is cast to NestedScrollView only after every lookup succeeds, so a built
 * binding has no null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ViewArticleDialogBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it, and getRoot() returns it with
   * that concrete type rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView articleAlbum;

  /**
   * This field and articlePdf are AppCompatCheckedTextView, unlike the AppCompatTextView fields
   * around them. The view under either id must be that class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final AppCompatCheckedTextView articleCollection;

  @NonNull
  public final TextView articleComments;

  @NonNull
  public final AppCompatTextView articleDownload;

  @NonNull
  public final AppCompatCheckedTextView articlePdf;

  @NonNull
  public final AppCompatTextView articleShare;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView contentClose;

  @NonNull
  public final TextView contentLoopArticle;

  @NonNull
  public final TextView contentLoopSentence;

  @NonNull
  public final TextView contentReportError;

  @NonNull
  public final TextView contentSetting;

  @NonNull
  public final TextView contentTheme;

  @NonNull
  public final TextView contentWordAdd;

  /**
   * Declared as plain View, so any view class under R.id.help_marign passes bind. Callers get only
   * View methods unless they cast it themselves.
   */
  @NonNull
  public final View helpMarign;

  @NonNull
  public final TextView levelWord;

  @NonNull
  public final TextView pdfDes;

  @NonNull
  public final ToggleButton toggleTheme;

  /**
   * Private, so instances come only from bind after every argument has been checked as non-null.
   */
  private ViewArticleDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView articleAlbum,
      @NonNull AppCompatCheckedTextView articleCollection, @NonNull TextView articleComments,
      @NonNull AppCompatTextView articleDownload, @NonNull AppCompatCheckedTextView articlePdf,
      @NonNull AppCompatTextView articleShare, @NonNull TextView close,
      @NonNull TextView contentClose, @NonNull TextView contentLoopArticle,
      @NonNull TextView contentLoopSentence, @NonNull TextView contentReportError,
      @NonNull TextView contentSetting, @NonNull TextView contentTheme,
      @NonNull TextView contentWordAdd, @NonNull View helpMarign, @NonNull TextView levelWord,
      @NonNull TextView pdfDes, @NonNull ToggleButton toggleTheme) {
    this.rootView = rootView;
    this.articleAlbum = articleAlbum;
    this.articleCollection = articleCollection;
    this.articleComments = articleComments;
    this.articleDownload = articleDownload;
    this.articlePdf = articlePdf;
    this.articleShare = articleShare;
    this.close = close;
    this.contentClose = contentClose;
    this.contentLoopArticle = contentLoopArticle;
    this.contentLoopSentence = contentLoopSentence;
    this.contentReportError = contentReportError;
    this.contentSetting = contentSetting;
    this.contentTheme = contentTheme;
    this.contentWordAdd = contentWordAdd;
    this.helpMarign = helpMarign;
    this.levelWord = levelWord;
    this.pdfDes = pdfDes;
    this.toggleTheme = toggleTheme;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams. Attaching is done by addView below, so bind
    // always receives the NestedScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.view_article_dialog, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, after the layout
    // has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    // id is set before each lookup, so a break leaves it naming the lookup that failed. For
    // example, a layout lacking level_word gets through 15 lookups, reports R.id.level_word, and
    // never checks pdf_des or toggle_theme.
    missingId: {
      id = R.id.article_album;
      AppCompatTextView articleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (articleAlbum == null) {
        break missingId;
      }

      id = R.id.article_collection;
      // Assigning the generic result to AppCompatCheckedTextView makes it a checked cast. A plain
      // TextView under article_collection throws ClassCastException instead of breaking out with
      // its id.
      AppCompatCheckedTextView articleCollection = ViewBindings.findChildViewById(rootView, id);
      if (articleCollection == null) {
        break missingId;
      }

      id = R.id.article_comments;
      TextView articleComments = ViewBindings.findChildViewById(rootView, id);
      if (articleComments == null) {
        break missingId;
      }

      id = R.id.article_download;
      AppCompatTextView articleDownload = ViewBindings.findChildViewById(rootView, id);
      if (articleDownload == null) {
        break missingId;
      }

      id = R.id.article_pdf;
      AppCompatCheckedTextView articlePdf = ViewBindings.findChildViewById(rootView, id);
      if (articlePdf == null) {
        break missingId;
      }

      id = R.id.article_share;
      AppCompatTextView articleShare = ViewBindings.findChildViewById(rootView, id);
      if (articleShare == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_close;
      TextView contentClose = ViewBindings.findChildViewById(rootView, id);
      if (contentClose == null) {
        break missingId;
      }

      id = R.id.content_loop_article;
      TextView contentLoopArticle = ViewBindings.findChildViewById(rootView, id);
      if (contentLoopArticle == null) {
        break missingId;
      }

      id = R.id.content_loop_sentence;
      TextView contentLoopSentence = ViewBindings.findChildViewById(rootView, id);
      if (contentLoopSentence == null) {
        break missingId;
      }

      id = R.id.content_report_error;
      TextView contentReportError = ViewBindings.findChildViewById(rootView, id);
      if (contentReportError == null) {
        break missingId;
      }

      id = R.id.content_setting;
      TextView contentSetting = ViewBindings.findChildViewById(rootView, id);
      if (contentSetting == null) {
        break missingId;
      }

      id = R.id.content_theme;
      TextView contentTheme = ViewBindings.findChildViewById(rootView, id);
      if (contentTheme == null) {
        break missingId;
      }

      id = R.id.content_word_add;
      TextView contentWordAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentWordAdd == null) {
        break missingId;
      }

      id = R.id.help_marign;
      // Because the local is a plain View, only a missing id can stop the build at this step; the
      // view's class cannot.
      View helpMarign = ViewBindings.findChildViewById(rootView, id);
      if (helpMarign == null) {
        break missingId;
      }

      id = R.id.level_word;
      TextView levelWord = ViewBindings.findChildViewById(rootView, id);
      if (levelWord == null) {
        break missingId;
      }

      id = R.id.pdf_des;
      TextView pdfDes = ViewBindings.findChildViewById(rootView, id);
      if (pdfDes == null) {
        break missingId;
      }

      id = R.id.toggle_theme;
      // The declared type is com.evbedor.lib.widget.ToggleButton. An android.widget.ToggleButton
      // with this id would fail the cast.
      ToggleButton toggleTheme = ViewBindings.findChildViewById(rootView, id);
      if (toggleTheme == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The root cast comes last and throws
      // ClassCastException if the tree's root is not a NestedScrollView.
      return new ViewArticleDialogBinding((NestedScrollView) rootView, articleAlbum,
          articleCollection, articleComments, articleDownload, articlePdf, articleShare, close,
          contentClose, contentLoopArticle, contentLoopSentence, contentReportError, contentSetting,
          contentTheme, contentWordAdd, helpMarign, levelWord, pdfDes, toggleTheme);
    }
    // The resource name of the failed id makes the message identify the absent view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
