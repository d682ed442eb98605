/*
 * Field-less list item whose only role is reporting the BOTTOM_LINE type code.
 */
package com.quaviza.entity;

public class WeiBottomEntity implements WeiBase {
    @Override
    public int getWeiTYpe() {
        return WeiBase.BOTTOM_LINE;
    }


}
