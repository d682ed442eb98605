package com.quaviza.mall.entity;

import java.util.List;

/**
 * One goods item of the points mall (customer_goodsdetail): pictures for the pager, name, price in
 * coins, rules text, stock, whether only VIPs may exchange it, and its introduction as blocks of
 * text and pictures.
 */
public class GoodsDetailEntity {
    public int id;
    public int catid;
    public String title;
    public String bre_thumb;
    public List<String> thumb;
    public int price;
    public String explain;
    public int valid_num;
    public int is_vip;
    public List<IntroBean> intro;

    /**
     * One introduction block: a caption, a picture with its size, or both.
     */
    public static class IntroBean {
        public String cn;
        public ImgBean img;

        public static class ImgBean {
            public String url;
            public int width;
            public int height;
        }
    }
}
