/*
 * Holds a CacheFileManager alongside an initially empty, raw-typed HashMap of entries that callers
 * can fill.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class CacheHolder4 {

    public final CacheFileManager fileManager;
    public final HashMap entries = new HashMap<>();

    public CacheHolder4(Context context, CacheFileManager fileManager) {
        this.fileManager = fileManager;
    }
}
