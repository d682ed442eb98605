package com.quaroria.kmedia.definition;

/**
 * The position units (sentences) of one media item, in playback order. The player uses it to
 * follow the current unit and to loop units.
 */
public interface IPositionUnitList {

    /**
     * Id of the media item the units belong to.
     */
    String getMediaId();

    int positionUnitSize();

    long getStartPosition(int positionUnitIndex);

    long getEndPosition(int positionUnitIndex);
}
