/*
 * Base for media screens: exposes the application's shared player and two message codes.
 */
package com.quaviza.activity;

import com.quaviza.BaseApplication;
import com.quaviza.media.LocalPlayerBinding;

public class MediaBaseActivity extends BaseActivity {
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;

    public static final int UPDATE_LRC=2112;
    public static final int REFRESH_SEEK_PROGRESS = 181916;
}
