/*
 * An area is Parcelable so it can travel in intents and bundles, and IPickerViewData lets the
 * picker widgets show it by name. The parcel holds id, parentId, level and name, then the child
 * list, and the Parcel constructor reads them back in that same order, so both sides must change
 * together.
 */
package com.solraro.mfglib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province (level 1), city (level 2) or district (level 3). HttpProxy.dealData fills child
 * with the next level; the name is what the pickers show.
 */
public class Area implements Parcelable, IPickerViewData {
    private int id;
    private int parentId;
    private int level;
    private String name;
    private List<Area> child;

    public Area() {
    }

    protected Area(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        level = in.readInt();
        name = in.readString();
        // Children are read with this same CREATOR, so a whole subtree travels in one parcel. A
        // null child list is written as null and comes back as null.
        child = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parentId);
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeTypedList(child);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public List<Area> getChild() {
        return child;
    }

    public void setChild(List<Area> child) {
        this.child = child;
    }
}
