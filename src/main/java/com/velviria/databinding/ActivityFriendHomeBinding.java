/*
 * Binds the activity_friend_home layout, whose views are a back button, a tab strip, an add-friend
 * text, a title, a status-bar view and a ViewPager. The inflate overloads build the layout and
 * delegate to bind. bind resolves the six children in order and throws NullPointerException naming
 * the first absent id. The binding holds references only; it does not connect the strip to the
 * pager.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityFriendHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView goBack;

    @NonNull
    public final PagerSlidingTabStrip indicator;

    @NonNull
    public final TextView menuAddFriend;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final View topStatusBar;

    /**
     * Typed as ViewPager, so the view under R.id.viewPager must be a ViewPager or a subclass.
     * Otherwise bind fails with ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityFriendHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView goBack,
                                      @NonNull PagerSlidingTabStrip indicator, @NonNull TextView menuAddFriend,
                                      @NonNull TextView titleContent, @NonNull View topStatusBar,
                                      @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.goBack = goBack;
        this.indicator = indicator;
        this.menuAddFriend = menuAddFriend;
        this.titleContent = titleContent;
        this.topStatusBar = topStatusBar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The root is inflated detached and attached afterwards only on request, so bind always
        // receives the LinearLayout root. It never receives the parent.
        View root = inflater.inflate(R.layout.activity_friend_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendHomeBinding bind(@NonNull View rootView) {
        int id;
        // If go_back is absent, id still holds R.id.go_back when the block is left. The error then
        // names go_back, and none of the other five ids is looked up.
        missingId:
        {
            id = R.id.go_back;
            AppCompatImageView goBack = ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }

            id = R.id.indicator;
            PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.menu_add_friend;
            TextView menuAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (menuAddFriend == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // This layout's status bar id is topStatusBar in camel case, unlike top_status_bar in
            // the goods layouts. The layout must use exactly this spelling, or bind throws here.
            id = R.id.topStatusBar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All six views were found by this point. The only remaining failure is a root that is
            // not a LinearLayout, which throws ClassCastException.
            return new ActivityFriendHomeBinding((LinearLayout) rootView, goBack, indicator, menuAddFriend,
                    titleContent, topStatusBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
