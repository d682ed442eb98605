package com.velviria.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * The entry the WeChat SDK calls back for this app's package (log-in, sharing, mini programs);
 * the share/auth responses go to UMeng's handler, as in the other flavours' wxapi entries.
 */
public class WXEntryActivity extends WXCallbackActivity {

    private String TAG = "WXEntryActivity";

    @Override
    public void onResp(BaseResp baseReps) {
        super.onResp(baseReps);
        if (baseReps.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseReps;
            Log.i(TAG, ">>>>>>>>" + launchMiniProResp.extMsg);
        }
    }
}
