/*
 * Immutable, ordered collection of TrackGroup objects with value equality. Groups can be looked up
 * by index or by group, equality covers count and contents, and the hash is computed once on first
 * use. EMPTY is a shared instance with no groups.
 */
package unnamed;

public final class TrackGroupArray {
    public static final String FIELD_TRACK_GROUPS;
    public static final TrackGroupArray EMPTY;
    public final int trackGroupCount;
    public final ImmutableList2 trackGroupList;
    public int cachedHash;

    static {
        final int sdkInt = Util.SDK_INT;
        // Key string built as the base-36 form of 0, which is "0".
        FIELD_TRACK_GROUPS = Integer.toString(0, 36);
        EMPTY = new TrackGroupArray();
    }

    public TrackGroupArray(final TrackGroup... trackGroups) {
        this.trackGroupList = ImmutableList.copyOf(trackGroups);
        this.trackGroupCount = trackGroups.length;
        // Checks every pair of groups. A duplicate is only logged as an error, so construction
        // still succeeds and the duplicates stay in the list.
        for (int n = 0; n < this.trackGroupList.size; n++) {
            for (int i = n + 1; i < this.trackGroupList.size; ++i) {
                if (((TrackGroup)this.trackGroupList.get(n)).equals(this.trackGroupList.get(i))) {
                    ModifierUtilsKt.logError("TrackGroupArray", "", (Throwable)new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    public final TrackGroup getTrackGroup(final int n) {
        return (TrackGroup)this.trackGroupList.get(n);
    }

    public final int indexOf(final TrackGroup trackGroup) {
        final int index = this.trackGroupList.indexOf(trackGroup);
        int n;
        // A group not in the list gives -1.
        if (index >= 0) {
            n = index;
        }
        else {
            n = -1;
        }
        return n;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && TrackGroupArray.class == o.getClass()) {
            final TrackGroupArray trackGroupArray = (TrackGroupArray)o;
            return this.trackGroupCount == trackGroupArray.trackGroupCount && this.trackGroupList.equals(trackGroupArray.trackGroupList);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is computed lazily and cached. Because 0 doubles as "not yet computed", a list
        // whose hash is 0 is rehashed on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = this.trackGroupList.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public String toString() {
        return this.trackGroupList.toString();
    }
}
