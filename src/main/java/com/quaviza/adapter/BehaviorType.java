package com.quaviza.adapter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * BaseRecyclerAdapter's BEHAVIOR_MODE: 0 plain rows, 1 with a header, 2 with a load-more footer,
 * 3 with both.
 */
@IntDef({0, 1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface BehaviorType {
}
