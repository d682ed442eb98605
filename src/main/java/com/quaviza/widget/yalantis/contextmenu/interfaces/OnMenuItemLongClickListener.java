/*
 * Callback contract that passes a long-pressed View together with an integer resource id.
 */
package com.quaviza.widget.yalantis.contextmenu.interfaces;

import android.view.View;

public interface OnMenuItemLongClickListener {

    void onMenuItemLongClick(View view, int resourceId);

}
