package com.quaroria.kmedia.definition;

/**
 * A span of a media item, such as one sentence, given by its start and end in milliseconds.
 */
public interface IPositionUnit {

    long getStartPos();

    long getEndPos();
}
