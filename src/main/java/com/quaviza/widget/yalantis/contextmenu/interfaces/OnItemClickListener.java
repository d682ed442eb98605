/*
 * Callback contract that passes the clicked View to the implementer.
 */
package com.quaviza.widget.yalantis.contextmenu.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View view);

}
