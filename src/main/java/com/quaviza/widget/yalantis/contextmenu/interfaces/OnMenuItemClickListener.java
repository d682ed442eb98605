/*
 * Callback contract that passes the clicked View together with an integer resource id.
 */
package com.quaviza.widget.yalantis.contextmenu.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {

    void onMenuItemClick(View view, int resourceId);

}
