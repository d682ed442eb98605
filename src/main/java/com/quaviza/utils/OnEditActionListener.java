/*
 * Callbacks that tell a listener editing started or was cancelled in a fragment.
 */
package com.quaviza.utils;

import androidx.fragment.app.Fragment;

public interface OnEditActionListener {
	void onEditStart(Fragment fragment, Object o);
	void onEditCancel(Fragment fragment, Object o);
}
