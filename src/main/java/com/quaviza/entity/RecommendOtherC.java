/*
 * Pairs a channel name with Channel items and converts RecommendHeadlineC records into Channel.
 */
package com.quaviza.entity;

import java.util.ArrayList;

public class RecommendOtherC {
    public String channel;
    public ArrayList<Channel> data;

    public static Channel rhcTransform(RecommendHeadlineC rhc) {
        return new Channel(rhc.catname, rhc.catid, rhc.lmpic, rhc.title, rhc.type, rhc.updatetime, rhc.thumb,"", rhc.id, rhc.download);
    }

    /**
     * Builds a fresh list with one Channel per input, in the same order; empty input yields an
     * empty list.
     */
    public static ArrayList<Channel> rhcTransform(ArrayList<RecommendHeadlineC> rhcs) {
        ArrayList<Channel> chs = new ArrayList<>();
        if (rhcs.size() > 0) {
            chs.clear();
            for (RecommendHeadlineC vrc : rhcs) {
                chs.add(rhcTransform(vrc));
            }
        }
        return chs;
    }

}
