/*
 * Binds the twelve views of the activity_goods_detail layout: a title bar with back button, a
 * BookViewPager with its indicator row, a photo RecyclerView and several text views. Each inflate
 * overload builds the layout and passes its root to bind. bind fetches each view by id in
 * declaration order. It returns a binding only if every one exists, and otherwise throws
 * NullPointerException naming the first id not found. All fields are final and filled once by the
 * private constructor.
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

import com.quaviza.book.BookViewPager;
import com.velviria.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    /**
     * A LinearLayout under R.id.layout_indicator; bind only checks that it exists and has that
     * type. Nothing in this class populates it.
     */
    @NonNull
    public final LinearLayout layoutIndicator;

    @NonNull
    public final RecyclerView rcvPhoto;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final View topStatusBar;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final BookViewPager viewPager;

    /**
     * The parameter order mirrors the field order and the order of lookups in bind. Seven of the
     * parameters are TextView, so a misordered argument would still compile while wiring the wrong
     * view.
     */
    private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
                                       @NonNull LinearLayout layoutIndicator, @NonNull RecyclerView rcvPhoto,
                                       @NonNull RelativeLayout rlTitle, @NonNull TextView titleContent,
                                       @NonNull View topStatusBar, @NonNull TextView tvExchange,
                                       @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvPrice,
                                       @NonNull TextView tvTips, @NonNull BookViewPager viewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.layoutIndicator = layoutIndicator;
        this.rcvPhoto = rcvPhoto;
        this.rlTitle = rlTitle;
        this.titleContent = titleContent;
        this.topStatusBar = topStatusBar;
        this.tvExchange = tvExchange;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTips = tvTips;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned root as the layout's
        // LinearLayout. addView attaches it only when requested, and that requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out on null. The error path therefore knows
        // the failed id without separate flags. Example: if the first eleven views exist but
        // view_pager does not, id is R.id.view_pager and the message names view_pager.
        missingId:
        {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.layout_indicator;
            LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndicator == null) {
                break missingId;
            }

            id = R.id.rcv_photo;
            RecyclerView rcvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rcvPhoto == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // This layout uses top_status_bar, not the camel-case topStatusBar of the friend and
            // follow-us layouts. The two are different ids in R.id.
            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Declared as BookViewPager, so the view with this id must be that class or a
            // subclass. A plain ViewPager would make the assignment throw ClassCastException.
            BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The LinearLayout cast of the root is
            // the last check made.
            return new ActivityGoodsDetailBinding((LinearLayout) rootView, backBtn, layoutIndicator, rcvPhoto,
                    rlTitle, titleContent, topStatusBar, tvExchange, tvIntro, tvName, tvPrice, tvTips, viewPager);
        }
        // The numeric id is turned into its resource name, such as <package>:id/view_pager, so the
        // exception message identifies the layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
