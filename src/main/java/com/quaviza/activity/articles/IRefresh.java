/*
 * Lets an implementer be told which Channel has become current.
 */
package com.quaviza.activity.articles;

import com.quaviza.entity.Channel;

public interface IRefresh {
    void updateCurrent(Channel current);
}
