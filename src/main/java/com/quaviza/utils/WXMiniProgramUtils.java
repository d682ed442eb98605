package com.quaviza.utils;

import android.content.Context;
import android.widget.Toast;

import com.quaviza.manager.UMengConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens a page of the app's WeChat mini program through the WeChat SDK. */
public class WXMiniProgramUtils {
    /** Original id ("gh_...") of the mini program. */
    public static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";

    /**
     * Opens the mini program at path (e.g. "pages/common_helper/common_helper?appflag=0"); an
     * empty path opens its home page. Tells the user when WeChat is not installed.
     */
    public static void openMiniApp(Context context, String path) {
        if (context == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, UMengConfig.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path == null ? "" : path;
        req.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
