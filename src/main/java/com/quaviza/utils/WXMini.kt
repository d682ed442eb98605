package com.quaviza.utils

import android.content.Context

/** Opens [path] in the app's WeChat mini program from this context. */
fun Context.goWXMini(path: String?) {
    WXMiniProgramUtils.openMiniApp(this, path)
}
