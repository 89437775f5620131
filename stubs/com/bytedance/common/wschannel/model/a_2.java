package com.bytedance.common.wschannel.model;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the WsChannel connection id parcel.
public class a_2 implements Parcelable {
    public int a;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.a);
    }
}
