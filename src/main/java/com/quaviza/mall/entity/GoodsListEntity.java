package com.quaviza.mall.entity;

import java.util.List;

/**
 * The points mall's index (customer_exchangeindex): the tips shown in the rules dialog and the
 * goods grouped by category, one tab per category.
 */
public class GoodsListEntity {
    public String tips;
    public List<ListBeanX> list;

    /**
     * One category tab: its name and its goods.
     */
    public static class ListBeanX {
        public int catid;
        public String catname;
        public List<ListBean> list;

        /**
         * One goods item of the grid.
         */
        public static class ListBean {
            public int id;
            public int catid;
            public String title;
            public String bre_thumb;
            public int price;
            public int valid_num;
            public int is_limit;
            public int is_vip;
        }
    }
}
