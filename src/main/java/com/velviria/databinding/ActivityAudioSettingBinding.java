/*
 * Binds the views of the activity_audio_setting layout, whose root is a LinearLayout, to typed
 * final fields: three TextViews, three SettingItemView rows and twelve ToggleButtons. Both inflate
 * methods end in bind, and callers holding an already inflated root can call bind directly. bind
 * looks up every view by id and only then calls the private constructor. As a result, a binding
 * either holds all eighteen child views or is never created. Because every field is final, a
 * binding keeps referring to the same view objects for as long as it exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SettingItemView;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ActivityAudioSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed LinearLayout because bind casts the root to that
   * class before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPlayer;

  @NonNull
  public final TextView currentPlayerARenderer;

  @NonNull
  public final TextView currentPlayerVideo;

  @NonNull
  public final SettingItemView itemChoosePlayer;

  @NonNull
  public final SettingItemView itemChoosePlayerARenderer;

  @NonNull
  public final SettingItemView itemChoosePlayerVideo;

  @NonNull
  public final ToggleButton toggleAudioAutoPlay;

  @NonNull
  public final ToggleButton toggleAudioCache;

  @NonNull
  public final ToggleButton toggleAudioDownload;

  @NonNull
  public final ToggleButton toggleDeskLyricSingleLine;

  @NonNull
  public final ToggleButton toggleLockScreen;

  @NonNull
  public final ToggleButton toggleOutPause;

  @NonNull
  public final ToggleButton togglePlayLight;

  @NonNull
  public final ToggleButton toggleShakePhone;

  @NonNull
  public final ToggleButton toggleSwitchSentence;

  @NonNull
  public final ToggleButton toggleVideoDownload;

  @NonNull
  public final ToggleButton toggleWifiDownload;

  @NonNull
  public final ToggleButton toggleWifiPlay;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the constructor call at the end of bind, or views would
   * land in the wrong fields.
   */
  private ActivityAudioSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPlayer, @NonNull TextView currentPlayerARenderer,
      @NonNull TextView currentPlayerVideo, @NonNull SettingItemView itemChoosePlayer,
      @NonNull SettingItemView itemChoosePlayerARenderer,
      @NonNull SettingItemView itemChoosePlayerVideo, @NonNull ToggleButton toggleAudioAutoPlay,
      @NonNull ToggleButton toggleAudioCache, @NonNull ToggleButton toggleAudioDownload,
      @NonNull ToggleButton toggleDeskLyricSingleLine, @NonNull ToggleButton toggleLockScreen,
      @NonNull ToggleButton toggleOutPause, @NonNull ToggleButton togglePlayLight,
      @NonNull ToggleButton toggleShakePhone, @NonNull ToggleButton toggleSwitchSentence,
      @NonNull ToggleButton toggleVideoDownload, @NonNull ToggleButton toggleWifiDownload,
      @NonNull ToggleButton toggleWifiPlay) {
    this.rootView = rootView;
    this.currentPlayer = currentPlayer;
    this.currentPlayerARenderer = currentPlayerARenderer;
    this.currentPlayerVideo = currentPlayerVideo;
    this.itemChoosePlayer = itemChoosePlayer;
    this.itemChoosePlayerARenderer = itemChoosePlayerARenderer;
    this.itemChoosePlayerVideo = itemChoosePlayerVideo;
    this.toggleAudioAutoPlay = toggleAudioAutoPlay;
    this.toggleAudioCache = toggleAudioCache;
    this.toggleAudioDownload = toggleAudioDownload;
    this.toggleDeskLyricSingleLine = toggleDeskLyricSingleLine;
    this.toggleLockScreen = toggleLockScreen;
    this.toggleOutPause = toggleOutPause;
    this.togglePlayLight = togglePlayLight;
    this.toggleShakePhone = toggleShakePhone;
    this.toggleSwitchSentence = toggleSwitchSentence;
    this.toggleVideoDownload = toggleVideoDownload;
    this.toggleWifiDownload = toggleWifiDownload;
    this.toggleWifiPlay = toggleWifiPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, already narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params built from its layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout_
    // attributes can be turned into layout params for that parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_audio_setting, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    // Lookup runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    // Views are checked in this fixed order, so only the first absent one is reported. For
    // example, with both current_player and toggle_wifi_play missing, the message names
    // current_player.
    missingId: {
      id = R.id.current_player;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is cast to the declared type, so a view of another class under this id raises
      // ClassCastException rather than the missing-view error.
      TextView currentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayer == null) {
        break missingId;
      }

      id = R.id.current_player_a_renderer;
      TextView currentPlayerARenderer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerARenderer == null) {
        break missingId;
      }

      id = R.id.current_player_video;
      TextView currentPlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerVideo == null) {
        break missingId;
      }

      id = R.id.item_choose_player;
      SettingItemView itemChoosePlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemChoosePlayer == null) {
        break missingId;
      }

      id = R.id.item_choose_player_a_renderer;
      SettingItemView itemChoosePlayerARenderer = ViewBindings.findChildViewById(rootView, id);
      if (itemChoosePlayerARenderer == null) {
        break missingId;
      }

      id = R.id.item_choose_player_video;
      SettingItemView itemChoosePlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemChoosePlayerVideo == null) {
        break missingId;
      }

      id = R.id.toggle_audio_auto_play;
      ToggleButton toggleAudioAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioAutoPlay == null) {
        break missingId;
      }

      id = R.id.toggle_audio_cache;
      ToggleButton toggleAudioCache = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioCache == null) {
        break missingId;
      }

      id = R.id.toggle_audio_download;
      ToggleButton toggleAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (toggleAudioDownload == null) {
        break missingId;
      }

      // Ids such as toggle_deskLyric_singleLine and toggleSwitchSentence use mixed naming styles.
      // They are generated from the layout's android:id values and must match them exactly.
      id = R.id.toggle_deskLyric_singleLine;
      ToggleButton toggleDeskLyricSingleLine = ViewBindings.findChildViewById(rootView, id);
      if (toggleDeskLyricSingleLine == null) {
        break missingId;
      }

      id = R.id.toggle_lock_screen;
      ToggleButton toggleLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (toggleLockScreen == null) {
        break missingId;
      }

      id = R.id.toggle_out_pause;
      ToggleButton toggleOutPause = ViewBindings.findChildViewById(rootView, id);
      if (toggleOutPause == null) {
        break missingId;
      }

      id = R.id.toggle_play_light;
      ToggleButton togglePlayLight = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayLight == null) {
        break missingId;
      }

      id = R.id.toggle_shake_phone;
      ToggleButton toggleShakePhone = ViewBindings.findChildViewById(rootView, id);
      if (toggleShakePhone == null) {
        break missingId;
      }

      id = R.id.toggleSwitchSentence;
      ToggleButton toggleSwitchSentence = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitchSentence == null) {
        break missingId;
      }

      id = R.id.toggle_video_download;
      ToggleButton toggleVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (toggleVideoDownload == null) {
        break missingId;
      }

      id = R.id.toggle_wifi_download;
      ToggleButton toggleWifiDownload = ViewBindings.findChildViewById(rootView, id);
      if (toggleWifiDownload == null) {
        break missingId;
      }

      id = R.id.toggle_wifi_play;
      ToggleButton toggleWifiPlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleWifiPlay == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout, so bind accepts only roots of that class.
      return new ActivityAudioSettingBinding((LinearLayout) rootView, currentPlayer,
          currentPlayerARenderer, currentPlayerVideo, itemChoosePlayer, itemChoosePlayerARenderer,
          itemChoosePlayerVideo, toggleAudioAutoPlay, toggleAudioCache, toggleAudioDownload,
          toggleDeskLyricSingleLine, toggleLockScreen, toggleOutPause, togglePlayLight,
          toggleShakePhone, toggleSwitchSentence, toggleVideoDownload, toggleWifiDownload,
          toggleWifiPlay);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view surfaces as a NullPointerException, and no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
