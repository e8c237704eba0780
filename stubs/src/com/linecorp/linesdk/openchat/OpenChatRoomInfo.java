// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java.
// A created open chat room (its id and landing page address), handed back in a result Intent.
package com.linecorp.linesdk.openchat;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenChatRoomInfo implements Parcelable {
    public static final Creator<OpenChatRoomInfo> CREATOR = new Creator<OpenChatRoomInfo>() {
        @Override
        public OpenChatRoomInfo createFromParcel(Parcel parcel) {
            return new OpenChatRoomInfo(parcel.readString(), parcel.readString());
        }

        @Override
        public OpenChatRoomInfo[] newArray(int size) {
            return new OpenChatRoomInfo[size];
        }
    };

    public final String roomId;
    public final String landingPageUrl;

    public OpenChatRoomInfo(String roomId, String landingPageUrl) {
        this.roomId = roomId;
        this.landingPageUrl = landingPageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(landingPageUrl);
    }
}
