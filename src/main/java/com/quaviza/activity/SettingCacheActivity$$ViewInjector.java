/*
 * Binds the cache-settings screen's views into SettingCacheActivity's fields and clears them
 * again. inject looks up each view by resource id in the source, casts it to the field's type and
 * assigns it. reset sets the same thirteen fields back to null, so the two methods must always
 * list the same fields.
 */
package com.quaviza.activity;

import com.velviria.R;

public class SettingCacheActivity$$ViewInjector<T extends com.quaviza.activity.SettingCacheActivity> implements butterknife.ButterKnife.Injector<T> {

  /**
   * Each lookup passes a description naming the target field, which the finder uses to report a
   * required view that is missing from the layout. Every field here is required, so the layout
   * must contain all thirteen ids.
   */
  public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mTvPicCache = (android.widget.TextView)finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_pic_cache, "field 'mTvPicCache'"), R.id.tv_pic_cache, "field 'mTvPicCache'");
    target.mTogglePicCache = (com.evbedor.lib.widget.ToggleButton)finder.castView((android.view.View) finder.findRequiredView(source, R.id.toggle_pic_cache, "field 'mTogglePicCache'"), R.id.toggle_pic_cache, "field 'mTogglePicCache'");
    target.voiceCacheFL = (android.widget.FrameLayout)finder.castView((android.view.View) finder.findRequiredView(source, R.id.voice_cache_fl, "field 'voiceCacheFL'"), R.id.voice_cache_fl, "field 'voiceCacheFL'");
    // voiceCacheDisable is declared as a plain View, so the lookup result is cast directly and the
    // castView step the other fields go through is not needed.
    target.voiceCacheDisable = (android.view.View)finder.findRequiredView(source, R.id.voice_cache_disable, "field 'voiceCacheDisable'");
    target.mTvVoiceCache = (android.widget.TextView)finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_voice_cache, "field 'mTvVoiceCache'"), R.id.tv_voice_cache, "field 'mTvVoiceCache'");
    target.mToggleVoiceCache = (com.evbedor.lib.widget.ToggleButton)finder.castView((android.view.View) finder.findRequiredView(source, R.id.toggle_voice_cache, "field 'mToggleVoiceCache'"), R.id.toggle_voice_cache, "field 'mToggleVoiceCache'");
    target.mTvWordCache = (android.widget.TextView)finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_word_cache, "field 'mTvWordCache'"), R.id.tv_word_cache, "field 'mTvWordCache'");
    target.mToggleWordCache = (com.evbedor.lib.widget.ToggleButton)finder.castView((android.view.View) finder.findRequiredView(source, R.id.toggle_word_cache, "field 'mToggleWordCache'"), R.id.toggle_word_cache, "field 'mToggleWordCache'");
    target.mTvMp3Cache = (android.widget.TextView)finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_mp3_cache, "field 'mTvMp3Cache'"), R.id.tv_mp3_cache, "field 'mTvMp3Cache'");
    target.mToggleMp3Cache = (com.evbedor.lib.widget.ToggleButton)finder.castView((android.view.View) finder.findRequiredView(source, R.id.toggle_mp3_cache, "field 'mToggleMp3Cache'"), R.id.toggle_mp3_cache, "field 'mToggleMp3Cache'");
    target.mAllCache = (android.widget.TextView)finder.castView((android.view.View) finder.findRequiredView(source, R.id.all_cache, "field 'mAllCache'"), R.id.all_cache, "field 'mAllCache'");
    target.mTvExamCache = (android.widget.TextView)finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_exam_cache, "field 'mTvExamCache'"), R.id.tv_exam_cache, "field 'mTvExamCache'");
    target.mToggleExamCache = (com.evbedor.lib.widget.ToggleButton)finder.castView((android.view.View) finder.findRequiredView(source, R.id.toggle_exam_cache, "field 'mToggleExamCache'"), R.id.toggle_exam_cache, "field 'mToggleExamCache'");
  }

  /**
   * Dropping the view references lets them be released once the target is done with them. Any
   * field added to inject has to be nulled here too.
   */
  public void reset(T target) {
    target.mTvPicCache = null;
    target.mTogglePicCache = null;
    target.voiceCacheFL = null;
    target.voiceCacheDisable = null;
    target.mTvVoiceCache = null;
    target.mToggleVoiceCache = null;
    target.mTvWordCache = null;
    target.mToggleWordCache = null;
    target.mTvMp3Cache = null;
    target.mToggleMp3Cache = null;
    target.mAllCache = null;
    target.mTvExamCache = null;
    target.mToggleExamCache = null;
  }
}
