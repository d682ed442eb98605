/*
 * Gathers the ten named views of the activity_friend_add layout, from the search input and result
 * list to four share items, into final fields of one binding. The inflate overloads build the
 * layout and hand its root to bind. bind resolves each view by id in declaration order and builds
 * the binding only when all ten are present. Otherwise it throws NullPointerException naming the
 * first id it could not find, and any ids after that one are never looked up.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.widget.SettingItemView;
import com.velviria.R;

public final class ActivityFriendAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clearEdit;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout header;

    /**
     * The view under R.id.result_listView must be a PullToRefreshListView or a subclass. Otherwise
     * the implicit cast at its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PullToRefreshListView resultListView;

    @NonNull
    public final TextView search;

    @NonNull
    public final EditText searchEtInput;

    /**
     * shareChat, sharePhone, shareSina and shareTencent all share the SettingItemView type, and
     * each needs its own id in the layout.
     */
    @NonNull
    public final SettingItemView shareChat;

    @NonNull
    public final SettingItemView sharePhone;

    @NonNull
    public final SettingItemView shareSina;

    @NonNull
    public final SettingItemView shareTencent;

    /**
     * The constructor checks nothing itself. It is private, so the only caller is bind, and only
     * after every lookup has returned non-null.
     */
    private ActivityFriendAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearEdit,
                                     @NonNull FrameLayout container, @NonNull LinearLayout header,
                                     @NonNull PullToRefreshListView resultListView, @NonNull TextView search,
                                     @NonNull EditText searchEtInput, @NonNull SettingItemView shareChat,
                                     @NonNull SettingItemView sharePhone, @NonNull SettingItemView shareSina,
                                     @NonNull SettingItemView shareTencent) {
        this.rootView = rootView;
        this.clearEdit = clearEdit;
        this.container = container;
        this.header = header;
        this.resultListView = resultListView;
        this.search = search;
        this.searchEtInput = searchEtInput;
        this.shareChat = shareChat;
        this.sharePhone = sharePhone;
        this.shareSina = shareSina;
        this.shareTencent = shareTencent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false here and calling addView separately keeps the returned root as the
        // layout's own LinearLayout, which bind requires. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendAddBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error path knows which one failed. Example:
        // if clear_edit through search_et_input are all found but share_chat is not, id holds
        // R.id.share_chat. The message then names share_chat, and share_phone, share_sina and
        // share_tencent are never checked.
        missingId:
        {
            id = R.id.clear_edit;
            ImageView clearEdit = ViewBindings.findChildViewById(rootView, id);
            if (clearEdit == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.result_listView;
            PullToRefreshListView resultListView = ViewBindings.findChildViewById(rootView, id);
            if (resultListView == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_et_input;
            EditText searchEtInput = ViewBindings.findChildViewById(rootView, id);
            if (searchEtInput == null) {
                break missingId;
            }

            // The four share items are checked in the order chat, phone, sina, tencent. When
            // several are absent, only the first in that order is reported.
            id = R.id.share_chat;
            SettingItemView shareChat = ViewBindings.findChildViewById(rootView, id);
            if (shareChat == null) {
                break missingId;
            }

            id = R.id.share_phone;
            SettingItemView sharePhone = ViewBindings.findChildViewById(rootView, id);
            if (sharePhone == null) {
                break missingId;
            }

            id = R.id.share_sina;
            SettingItemView shareSina = ViewBindings.findChildViewById(rootView, id);
            if (shareSina == null) {
                break missingId;
            }

            id = R.id.share_tencent;
            SettingItemView shareTencent = ViewBindings.findChildViewById(rootView, id);
            if (shareTencent == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Four of the
            // arguments are SettingItemView, so swapping two of them would still compile but bind
            // the wrong view.
            return new ActivityFriendAddBinding((LinearLayout) rootView, clearEdit, container, header, resultListView,
                    search, searchEtInput, shareChat, sharePhone, shareSina, shareTencent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
