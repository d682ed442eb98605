/*
 * Binds the eight views of the activity_goods_exchange_history layout: a title bar, a RecyclerView
 * inside a RecyclerRefreshLayout, and a no-data placeholder with its image. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each child in declaration order and
 * throws NullPointerException naming the first id it cannot find. Both the list and the
 * placeholder are required, so a layout missing either one cannot be bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityGoodsExchangeHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView ivNoData;

    /**
     * layoutNoData and ivNoData are required even though they are a placeholder. bind fails
     * whenever R.id.layout_no_data or R.id.iv_no_data is absent.
     */
    @NonNull
    public final RelativeLayout layoutNoData;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view under R.id.sr_layout must be a RecyclerRefreshLayout or a subclass. Otherwise the
     * implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerRefreshLayout srLayout;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final View topStatusBar;

    @NonNull
    public final TextView tvIntro;

    /**
     * The private constructor stores views exactly as given. Its only caller is bind, which passes
     * them only after every null check has passed.
     */
    private ActivityGoodsExchangeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
                                                @NonNull ImageView ivNoData, @NonNull RelativeLayout layoutNoData,
                                                @NonNull RecyclerView recyclerView,
                                                @NonNull RecyclerRefreshLayout srLayout,
                                                @NonNull TextView titleContent, @NonNull View topStatusBar,
                                                @NonNull TextView tvIntro) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.ivNoData = ivNoData;
        this.layoutNoData = layoutNoData;
        this.recyclerView = recyclerView;
        this.srLayout = srLayout;
        this.titleContent = titleContent;
        this.topStatusBar = topStatusBar;
        this.tvIntro = tvIntro;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodsExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters during inflation. When attachToParent is true,
        // addView attaches the root and parent must not be null.
        View root = inflater.inflate(R.layout.activity_goods_exchange_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsExchangeHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null, and id names that lookup.
        // Example: with back_btn, iv_no_data and layout_no_data present but recycler_view missing,
        // the message names recycler_view and sr_layout onward are skipped.
        missingId:
        {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The refresh layout is looked up after the recycler view. When both ids are absent,
            // the error reports recycler_view.
            id = R.id.sr_layout;
            RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            // Every child was found by this point. Only a root of a type other than LinearLayout
            // can still fail, with ClassCastException.
            return new ActivityGoodsExchangeHistoryBinding((LinearLayout) rootView, backBtn, ivNoData, layoutNoData,
                    recyclerView, srLayout, titleContent, topStatusBar, tvIntro);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, and that
        // name forms the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
