/*
 * Data holder for a path: a start point and a list of following move points.
 */
package com.evbedor.lib.entity;

import java.util.List;

public class PathEntity {
    public float x;
    public float y;

    public List<MoveEntity> moveEntities;

    public static class MoveEntity{
        public float mX;
        public float mY;
    }
}
