/*
 * Connects each view field of a LeftMenuFragment to the view with the matching id inside a source,
 * and later clears those fields again. The fragment calls ButterKnife.inject with its inflated
 * layout, which reaches inject here, and ButterKnife.reset in onDestroyView, which reaches reset.
 * Between those two calls the fields point into that one layout. inject looks up and assigns
 * twenty-five fields in a fixed order, and reset sets the same twenty-five to null.
 */
package com.quaviza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

/**
 * The type parameter T lets one injector serve LeftMenuFragment and any subclass. The fragment's
 * fields are package-private, so this class has to stay in the same package to assign them.
 */
public class LeftMenuFragment$$ViewInjector<T extends com.quaviza.fragment.LeftMenuFragment> implements ButterKnife.Injector<T> {
  /**
   * finder decides how source is searched. The string argument is the description ButterKnife puts
   * into its error message when a lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so every id listed here must
    // exist in the inflated layout. Adding a field means adding both a lookup pair here and a
    // matching null line in reset.
    view = finder.findRequiredView(source, R.id.user_pic, "field 'mUserPic'");
    // castView casts to the declared type of the target field. A layout view of a different class
    // makes it throw, naming the field in the message.
    target.mUserPic = finder.castView(view, R.id.user_pic, "field 'mUserPic'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'mUserLevel'");
    target.mUserLevel = finder.castView(view, R.id.user_level, "field 'mUserLevel'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_sign, "field 'mUserSign'");
    target.mUserSign = finder.castView(view, R.id.user_sign, "field 'mUserSign'");
    view = finder.findRequiredView(source, R.id.item_msg, "field 'mItemMsg'");
    target.mItemMsg = finder.castView(view, R.id.item_msg, "field 'mItemMsg'");
    view = finder.findRequiredView(source, R.id.item_market, "field 'mItemMarket'");
    target.mItemMarket = finder.castView(view, R.id.item_market, "field 'mItemMarket'");
    view = finder.findRequiredView(source, R.id.item_invite, "field 'mItemInvite'");
    target.mItemInvite = finder.castView(view, R.id.item_invite, "field 'mItemInvite'");
    view = finder.findRequiredView(source, R.id.item_study_tip, "field 'mItemStudyTip'");
    target.mItemStudyTip = finder.castView(view, R.id.item_study_tip, "field 'mItemStudyTip'");
    view = finder.findRequiredView(source, R.id.item_clock, "field 'mItemClock'");
    target.mItemClock = finder.castView(view, R.id.item_clock, "field 'mItemClock'");
    view = finder.findRequiredView(source, R.id.item_theme, "field 'mItemTheme'");
    target.mItemTheme = finder.castView(view, R.id.item_theme, "field 'mItemTheme'");
    view = finder.findRequiredView(source, R.id.item_close, "field 'mItemClose'");
    target.mItemClose = finder.castView(view, R.id.item_close, "field 'mItemClose'");
    view = finder.findRequiredView(source, R.id.item_feedback, "field 'mItemFeedback'");
    target.mItemFeedback = finder.castView(view, R.id.item_feedback, "field 'mItemFeedback'");
    view = finder.findRequiredView(source, R.id.item_friend, "field 'mItemFriend'");
    target.mItemFriend = finder.castView(view, R.id.item_friend, "field 'mItemFriend'");
    view = finder.findRequiredView(source, R.id.item_setting, "field 'mItemSetting'");
    target.mItemSetting = finder.castView(view, R.id.item_setting, "field 'mItemSetting'");
    view = finder.findRequiredView(source, R.id.item_exit, "field 'mItemExit'");
    target.mItemExit = finder.castView(view, R.id.item_exit, "field 'mItemExit'");
    view = finder.findRequiredView(source, R.id.timing_close_toggle, "field 'mTimingCloseToggle'");
    target.mTimingCloseToggle = finder.castView(view, R.id.timing_close_toggle, "field 'mTimingCloseToggle'");
    view = finder.findRequiredView(source, R.id.tv_timing_text, "field 'mTvTimingText'");
    target.mTvTimingText = finder.castView(view, R.id.tv_timing_text, "field 'mTvTimingText'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_timer_close, "field 'mLlTimerClose'");
    target.mLlTimerClose = finder.castView(view, R.id.ll_timer_close, "field 'mLlTimerClose'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'mTextMoney'");
    target.mTextMoney = finder.castView(view, R.id.text_money, "field 'mTextMoney'");
    view = finder.findRequiredView(source, R.id.text_invite_num, "field 'mTextInviteNum'");
    target.mTextInviteNum = finder.castView(view, R.id.text_invite_num, "field 'mTextInviteNum'");
    // mItemGoPraise is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.item_go_praise, "field 'mItemGoPraise'");
    target.mItemGoPraise = view;
    view = finder.findRequiredView(source, R.id.text_study_level, "field 'mTextStudyLevel'");
    target.mTextStudyLevel = finder.castView(view, R.id.text_study_level, "field 'mTextStudyLevel'");
    view = finder.findRequiredView(source, R.id.text_msg_num, "field 'mTextMsgNum'");
    target.mTextMsgNum = finder.castView(view, R.id.text_msg_num, "field 'mTextMsgNum'");
    view = finder.findRequiredView(source, R.id.vision, "field 'mVision'");
    target.mVision = finder.castView(view, R.id.vision, "field 'mVision'");
  }

  /**
   * Runs from the fragment's onDestroyView and drops every reference to the destroyed view tree.
   * The fragment's countdown relies on mTvTimingText becoming null here to stop itself on its next
   * tick.
   */
  @Override public void reset(T target) {
    target.mUserPic = null;
    target.mUserLevel = null;
    target.mUserName = null;
    target.mUserSign = null;
    target.mItemMsg = null;
    target.mItemMarket = null;
    target.mItemInvite = null;
    target.mItemStudyTip = null;
    target.mItemClock = null;
    target.mItemTheme = null;
    target.mItemClose = null;
    target.mItemFeedback = null;
    target.mItemFriend = null;
    target.mItemSetting = null;
    target.mItemExit = null;
    target.mTimingCloseToggle = null;
    target.mTvTimingText = null;
    target.mSeekBar = null;
    target.mLlTimerClose = null;
    target.mTextMoney = null;
    target.mTextInviteNum = null;
    target.mItemGoPraise = null;
    target.mTextStudyLevel = null;
    target.mTextMsgNum = null;
    target.mVision = null;
  }
}
