// Part of the stand-in for ExoPlayer 1 (com.google.android.exoplayer, r1.x), which no registry serves; see ExoPlayer.java.
package com.google.android.exoplayer.upstream;

import android.content.Context;

public final class DefaultUriDataSource implements DataSource {
    public final String userAgent;

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
        this.userAgent = userAgent;
    }
}
