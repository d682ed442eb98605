/*
 * Host contract exposing page indices, the Player, next-page navigation and speech start and end
 * notifications.
 */
package com.quaviza.activity.articles.oral;

import com.quaroria.kmedia.Player;

public interface OralEvent {

    int getCurPageIndex();

    int getCurPlayPageIndex();

    void setCurPlayPageIndex(int currentIndex);

    Player getPlayer();

    void nextPager();

    void speechStart();

    void speechEnd(int i, int v);

}
