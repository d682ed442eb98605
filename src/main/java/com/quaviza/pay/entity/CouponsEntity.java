/*
 * A coupon parsed from JSON by Gson that prices an order according to its pattern and sorts by
 * face value.
 */
package com.quaviza.pay.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.ProgramMenu;

public class CouponsEntity implements Comparable<CouponsEntity> {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public int type;


    @SerializedName("price")
    public int price;

    @SerializedName("limit_price")
    public int limit_price;

    @SerializedName("start")
    public int start;

    @SerializedName("end")
    public int end;

    @SerializedName("date_des")
    public String dateDes;

    @SerializedName("des")
    public String des;

    @SerializedName("title")
    public String title;

    @SerializedName("active")
    public int active;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("use_tag")
    public String useTag;

    @SerializedName("pattern")
    public int pattern;

    @SerializedName("rebate")
    public float rebate;
    @SerializedName("ext")
    public ProgramMenu ext;

    //折后价格
    public int getFinalPrice(int price) {
        // Pattern 1 subtracts the face value, so 1000 with price 200 gives 800. Pattern 2 treats
        // rebate as tenths, so 1000 at rebate 8.5 gives (int)(8500 / 10) = 850, with the fraction
        // truncated toward zero.
        if (pattern == 1)
            return price - this.price;
        else if (pattern == 2)
            return (int) ((price * rebate) / 10.0f);
        // Any other pattern leaves the price unchanged.
        return price;
    }

    public int getCanDiscountPrice(int price) {
        // Pattern 1 gives the face value, and pattern 2 returns the amount saved against getFinalPrice.
        if (pattern == 1)
            return this.price;
        else if (pattern == 2)
            return price - (int) ((price * rebate) / 10.0f);
        // Any other pattern reports the whole input price as the discount.
        return price;
    }

    @Override
    public int compareTo(CouponsEntity o) {
        // Higher face values sort first. Comparing a 300 coupon with a 500 one gives 500 - 300 =
        // 200, which is positive, so the 300 coupon comes after.
        return o.price - price;
    }

}
