package com.quaviza.fragment;

import android.os.Bundle;

/**
 * The article list of the "all" tab (catid "0") of ArticleListActivity: the same paged list as
 * TabProReadChildTFm, set up from the "catid" argument and the tab index given through setIndex.
 */
public class TabProReadChildFm extends TabProReadChildTFm {
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The parent reads "position" and "catId"; this fragment is given "catid" and an index.
        if (bundle != null && !bundle.containsKey("catId")) {
            bundle.putInt("position", index);
            bundle.putString("catId", bundle.getString("catid"));
        }
        super.onCreate(savedInstanceState);
    }
}
