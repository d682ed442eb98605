package com.quaviza.activity;

import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Saves the auto play choice as soon as it is toggled.
 */
class MemorizingWordSettingActivity$1 implements ToggleButton.OnToggleChanged {
	final MemorizingWordSettingActivity activity;

	MemorizingWordSettingActivity$1(MemorizingWordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(ToggleButton button, boolean isOn) {
		// onCreate reads this key back with a default of true.
		SPUtil.put("is_auto_play_word", isOn?Boolean.valueOf(true):Boolean.valueOf(false));
	}
}
