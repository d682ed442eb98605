/*
 * Bundles two integer-keyed maps and three lists into one Parcelable for passing between Android
 * components. writeToParcel writes the maps and then the lists. CREATOR reads them back in that
 * order into a fresh instance, replacing the empty collections the field initializers create.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntentDatatShip implements Parcelable {

    public Map<Integer, String> mapShip_IS = new HashMap<Integer, String>();
    public Map<Integer, Integer> mapShip_II = new HashMap<Integer, Integer>();
    public ArrayList<String> listShip_S_A = new ArrayList<String>();
    public ArrayList<String> listShip_S_B = new ArrayList<String>();
    public ArrayList<Integer> listShip_I = new ArrayList<Integer>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeMap and writeList tag each String and Integer with its type, so reading them back
        // needs no custom class loader.
        dest.writeMap(mapShip_IS);
        dest.writeMap(mapShip_II);
        dest.writeList(listShip_S_A);
        dest.writeList(listShip_S_B);
        dest.writeList(listShip_I);
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<IntentDatatShip> CREATOR = new Parcelable.Creator<IntentDatatShip>() {
        @Override
        public IntentDatatShip createFromParcel(Parcel source) {
            // data type must be write order
            IntentDatatShip ship = new IntentDatatShip();
            // readHashMap returns a raw HashMap, so key and value types are not checked here. A
            // wrongly typed entry fails only where it is used.
            ship.mapShip_IS = source.readHashMap(HashMap.class.getClassLoader());
            ship.mapShip_II = source.readHashMap(HashMap.class.getClassLoader());
            ship.listShip_S_A = source.readArrayList(ArrayList.class.getClassLoader());
            ship.listShip_S_B = source.readArrayList(ArrayList.class.getClassLoader());
            ship.listShip_I = source.readArrayList(ArrayList.class.getClassLoader());
            return ship;
        }

        @Override
        public IntentDatatShip[] newArray(int size) {
            return new IntentDatatShip[size];
        }
    };
}
