/*
 * Section heading item that carries a title string and reports the WEI_TITLE type code.
 */
package com.quaviza.entity;

public class WeiTitleEntity implements WeiBase {
    public String title;

    public WeiTitleEntity(String title) {
        this.title = title;
    }

    @Override
    public int getWeiTYpe() {
        return WeiBase.WEI_TITLE;
    }


}
