// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// The outcome of a sign-in: a the status, f the credential (on success), g the error. b(message)
// makes an internal-error result.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.LineAccessToken;

import unnamed.LineLoginStatus;

public class LineLoginResult implements Parcelable {
    public final LineLoginStatus a;
    public final LineCredential f;
    public final LineApiError g;

    public LineLoginResult(LineLoginStatus status, LineCredential credential, LineApiError error) {
        this.a = status;
        this.f = credential;
        this.g = error;
    }

    public static LineLoginResult b(String message) {
        return new LineLoginResult(LineLoginStatus.INTERNAL_ERROR, null, new LineApiError(message));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a.ordinal());
        LineAccessToken token = f == null ? null : f.a;
        out.writeInt(token == null ? 0 : 1);
        if (token != null) {
            out.writeString(token.a);
            out.writeLong(token.expiresInMillis);
            out.writeLong(token.issuedClientTimeMillis);
        }
        out.writeInt(g == null ? -1 : g.a);
        out.writeString(g == null ? null : g.b);
    }

    public static final Creator<LineLoginResult> CREATOR = new Creator<LineLoginResult>() {
        @Override
        public LineLoginResult createFromParcel(Parcel in) {
            LineLoginStatus status = LineLoginStatus.values()[in.readInt()];
            LineCredential credential = null;
            if (in.readInt() == 1) {
                credential = new LineCredential(new LineAccessToken(in.readString(), in.readLong(), in.readLong()));
            }
            int code = in.readInt();
            LineApiError error = new LineApiError(code, in.readString());
            return new LineLoginResult(status, credential, error);
        }

        @Override
        public LineLoginResult[] newArray(int size) {
            return new LineLoginResult[size];
        }
    };
}
