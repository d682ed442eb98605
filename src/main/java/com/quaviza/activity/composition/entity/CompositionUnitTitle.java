/*
 * Groups a unit's title and ids with its child writing tasks, and reports listener type 1001
 * through ReadTrainBase.
 */
package com.quaviza.activity.composition.entity;

import java.util.ArrayList;

public class CompositionUnitTitle implements ReadTrainBase {

    public int bookid;
    public int unitid;

    public String unit_title;
    public ArrayList<CompositionUnitChild> child;

    @Override
    public int getListenerType() {
        return 1001;
    }


}
