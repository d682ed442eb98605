/*
 * Gives typed access to the views of the item_latest_articles_new layout, so callers use final
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up 21 required child views by ID in a fixed order and hands them, with the
 * root, to the private constructor. Binding stops at the first failed lookup and throws a
 * NullPointerException naming that ID, so every field of a returned binding is set. The fields
 * form article, menu and top sets of views, and each set has its own ConstraintLayout Group.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLatestArticlesNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, and bind casts it to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleCatName;

  @NonNull
  public final View articleDivider;

  @NonNull
  public final RoundedImageView articleImage;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   * Toggling this one changes all of those views together rather than one by one; menuLayout and
   * topLayout work the same way.
   */
  @NonNull
  public final Group articleLayout;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleUpdateTime;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final RoundedImageView menuImage;

  @NonNull
  public final Group menuLayout;

  @NonNull
  public final TextView menuNum;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuUpdateTime;

  @NonNull
  public final TextView move;

  @NonNull
  public final View topBackground;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final Group topLayout;

  @NonNull
  public final TextView topTitle;

  /**
   * Private, so instances come only from bind, and bind reaches this call only after all 21
   * lookups return non-null. The constructor just stores each reference.
   */
  private ItemLatestArticlesNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleCatName, @NonNull View articleDivider,
      @NonNull RoundedImageView articleImage, @NonNull Group articleLayout,
      @NonNull TextView articleTitle, @NonNull TextView articleUpdateTime,
      @NonNull ImageView ivCloseAd, @NonNull ImageView ivVipType, @NonNull TextView menuDesc,
      @NonNull View menuDivider, @NonNull RoundedImageView menuImage, @NonNull Group menuLayout,
      @NonNull TextView menuNum, @NonNull TextView menuTitle, @NonNull TextView menuUpdateTime,
      @NonNull TextView move, @NonNull View topBackground, @NonNull View topDivider,
      @NonNull ImageView topIcon, @NonNull Group topLayout, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.articleCatName = articleCatName;
    this.articleDivider = articleDivider;
    this.articleImage = articleImage;
    this.articleLayout = articleLayout;
    this.articleTitle = articleTitle;
    this.articleUpdateTime = articleUpdateTime;
    this.ivCloseAd = ivCloseAd;
    this.ivVipType = ivVipType;
    this.menuDesc = menuDesc;
    this.menuDivider = menuDivider;
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.menuNum = menuNum;
    this.menuTitle = menuTitle;
    this.menuUpdateTime = menuUpdateTime;
    this.move = move;
    this.topBackground = topBackground;
    this.topDivider = topDivider;
    this.topIcon = topIcon;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestArticlesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestArticlesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that parent only supplies layout params and
    // the returned view is the layout's own root, which bind needs. Attaching is done separately
    // by addView below.
    View root = inflater.inflate(R.layout.item_latest_articles_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestArticlesNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block, so the code after the block runs only on
    // failure. When all 21 lookups succeed, control reaches the return inside the block.
    missingId: {
      id = R.id.article_cat_name;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the ID.
      TextView articleCatName = ViewBindings.findChildViewById(rootView, id);
      if (articleCatName == null) {
        break missingId;
      }

      id = R.id.article_divider;
      View articleDivider = ViewBindings.findChildViewById(rootView, id);
      if (articleDivider == null) {
        break missingId;
      }

      id = R.id.article_image;
      RoundedImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_layout;
      Group articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_update_time;
      TextView articleUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (articleUpdateTime == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_image;
      RoundedImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      Group menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_num;
      TextView menuNum = ViewBindings.findChildViewById(rootView, id);
      if (menuNum == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menu_update_time;
      TextView menuUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateTime == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_layout;
      Group topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ItemLatestArticlesNewBinding((ConstraintLayout) rootView, articleCatName,
          articleDivider, articleImage, articleLayout, articleTitle, articleUpdateTime,
          ivCloseAd, ivVipType, menuDesc, menuDivider, menuImage, menuLayout, menuNum, menuTitle,
          menuUpdateTime, move, topBackground, topDivider, topIcon, topLayout, topTitle);
    }
    // This point is reached only through a break, and id still holds the failed ID. For example,
    // if menu_num is absent, the first 12 lookups succeed and id is R.id.menu_num. getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
