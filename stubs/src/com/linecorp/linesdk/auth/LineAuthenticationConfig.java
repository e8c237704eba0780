// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// Which LINE channel a sign-in is for.
package com.linecorp.linesdk.auth;

import java.io.Serializable;

import unnamed.LineChannelInfo;

public class LineAuthenticationConfig implements Serializable {
    public final String channelId;

    public LineAuthenticationConfig(LineChannelInfo channelInfo) {
        this.channelId = channelInfo.channelId;
    }
}
