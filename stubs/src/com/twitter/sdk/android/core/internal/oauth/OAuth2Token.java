// Part of the Twitter Kit stand-in (not served): an app-only OAuth 2 token (its type and access token), restored from a Parcel
// by the app's merged creator. The stand-in signs in locally, so it only carries what it was given.
package com.twitter.sdk.android.core.internal.oauth;

import android.os.Parcel;
import android.os.Parcelable;

public class OAuth2Token implements Parcelable {
    public static final Creator<OAuth2Token> CREATOR = new Creator<OAuth2Token>() {
        @Override
        public OAuth2Token createFromParcel(Parcel parcel) {
            return new OAuth2Token(parcel);
        }

        @Override
        public OAuth2Token[] newArray(int size) {
            return new OAuth2Token[size];
        }
    };

    public final String tokenType;
    public final String accessToken;

    public OAuth2Token(Parcel parcel) {
        this.tokenType = parcel.readString();
        this.accessToken = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenType);
        dest.writeString(accessToken);
    }
}
