/*
 * A VIP home list row that carries buy-notice text and reports the buy-notice item type.
 */
package com.quaviza.pay.entity;

import com.quaviza.entity.VipHomeBase;

public class ChangxueBuyNotice implements VipHomeBase {
    public String notice;
    @Override
    public int getItemType() {
        return VipHomeBase.Companion.getITEM_TYPE_BUY_NOTICE();
    }
}
