/*
 * Marker subtype of IPositionUnit that adds no methods of its own.
 */
package com.quaviza.entity;

import com.quaroria.kmedia.definition.IPositionUnit;

public interface IArticlePositionUnit extends IPositionUnit {
}
