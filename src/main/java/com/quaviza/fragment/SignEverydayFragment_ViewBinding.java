/*
 * Binds fourteen views of a daily sign-in screen into a SignEverydayFragment: a sign text, two
 * ListViews, seven day ImageViews, a RoundedImageView avatar and four more TextViews. All binding
 * happens in the constructor against the inflated root. unbind nulls every field it set, in the
 * same order.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SignEverydayFragment_ViewBinding implements Unbinder {
  private SignEverydayFragment target;

  public SignEverydayFragment_ViewBinding(SignEverydayFragment target, View source) {
    this.target = target;

    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    // mListView and mExchangeListView are both plain ListViews, found under the separate ids
    // listView and exchangeListView, so the two lists stay distinct.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // The seven day views are bound one per id, day_1 through day_7, so a layout with fewer than
    // seven of them fails here.
    target.mDay1 = Utils.findRequiredViewAsType(source, R.id.day_1, "field 'mDay1'", ImageView.class);
    target.mDay2 = Utils.findRequiredViewAsType(source, R.id.day_2, "field 'mDay2'", ImageView.class);
    target.mDay3 = Utils.findRequiredViewAsType(source, R.id.day_3, "field 'mDay3'", ImageView.class);
    target.mDay4 = Utils.findRequiredViewAsType(source, R.id.day_4, "field 'mDay4'", ImageView.class);
    target.mDay5 = Utils.findRequiredViewAsType(source, R.id.day_5, "field 'mDay5'", ImageView.class);
    target.mDay6 = Utils.findRequiredViewAsType(source, R.id.day_6, "field 'mDay6'", ImageView.class);
    target.mDay7 = Utils.findRequiredViewAsType(source, R.id.day_7, "field 'mDay7'", ImageView.class);
    // mUserPic is cast to RoundedImageView, so the user_pic id must be that widget and not a plain
    // ImageView.
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", TextView.class);
    target.mUserMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'mUserMoney'", TextView.class);
    target.mExchangeListView = Utils.findRequiredViewAsType(source, R.id.exchangeListView, "field 'mExchangeListView'", ListView.class);
    target.mMyMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'mMyMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SignEverydayFragment target = this.target;
    // Throws when the binding was already cleared, which limits unbind to one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSign = null;
    target.mListView = null;
    target.mDay1 = null;
    target.mDay2 = null;
    target.mDay3 = null;
    target.mDay4 = null;
    target.mDay5 = null;
    target.mDay6 = null;
    target.mDay7 = null;
    target.mUserPic = null;
    target.mUserName = null;
    target.mUserMoney = null;
    target.mExchangeListView = null;
    target.mMyMoney = null;
  }
}
