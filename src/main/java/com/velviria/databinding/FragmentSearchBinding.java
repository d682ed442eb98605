/*
 * Binds the fragment_search layout, whose root is a RelativeLayout rather than a LinearLayout, so
 * getRoot and the cast in bind use that type. The binding holds fifteen required child views:
 * image and text views, layout containers, an EditText and two MyGridView instances. Both inflate
 * overloads call bind, which looks each view up by id in a fixed order and builds the binding only
 * when all are present. Otherwise it throws, naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MyGridView;
import com.velviria.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root; bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView historyNoData;

  @NonNull
  public final TextView hotNoData;

  @NonNull
  public final ImageView ivCatIc;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llSearchBe;

  @NonNull
  public final LinearLayout llSearchHot;

  @NonNull
  public final TextView searchBtCancel;

  @NonNull
  public final EditText searchEtInput;

  /**
   * searchHistory and searchHot share the MyGridView type but are bound from separate ids,
   * searchHistory and searchHot.
   */
  @NonNull
  public final MyGridView searchHistory;

  @NonNull
  public final MyGridView searchHot;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvCatTitle;

  @NonNull
  public final TextView tvClear;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearEdit,
      @NonNull LinearLayout header, @NonNull TextView historyNoData, @NonNull TextView hotNoData,
      @NonNull ImageView ivCatIc, @NonNull ImageView ivHot, @NonNull LinearLayout llSearchBe,
      @NonNull LinearLayout llSearchHot, @NonNull TextView searchBtCancel,
      @NonNull EditText searchEtInput, @NonNull MyGridView searchHistory,
      @NonNull MyGridView searchHot, @NonNull LinearLayout searchLayout,
      @NonNull TextView tvCatTitle, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.header = header;
    this.historyNoData = historyNoData;
    this.hotNoData = hotNoData;
    this.ivCatIc = ivCatIc;
    this.ivHot = ivHot;
    this.llSearchBe = llSearchBe;
    this.llSearchHot = llSearchHot;
    this.searchBtCancel = searchBtCancel;
    this.searchEtInput = searchEtInput;
    this.searchHistory = searchHistory;
    this.searchHot = searchHot;
    this.searchLayout = searchLayout;
    this.tvCatTitle = tvCatTitle;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Reassigned before each of the fifteen lookups, so after a break it names the view that was
    // not found.
    int id;
    // Any null lookup breaks straight to the error path. Because checks run in field order, if
    // both searchHistory and tv_clear are missing, only searchHistory is reported.
    missingId: {
      id = R.id.clear_edit;
      // The generic return type is bound by the variable type, so a view with this id of another
      // class throws ClassCastException here instead of taking the missing-view path.
      ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.history_no_data;
      TextView historyNoData = ViewBindings.findChildViewById(rootView, id);
      if (historyNoData == null) {
        break missingId;
      }

      id = R.id.hot_no_data;
      TextView hotNoData = ViewBindings.findChildViewById(rootView, id);
      if (hotNoData == null) {
        break missingId;
      }

      id = R.id.iv_catIc;
      ImageView ivCatIc = ViewBindings.findChildViewById(rootView, id);
      if (ivCatIc == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ll_search_be;
      LinearLayout llSearchBe = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBe == null) {
        break missingId;
      }

      id = R.id.ll_search_hot;
      LinearLayout llSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHot == null) {
        break missingId;
      }

      id = R.id.search_bt_cancel;
      TextView searchBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchBtCancel == null) {
        break missingId;
      }

      id = R.id.search_et_input;
      // Declared as EditText, so the layout's search_et_input must be an EditText or a subclass
      // for this assignment to succeed.
      EditText searchEtInput = ViewBindings.findChildViewById(rootView, id);
      if (searchEtInput == null) {
        break missingId;
      }

      id = R.id.searchHistory;
      MyGridView searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.searchHot;
      MyGridView searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_catTitle;
      TextView tvCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws ClassCastException.
      return new FragmentSearchBinding((RelativeLayout) rootView, clearEdit, header, historyNoData,
          hotNoData, ivCatIc, ivHot, llSearchBe, llSearchHot, searchBtCancel, searchEtInput,
          searchHistory, searchHot, searchLayout, tvCatTitle, tvClear);
    }
    // getResourceName turns the failing numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
