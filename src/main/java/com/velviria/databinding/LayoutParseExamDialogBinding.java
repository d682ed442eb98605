/*
 * Binds the views of the layout_parse_exam_dialog layout to typed final fields, so callers reach
 * each child without doing their own lookups. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or call bind on a tree they already hold. bind finds eight
 * children by id in a fixed order, stops with a NullPointerException naming the first id it cannot
 * find, and casts the root to LinearLayout. Each field keeps the view found at bind time and is
 * never reassigned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutParseExamDialogBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; it stays private and is reached through getRoot,
   * which narrows ViewBinding's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView parse;

  @NonNull
  public final TextView parseTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView translateTitle;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private LayoutParseExamDialogBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull TextView content, @NonNull LinearLayout contentLayout, @NonNull TextView parse,
      @NonNull TextView parseTitle, @NonNull TextView title, @NonNull TextView translate,
      @NonNull TextView translateTitle) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.parse = parse;
    this.parseTitle = parseTitle;
    this.title = title;
    this.translate = translate;
    this.translateTitle = translateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParseExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes become no layout params until the caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParseExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which bind needs; a given parent still supplies layout params. Attaching happens by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_parse_exam_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParseExamDialogBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. Example: if close and content are found but content_layout is not, id is
    // R.id.content_layout and the message ends in ":id/content_layout".
    int id;
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.parse;
      TextView parse = ViewBindings.findChildViewById(rootView, id);
      if (parse == null) {
        break missingId;
      }

      id = R.id.parse_title;
      TextView parseTitle = ViewBindings.findChildViewById(rootView, id);
      if (parseTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutParseExamDialogBinding((LinearLayout) rootView, close, content,
          contentLayout, parse, parseTitle, title, translate, translateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
