/*
 * Callback contract that passes a long-pressed View to the implementer.
 */
package com.quaviza.widget.yalantis.contextmenu.interfaces;

import android.view.View;

public interface OnItemLongClickListener {

    void onLongClick(View view);

}
