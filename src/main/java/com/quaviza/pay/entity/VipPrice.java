/*
 * One price option, mapped by field name from the price_list entries of VipPricesInfo. Money
 * values are ints, except original_money (float) and original_money_new (String). redPacket reuses
 * the VipPricesInfo.RedPacket type.
 */
package com.quaviza.pay.entity;

public class VipPrice {

    public String title;
    public String summary;
    public String original_money_new;
    public String bugtips;
    public int subject;
    public int days;
    public int selected;
    public int keke_currency;
    public int first_money; //首月续费金额
    public int next_money; //第2月开始续费金额
    public float original_money;
    public int money;
    public int id;
    public int months;
    public int other_pay;
    public String  apple_id;
    public VipPricesInfo.RedPacket redPacket;
}
