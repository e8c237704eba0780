/*
 * Navigation action carrying one URL; equality, hash code and string form all depend only on that
 * URL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBrowser implements NavigationAction {
    public final String url;

    public OpenBrowser(String str) {
        // getClass() rejects a null URL at construction, so hashCode and equals never see a null
        // url.
        str.getClass();
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenBrowser)) {
            return false;
        }
        OpenBrowser openBrowser = (OpenBrowser) obj;
        if (!Intrinsics.areEqual(url, openBrowser.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.joinParts("OpenBrowser(url=", url, ")");
    }
}
