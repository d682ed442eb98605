/*
 * Receives WeChat callbacks through the inherited Umeng handler, then logs the extra message
 * returned when a mini-program launch finishes.
 */
package com.evbedor.teacher.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    private String TAG = "WXEntryActivity";

    @Override
    public void onResp(BaseResp baseReps) {
        super.onResp(baseReps);
        // The cast to WXLaunchMiniProgram.Resp depends on this type check, because other response
        // types reach the same method.
        if (baseReps.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseReps;
            String extraData = launchMiniProResp.extMsg;
            Log.i(TAG, ">>>>>>>>"+extraData);
        }
    }
}
