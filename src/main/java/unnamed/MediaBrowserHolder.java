/*
 * Holds a MediaBrowserImpl built from the given context, service component, callback and root
 * hints. DEBUG is true only when the MediaBrowserCompat log tag is loggable at DEBUG level.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class MediaBrowserHolder {
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);
    public final MediaBrowserImpl controller;

    public MediaBrowserHolder(Context context, ComponentName componentName, ConnectionCallback callback, Bundle rootHints) {
        this.controller = new MediaBrowserImpl(context, componentName, callback, rootHints);
    }
}
