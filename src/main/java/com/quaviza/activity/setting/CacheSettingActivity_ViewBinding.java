/*
 * Binds the cache settings screen's views into the activity. These are five pairs of a TextView
 * and a ToggleButton for the picture, voice, word, mp3 and exam caches, plus the voice cache
 * FrameLayout and the all-cache TextView. No click listeners are set, so the binding keeps only
 * the target, and unbind just nulls the twelve fields.
 */
package com.quaviza.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public class CacheSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private CacheSettingActivity target;

  public CacheSettingActivity_ViewBinding(CacheSettingActivity target) {
    // Searches from the window decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target needs no final modifier here, since no anonymous listener captures it.
   */
  public CacheSettingActivity_ViewBinding(CacheSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested class, naming the field in the message.
    target.mTvPicCache = Utils.findRequiredViewAsType(source, R.id.tv_pic_cache, "field 'mTvPicCache'", TextView.class);
    target.mTogglePicCache = Utils.findRequiredViewAsType(source, R.id.toggle_pic_cache, "field 'mTogglePicCache'", ToggleButton.class);
    target.voiceCacheFL = Utils.findRequiredViewAsType(source, R.id.voice_cache_fl, "field 'voiceCacheFL'", FrameLayout.class);
    target.mTvVoiceCache = Utils.findRequiredViewAsType(source, R.id.tv_voice_cache, "field 'mTvVoiceCache'", TextView.class);
    target.mToggleVoiceCache = Utils.findRequiredViewAsType(source, R.id.toggle_voice_cache, "field 'mToggleVoiceCache'", ToggleButton.class);
    target.mTvWordCache = Utils.findRequiredViewAsType(source, R.id.tv_word_cache, "field 'mTvWordCache'", TextView.class);
    target.mToggleWordCache = Utils.findRequiredViewAsType(source, R.id.toggle_word_cache, "field 'mToggleWordCache'", ToggleButton.class);
    target.mTvMp3Cache = Utils.findRequiredViewAsType(source, R.id.tv_mp3_cache, "field 'mTvMp3Cache'", TextView.class);
    target.mToggleMp3Cache = Utils.findRequiredViewAsType(source, R.id.toggle_mp3_cache, "field 'mToggleMp3Cache'", ToggleButton.class);
    target.mAllCache = Utils.findRequiredViewAsType(source, R.id.all_cache, "field 'mAllCache'", TextView.class);
    target.mTvExamCache = Utils.findRequiredViewAsType(source, R.id.tv_exam_cache, "field 'mTvExamCache'", TextView.class);
    target.mToggleExamCache = Utils.findRequiredViewAsType(source, R.id.toggle_exam_cache, "field 'mToggleExamCache'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    CacheSettingActivity target = this.target;
    // Clearing target before nulling the fields makes a repeat call fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPicCache = null;
    target.mTogglePicCache = null;
    target.voiceCacheFL = null;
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
