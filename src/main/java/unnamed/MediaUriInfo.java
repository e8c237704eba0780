/*
 * An immutable record of a media Uri with its last-modified time and an integer index.
 */
package unnamed;

import android.net.Uri;

public final class MediaUriInfo {
    public final Uri uri;
    public final long lastModified;
    public final int index;

    public MediaUriInfo(Uri uri, long lastModified, int index) {
        this.uri = uri;
        this.lastModified = lastModified;
        this.index = index;
    }
}
