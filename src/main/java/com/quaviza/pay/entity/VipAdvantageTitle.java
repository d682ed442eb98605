/*
 * A VIP home list title row with text and an int image value.
 */
package com.quaviza.pay.entity;

import com.quaviza.entity.VipHomeBase;

public class VipAdvantageTitle implements VipHomeBase {

    public String title;
    public int image;

    @Override
    public int getItemType() {
        return VipHomeBase.Companion.getITEM_TYPE_TITLE();
    }
}
