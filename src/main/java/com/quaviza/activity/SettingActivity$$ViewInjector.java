/*
 * Binds the settings screen's views to fields of a SettingActivity and clears them again. inject
 * looks up each id in the source through ButterKnife's Finder, casts the view to the field's
 * declared type and stores it on the target. reset nulls the same twenty-eight fields. The
 * activity calls ButterKnife.inject right after setContentView, so every id here must already
 * exist in the inflated layout by then.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaviza.widget.SettingItemView;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;

/**
 * Generic over T so the same binding serves SettingActivity and any subclass; the fields are
 * assigned directly, which is why they are package-private in the activity and the injector sits
 * in the same package.
 */
public class SettingActivity$$ViewInjector<T extends com.quaviza.activity.SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object that holds the views, here the activity itself, and finder knows how to
   * search it. Each pair of calls first requires the view, so a layout missing any id stops
   * injection with an error naming the field description. It then casts the view, so a view of the
   * wrong class fails with that same description instead of a bare cast error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in error messages; it should keep matching the field
    // name so a failure points at the right member.
    view = finder.findRequiredView(source, R.id.iv_night_mode, "field 'mIvNightMode'");
    target.mIvNightMode = (ToggleButton) finder.castView(view, R.id.iv_night_mode, "field 'mIvNightMode'");
    view = finder.findRequiredView(source, R.id.iv_lock_screen, "field 'mIvLockScreen'");
    target.mIvLockScreen = (ToggleButton) finder.castView(view, R.id.iv_lock_screen, "field 'mIvLockScreen'");
    view = finder.findRequiredView(source, R.id.iv_desk_lyric, "field 'mIVDeskLyric'");
    target.mIVDeskLyric = (ToggleButton) finder.castView(view, R.id.iv_desk_lyric, "field 'mIVDeskLyric'");
    // new_desk_lyric and new_auto_down are plain ImageViews, unlike the toggles around them; the
    // activity only changes their visibility.
    view = finder.findRequiredView(source, R.id.new_desk_lyric, "field 'new_desk_lyric'");
    target.new_desk_lyric = (ImageView) finder.castView(view, R.id.new_desk_lyric, "field 'new_desk_lyric'");
    view = finder.findRequiredView(source, R.id.stu_tip, "field 'mStuTip'");
    target.mStuTip = (TextView) finder.castView(view, R.id.stu_tip, "field 'mStuTip'");
    // SettingItemView fields are the rows that open other screens; the activity registers itself
    // as their click listener after injection.
    view = finder.findRequiredView(source, R.id.stu_alert, "field 'mStuAlert'");
    target.mStuAlert = (SettingItemView) finder.castView(view, R.id.stu_alert, "field 'mStuAlert'");
    view = finder.findRequiredView(source, R.id.download_word, "field 'mDownloadWord'");
    target.mDownloadWord = (SettingItemView) finder.castView(view, R.id.download_word, "field 'mDownloadWord'");
    view = finder.findRequiredView(source, R.id.save_local, "field 'mSaveLocal'");
    target.mSaveLocal = (SettingItemView) finder.castView(view, R.id.save_local, "field 'mSaveLocal'");
    // The local view is reused for every lookup; only the cast result is kept on the target.
    view = finder.findRequiredView(source, R.id.setting_result, "field 'mSettingResult'");
    target.mSettingResult = (TextView) finder.castView(view, R.id.setting_result, "field 'mSettingResult'");
    view = finder.findRequiredView(source, R.id.setting_word, "field 'mSettingWord'");
    target.mSettingWord = (SettingItemView) finder.castView(view, R.id.setting_word, "field 'mSettingWord'");
    view = finder.findRequiredView(source, R.id.study_setting, "field 'mStudySetting'");
    target.mStudySetting = (SettingItemView) finder.castView(view, R.id.study_setting, "field 'mStudySetting'");
    view = finder.findRequiredView(source, R.id.memory_size, "field 'mMemorySize'");
    target.mMemorySize = (TextView) finder.castView(view, R.id.memory_size, "field 'mMemorySize'");
    view = finder.findRequiredView(source, R.id.memory, "field 'mMemory'");
    target.mMemory = (SettingItemView) finder.castView(view, R.id.memory, "field 'mMemory'");
    view = finder.findRequiredView(source, R.id.iv_play_light, "field 'mIvPlayLight'");
    target.mIvPlayLight = (ToggleButton) finder.castView(view, R.id.iv_play_light, "field 'mIvPlayLight'");
    view = finder.findRequiredView(source, R.id.iv_auto_down, "field 'mIvAutoDown'");
    target.mIvAutoDown = (ToggleButton) finder.castView(view, R.id.iv_auto_down, "field 'mIvAutoDown'");
    view = finder.findRequiredView(source, R.id.new_auto_down, "field 'new_auto_down'");
    target.new_auto_down = (ImageView) finder.castView(view, R.id.new_auto_down, "field 'new_auto_down'");
    view = finder.findRequiredView(source, R.id.iv_auto_play, "field 'mIvAutoPlay'");
    target.mIvAutoPlay = (ToggleButton) finder.castView(view, R.id.iv_auto_play, "field 'mIvAutoPlay'");
    view = finder.findRequiredView(source, R.id.iv_auto_play_dict, "field 'mIvAutoPlayDict'");
    target.mIvAutoPlayDict = (ToggleButton) finder.castView(view, R.id.iv_auto_play_dict, "field 'mIvAutoPlayDict'");
    view = finder.findRequiredView(source, R.id.iv_shake_phone, "field 'mIvShakePhone'");
    target.mIvShakePhone = (ToggleButton) finder.castView(view, R.id.iv_shake_phone, "field 'mIvShakePhone'");
    view = finder.findRequiredView(source, R.id.tb_wifi_download, "field 'mTbWifiDownload'");
    target.mTbWifiDownload = (ToggleButton) finder.castView(view, R.id.tb_wifi_download, "field 'mTbWifiDownload'");
    view = finder.findRequiredView(source, R.id.tb_wifi_play, "field 'mTbWifiPlay'");
    target.mTbWifiPlay = (ToggleButton) finder.castView(view, R.id.tb_wifi_play, "field 'mTbWifiPlay'");
    view = finder.findRequiredView(source, R.id.common_question, "field 'mCommonQuestion'");
    target.mCommonQuestion = (SettingItemView) finder.castView(view, R.id.common_question, "field 'mCommonQuestion'");
    view = finder.findRequiredView(source, R.id.about, "field 'mAbout'");
    target.mAbout = (SettingItemView) finder.castView(view, R.id.about, "field 'mAbout'");
    view = finder.findRequiredView(source, R.id.tb_show_pic, "field 'mTbShowPic'");
    target.mTbShowPic = (ToggleButton) finder.castView(view, R.id.tb_show_pic, "field 'mTbShowPic'");
    view = finder.findRequiredView(source, R.id.tb_is_push, "field 'mTbIsPush'");
    target.mTbIsPush = (ToggleButton) finder.castView(view, R.id.tb_is_push, "field 'mTbIsPush'");
    view = finder.findRequiredView(source, R.id.tb_out_pause, "field 'mTbOutPause'");
    target.mTbOutPause = (ToggleButton) finder.castView(view, R.id.tb_out_pause, "field 'mTbOutPause'");
    view = finder.findRequiredView(source, R.id.follow_us, "field 'mFollowUs'");
    target.mFollowUs = (SettingItemView) finder.castView(view, R.id.follow_us, "field 'mFollowUs'");
    view = finder.findRequiredView(source, R.id.go_praise, "field 'mGoPraise'");
    target.mGoPraise = (SettingItemView) finder.castView(view, R.id.go_praise, "field 'mGoPraise'");
  }

  /**
   * Drops every reference set by inject, in the same order, so the target no longer holds views
   * from a layout that may be discarded; any later use of these fields in the activity would hit
   * null.
   */
  @Override public void reset(T target) {
    target.mIvNightMode = null;
    target.mIvLockScreen = null;
    target.mIVDeskLyric = null;
    target.new_desk_lyric = null;
    target.mStuTip = null;
    target.mStuAlert = null;
    target.mDownloadWord = null;
    target.mSaveLocal = null;
    target.mSettingResult = null;
    target.mSettingWord = null;
    target.mStudySetting = null;
    target.mMemorySize = null;
    target.mMemory = null;
    target.mIvPlayLight = null;
    target.mIvAutoDown = null;
    target.new_auto_down = null;
    target.mIvAutoPlay = null;
    target.mIvAutoPlayDict = null;
    target.mIvShakePhone = null;
    target.mTbWifiDownload = null;
    target.mTbWifiPlay = null;
    target.mCommonQuestion = null;
    target.mAbout = null;
    target.mTbShowPic = null;
    target.mTbIsPush = null;
    target.mTbOutPause = null;
    target.mFollowUs = null;
    target.mGoPraise = null;
  }
}
