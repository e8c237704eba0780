// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// The credential of a signed-in account; a is its access token.
package com.linecorp.linesdk;

import java.io.Serializable;

public class LineCredential implements Serializable {
    public final LineAccessToken a;

    public LineCredential(LineAccessToken accessToken) {
        this.a = accessToken;
    }
}
