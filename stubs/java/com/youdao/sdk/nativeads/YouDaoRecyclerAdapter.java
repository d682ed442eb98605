// Stand-in for the Youdao native-ads SDK (com.youdao.sdk), which no registry serves; it loads no ads.
package com.youdao.sdk.nativeads;

/**
 * The RecyclerView form of YouDaoAdAdapter; with no ads loaded, positions are unchanged.
 */
public class YouDaoRecyclerAdapter {
    public int getOriginalPosition(int position) {
        return position;
    }
}
