package com.quaviza.adapter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Footer state of BaseRecyclerAdapter: 1 no more data, 2 loading more, 3 network error, 5 hidden,
 * 6 refreshing, 7 load failed, 8 loading.
 */
@IntDef({BaseRecyclerAdapter.STATE_NO_MORE, BaseRecyclerAdapter.STATE_LOAD_MORE, BaseRecyclerAdapter.STATE_INVALID_NETWORK,
        BaseRecyclerAdapter.STATE_HIDE, BaseRecyclerAdapter.STATE_REFRESHING, BaseRecyclerAdapter.STATE_LOAD_ERROR,
        BaseRecyclerAdapter.STATE_LOADING})
@Retention(RetentionPolicy.SOURCE)
public @interface StateType {
}
