// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// An access token; a is its value.
package com.linecorp.linesdk;

import java.io.Serializable;

public class LineAccessToken implements Serializable {
    public final String a;
    public final long expiresInMillis;
    public final long issuedClientTimeMillis;

    public LineAccessToken(String value, long expiresInMillis, long issuedClientTimeMillis) {
        this.a = value;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
    }
}
