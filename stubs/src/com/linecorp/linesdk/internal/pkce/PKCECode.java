// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java.
// The sign-in's PKCE code, restored from a Parcel by the app's merged creator. The stand-in's
// sign-in completes locally and checks no code, so it only carries the verifier it was given.
package com.linecorp.linesdk.internal.pkce;

import android.os.Parcel;
import android.os.Parcelable;

public class PKCECode implements Parcelable {
    public static final Creator<PKCECode> CREATOR = new Creator<PKCECode>() {
        @Override
        public PKCECode createFromParcel(Parcel parcel) {
            return new PKCECode(parcel);
        }

        @Override
        public PKCECode[] newArray(int size) {
            return new PKCECode[size];
        }
    };

    public final String verifier;

    public PKCECode(Parcel parcel) {
        this.verifier = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(verifier);
    }
}
