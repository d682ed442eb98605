/*
 * Holds typed references to the views of the activity_book layout, so callers use fields instead
 * of repeated findViewById lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by resource ID in a fixed order and passes them
 * all to the private constructor only when every lookup succeeds. The result is immutable: every
 * reference is final and set once, and getRoot returns the top-level RelativeLayout for
 * setContentView or a parent. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.ABRepeatTipsView;
import com.quaviza.book.BookViewPager;
import com.velviria.R;

public final class ActivityBookBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the passed root to
     * RelativeLayout, so a layout with a different root type fails with ClassCastException, and
     * only after all child lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final ImageView bookPlayCloseIv;

    @NonNull
    public final ImageView bookPlayIv;

    @NonNull
    public final LinearLayout btnAbRepeat;

    @NonNull
    public final LinearLayout btnBookWord;

    @NonNull
    public final LinearLayout btnLianDu;

    @NonNull
    public final LinearLayout btnSetting;

    @NonNull
    public final LinearLayout btnSingleRepeat;

    @NonNull
    public final ImageView ivAbRepeat;

    @NonNull
    public final ImageView ivBookLoading;

    @NonNull
    public final ImageView ivLianDu;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivSingleRepeat;

    /**
     * Widget class from another package; because the lookup is generic, a view of an unrelated
     * class under this ID throws ClassCastException when assigned in bind rather than returning
     * null.
     */
    @NonNull
    public final BookViewPager pageViewpager;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvAbRepeat;

    @NonNull
    public final TextView tvChinese;

    @NonNull
    public final TextView tvLianDu;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvSingleRepeat;

    /**
     * Also a widget from another package, checked the same way as pageViewpager when bind assigns
     * it.
     */
    @NonNull
    public final ABRepeatTipsView viewAbRepeatTips;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; the constructor does no lookups and only stores the references.
     */
    private ActivityBookBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backBtn,
            @NonNull ImageView bookPlayCloseIv, @NonNull ImageView bookPlayIv, @NonNull LinearLayout btnAbRepeat,
            @NonNull LinearLayout btnBookWord, @NonNull LinearLayout btnLianDu, @NonNull LinearLayout btnSetting,
            @NonNull LinearLayout btnSingleRepeat, @NonNull ImageView ivAbRepeat, @NonNull ImageView ivBookLoading,
            @NonNull ImageView ivLianDu, @NonNull ImageView ivSetting, @NonNull ImageView ivSingleRepeat,
            @NonNull BookViewPager pageViewpager, @NonNull RelativeLayout rlTop, @NonNull TextView tvAbRepeat,
            @NonNull TextView tvChinese, @NonNull TextView tvLianDu, @NonNull TextView tvPage,
            @NonNull TextView tvSetting, @NonNull TextView tvSingleRepeat,
            @NonNull ABRepeatTipsView viewAbRepeatTips) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.bookPlayCloseIv = bookPlayCloseIv;
      this.bookPlayIv = bookPlayIv;
      this.btnAbRepeat = btnAbRepeat;
      this.btnBookWord = btnBookWord;
      this.btnLianDu = btnLianDu;
      this.btnSetting = btnSetting;
      this.btnSingleRepeat = btnSingleRepeat;
      this.ivAbRepeat = ivAbRepeat;
      this.ivBookLoading = ivBookLoading;
      this.ivLianDu = ivLianDu;
      this.ivSetting = ivSetting;
      this.ivSingleRepeat = ivSingleRepeat;
      this.pageViewpager = pageViewpager;
      this.rlTop = rlTop;
      this.tvAbRepeat = tvAbRepeat;
      this.tvChinese = tvChinese;
      this.tvLianDu = tvLianDu;
      this.tvPage = tvPage;
      this.tvSetting = tvSetting;
      this.tvSingleRepeat = tvSingleRepeat;
      this.viewAbRepeatTips = viewAbRepeatTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * No parent is given, so the layout_* attributes of the layout's root are not turned into
     * layout params, and the root is returned unattached, which suits setContentView.
     */
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; with
     * attachToParent false, parent may be null and is used only for layout params.
     */
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the inflater uses parent only to build the root's layout
      // params and returns the layout's own root rather than parent, which is what bind needs.
      View root = inflater.inflate(R.layout.activity_book, parent, false);
      // Attaching here, rather than through the inflater, keeps the returned view the layout root
      // in both cases.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Succeeds only if all 22 child IDs are found beneath rootView; the lookups search rootView's
     * descendants, so rootView itself must be the layout root, not a child of it.
     */
    @NonNull
    public static ActivityBookBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its resource name.
      int id;
      // Each null result breaks out of this block, skipping the constructor and falling through to
      // the throw below; since lookups run in the order written, when several views are missing
      // only the first in this sequence is reported.
      missingId: {
        id = R.id.back_btn;
        AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn == null) {
          break missingId;
        }

        // Example: if back_btn is found but book_play_close_iv is not, id equals
        // R.id.book_play_close_iv at the break, and the exception message ends in
        // id/book_play_close_iv.
        id = R.id.book_play_close_iv;
        ImageView bookPlayCloseIv = ViewBindings.findChildViewById(rootView, id);
        if (bookPlayCloseIv == null) {
          break missingId;
        }

        id = R.id.book_play_iv;
        ImageView bookPlayIv = ViewBindings.findChildViewById(rootView, id);
        if (bookPlayIv == null) {
          break missingId;
        }

        id = R.id.btn_ab_repeat;
        LinearLayout btnAbRepeat = ViewBindings.findChildViewById(rootView, id);
        if (btnAbRepeat == null) {
          break missingId;
        }

        id = R.id.btn_book_word;
        LinearLayout btnBookWord = ViewBindings.findChildViewById(rootView, id);
        if (btnBookWord == null) {
          break missingId;
        }

        id = R.id.btn_lian_du;
        LinearLayout btnLianDu = ViewBindings.findChildViewById(rootView, id);
        if (btnLianDu == null) {
          break missingId;
        }

        id = R.id.btn_setting;
        LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
        if (btnSetting == null) {
          break missingId;
        }

        id = R.id.btn_single_repeat;
        LinearLayout btnSingleRepeat = ViewBindings.findChildViewById(rootView, id);
        if (btnSingleRepeat == null) {
          break missingId;
        }

        id = R.id.iv_ab_repeat;
        ImageView ivAbRepeat = ViewBindings.findChildViewById(rootView, id);
        if (ivAbRepeat == null) {
          break missingId;
        }

        id = R.id.iv_book_loading;
        ImageView ivBookLoading = ViewBindings.findChildViewById(rootView, id);
        if (ivBookLoading == null) {
          break missingId;
        }

        id = R.id.iv_lian_du;
        ImageView ivLianDu = ViewBindings.findChildViewById(rootView, id);
        if (ivLianDu == null) {
          break missingId;
        }

        id = R.id.iv_setting;
        ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
        if (ivSetting == null) {
          break missingId;
        }

        id = R.id.iv_single_repeat;
        ImageView ivSingleRepeat = ViewBindings.findChildViewById(rootView, id);
        if (ivSingleRepeat == null) {
          break missingId;
        }

        // A view here that is present but of another class fails by cast rather than by the null
        // check, so the missing-view message is not produced for it.
        id = R.id.page_viewpager;
        BookViewPager pageViewpager = ViewBindings.findChildViewById(rootView, id);
        if (pageViewpager == null) {
          break missingId;
        }

        id = R.id.rl_top;
        RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
        if (rlTop == null) {
          break missingId;
        }

        id = R.id.tv_ab_repeat;
        TextView tvAbRepeat = ViewBindings.findChildViewById(rootView, id);
        if (tvAbRepeat == null) {
          break missingId;
        }

        id = R.id.tv_chinese;
        TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
        if (tvChinese == null) {
          break missingId;
        }

        id = R.id.tv_lian_du;
        TextView tvLianDu = ViewBindings.findChildViewById(rootView, id);
        if (tvLianDu == null) {
          break missingId;
        }

        id = R.id.tv_page;
        TextView tvPage = ViewBindings.findChildViewById(rootView, id);
        if (tvPage == null) {
          break missingId;
        }

        id = R.id.tv_setting;
        TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
        if (tvSetting == null) {
          break missingId;
        }

        id = R.id.tv_single_repeat;
        TextView tvSingleRepeat = ViewBindings.findChildViewById(rootView, id);
        if (tvSingleRepeat == null) {
          break missingId;
        }

        id = R.id.view_ab_repeat_tips;
        ABRepeatTipsView viewAbRepeatTips = ViewBindings.findChildViewById(rootView, id);
        if (viewAbRepeatTips == null) {
          break missingId;
        }

        // Reached only when all 22 lookups returned non-null, so every field satisfies its
        // @NonNull annotation; the root cast to RelativeLayout happens only here.
        return new ActivityBookBinding((RelativeLayout) rootView, backBtn, bookPlayCloseIv,
            bookPlayIv, btnAbRepeat, btnBookWord, btnLianDu, btnSetting, btnSingleRepeat, ivAbRepeat,
            ivBookLoading, ivLianDu, ivSetting, ivSingleRepeat, pageViewpager, rlTop, tvAbRepeat,
            tvChinese, tvLianDu, tvPage, tvSetting, tvSingleRepeat, viewAbRepeatTips);
      }
      // getResourceName turns the numeric ID into a package:type/entry string, so the message
      // names the view as written in the layout rather than as an integer; it throws
      // Resources.NotFoundException if the ID is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Unchecked and not caught here, so it propagates out of bind and out of either inflate
      // overload to their caller.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
