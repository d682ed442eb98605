/*
 * Wraps a coupon list (vlist) together with a keke_currency value.
 */
package com.quaviza.pay.entity;

import java.util.ArrayList;

public class CouponsOuter {
    public int keke_currency;
    public ArrayList<CouponsEntity> vlist;
}
