/*
 * Distinct view-type codes, 10001 to 10007, that each implementing entity reports through
 * getWeiTYpe.
 */
package com.quaviza.entity;

public interface WeiBase {
    int CATE_LIST = 10001;//分类列表
    int BANNER_LIST = 10002;
    int TOPIC_LIST = 10003;
    int HOT_LIST = 10004;
    int WEI_TITLE = 10005;
    int BOTTOM_LINE = 10006;
    int BANNER_LOIN = 10007;

    int getWeiTYpe();
}
