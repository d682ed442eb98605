/*
 * Receives WeChat callbacks with the inherited Umeng handling unchanged.
 */
package com.evbedor.xueba.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
		
}
