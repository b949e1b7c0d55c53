package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * Common type of the rows shown in channel, movie and series lists. A row crosses to another
 * screen inside a Bundle as its class name followed by its Gson form.
 */
public abstract class BaseModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            try {
                String className = in.readString();
                String json = in.readString();
                return (BaseModel) new Gson().fromJson(json, Class.forName(className));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
