package unnamed;

import java.util.WeakHashMap;

/** Views registered by weak reference (SortComparator2 kind 16 reads it). */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
