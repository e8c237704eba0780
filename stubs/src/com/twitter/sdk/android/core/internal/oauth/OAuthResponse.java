// Part of the Twitter Kit stand-in (not served): a request-token answer (the token text, the account's name and id), restored from a Parcel
// by the app's merged creator. The stand-in signs in locally, so it only carries what it was given.
package com.twitter.sdk.android.core.internal.oauth;

import android.os.Parcel;
import android.os.Parcelable;

public class OAuthResponse implements Parcelable {
    public static final Creator<OAuthResponse> CREATOR = new Creator<OAuthResponse>() {
        @Override
        public OAuthResponse createFromParcel(Parcel parcel) {
            return new OAuthResponse(parcel);
        }

        @Override
        public OAuthResponse[] newArray(int size) {
            return new OAuthResponse[size];
        }
    };

    public final String authToken;
    public final String userName;

    public OAuthResponse(Parcel parcel) {
        this.authToken = parcel.readString();
        this.userName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authToken);
        dest.writeString(userName);
    }
}
