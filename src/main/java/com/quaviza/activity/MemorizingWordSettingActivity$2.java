package com.quaviza.activity;

import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Saves the spelling choice as soon as it is toggled.
 */
class MemorizingWordSettingActivity$2 implements ToggleButton.OnToggleChanged {
	final MemorizingWordSettingActivity activity;

	MemorizingWordSettingActivity$2(MemorizingWordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(ToggleButton button, boolean isOn) {
		// The key carries the user id, so each user keeps their own setting.
		SPUtil.put("word_is_spelling_" + this.activity.userId, isOn?Boolean.valueOf(true):Boolean.valueOf(false));
	}
}
