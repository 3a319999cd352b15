package com.solraro.mfg.datamodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One station of the station lists. distance is whole metres as text, or null when no location
 * was sent. It is passed back from the station screens in an Intent, hence Parcelable.
 */
public class StationBean implements Parcelable {
    private String id;
    private String name;
    private String distance;

    protected StationBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        distance = in.readString();
    }

    public static final Creator<StationBean> CREATOR = new Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel in) {
            return new StationBean(in);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }
}
