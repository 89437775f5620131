package com.bytedance.common.wschannel.app;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the WsChannel app registration parcel.
public class a_2 implements Parcelable {
    public int channelId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelId);
    }
}
