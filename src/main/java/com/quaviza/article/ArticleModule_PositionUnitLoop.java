/*
 * Contract for looping playback over positions: exposes the player and loop index list, plays an
 * index, and sets a loop range.
 */
package com.quaviza.article;

import com.quaviza.media.LocalPlayerBinding;

import java.util.ArrayList;

public interface ArticleModule_PositionUnitLoop {

    void playPositionUnitLoopListIndex(int playIndex);

    LocalPlayerBinding getPlayer();

    ArrayList<Integer> getPositionUnitLoopIndexList();

    void setEnabledPositionUnitLoop(boolean isLoopCase, int startPos, int endPos, boolean isEndPlay);
}
