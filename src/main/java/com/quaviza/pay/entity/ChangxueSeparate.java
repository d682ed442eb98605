/*
 * A VIP home list separator row with a title and an int image value, typed as the separate item.
 */
package com.quaviza.pay.entity;

import com.quaviza.entity.VipHomeBase;

public class ChangxueSeparate implements VipHomeBase {
    public String title;
    public int image;
    @Override
    public int getItemType() {
        return VipHomeBase.Companion.getITEM_TYPE_SEPARATE();
    }
}
