/*
 * Supplies the Android Context that OsSystem hands to callers.
 */
package com.quaviza.alioss;

import android.content.Context;

public interface IApp {
    Context getContext();
}
