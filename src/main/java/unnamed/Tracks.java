/*
 * Immutable list of track groups, with a static empty instance and a field key. isTypeSelected
 * scans the groups in order for a selected track of the requested type. Equality and hash depend
 * only on the group list.
 */
package unnamed;

/**
 * Tracks available in some media, grouped into track groups.
 */
public final class Tracks {
    public static final Tracks EMPTY;
    public static final String FIELD_TRACK_GROUPS;
    public final ImmutableList groups;

    static {
        UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
        EMPTY = new Tracks(RegularImmutableList.EMPTY);
        int sdkInt = Util.SDK_INT;
        // Integer.toString(0, 36) gives the key "0".
        FIELD_TRACK_GROUPS = Integer.toString(0, 36);
    }

    public Tracks(RegularImmutableList groups) {
        this.groups = ImmutableList.copyOf(groups);
    }

    /**
     * Returns whether any group of the given track type has at least one selected track.
     */
    public final boolean isTypeSelected(int trackType) {
        int groupIndex = 0;
        while (true) {
            ImmutableList groups = this.groups;
            if (groupIndex >= groups.size()) {
                return false;
            }
            TracksGroup group = (TracksGroup) groups.get(groupIndex);
            boolean[] trackSelected = group.trackSelected;
            int length = trackSelected.length;
            int trackIndex = 0;
            // The inner loop stops at the first selected track. The group matches only if its type
            // equals trackType, and otherwise the scan moves on. Example: selections [false, true]
            // in a group of type 2 return true for trackType 2, and the same group is skipped for
            // trackType 1.
            while (trackIndex < length) {
                if (!trackSelected[trackIndex]) {
                    trackIndex++;
                    continue;
                }
                if (group.mediaTrackGroup.type == trackType) {
                    return true;
                }
                break;
            }
            groupIndex++;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            // Only an object of exactly this class with an equal group list is equal.
            if (Tracks.class == otherClass) {
                Tracks other = (Tracks) o;
                return groups.equals(other.groups);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return groups.hashCode();
    }
}
