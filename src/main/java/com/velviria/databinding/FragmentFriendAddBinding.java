/*
 * Wraps the fragment_friend_add layout in typed, final fields. The inflate overloads create the
 * view tree and pass it to bind. bind resolves ten required child views by id, in a fixed order,
 * and hands them with the LinearLayout root to the private constructor. The binding therefore
 * exists only when every view was found, so callers can use any field without null checks. Several
 * fields use widget types from other libraries, and bind checks each of those classes just as it
 * checks the platform ones.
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

public final class FragmentFriendAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final PullToRefreshListView resultListView;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchEtInput;

  @NonNull
  public final SettingItemView shareChat;

  @NonNull
  public final SettingItemView sharePhone;

  @NonNull
  public final SettingItemView shareSina;

  @NonNull
  public final SettingItemView shareTencent;

  private FragmentFriendAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearEdit,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root rather than
    // the parent. Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on a miss id names the view that failed.
      // For example, if the first six views are found but share_chat is missing, the exception
      // names share_chat, and share_phone, share_sina and share_tencent are never looked up.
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
      // findChildViewById is generic and takes its type from this assignment. A view with this id
      // but of another class throws ClassCastException here instead of yielding null and the
      // missing-view message.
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

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException after all ten lookups have passed.
      return new FragmentFriendAddBinding((LinearLayout) rootView, clearEdit, container, header,
          resultListView, search, searchEtInput, shareChat, sharePhone, shareSina, shareTencent);
    }
    // Only breaks lead here. The numeric id is turned into its resource name so the
    // NullPointerException message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
