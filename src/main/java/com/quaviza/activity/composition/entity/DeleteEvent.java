/*
 * Carries a delete request made of an int type, a position and a list of child positions.
 */
package com.quaviza.activity.composition.entity;

import java.util.ArrayList;

public class DeleteEvent {

    public int type;
    public int position;
    public ArrayList<Integer> childPositions;
}
