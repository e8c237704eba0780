/*
 * Immutable snapshot of one track group: the support level and selection flag of each track, plus
 * whether several tracks may be chosen together. The constructor copies both arrays, and equality
 * and hashing cover the group, that flag and the contents of both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupState {

    public final boolean isTrackSelected(int i) {
        // True only when the track at i is marked selected. i must be below trackCount or the
        // array access throws.
        return this.trackSelected[i];
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            // Only an object of exactly this class can be equal, so subclasses and null are
            // rejected.
            if (obj != null && TrackGroupState.class == obj.getClass()) {
                TrackGroupState other = (TrackGroupState) obj;
                if (!(this.multipleTracks == other.multipleTracks && this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.trackSupport, other.trackSupport) && Arrays.equals(this.trackSelected, other.trackSelected))) {
                    z = false;
                }
                return z;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the group, multipleTracks, trackSupport and trackSelected in that order,
        // multiplying by 31 at each step. These are the same fields that equals compares.
        return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.multipleTracks ? 1 : 0)) * 31)) * 31);
    }

    public final int trackCount;
    public final TrackGroup trackGroup;
    public final boolean multipleTracks;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    /**
     * Base-36 forms of 0, 1, 3 and 4; for numbers this small they are the digits themselves.
     */
    public static final String FIELD_INDEX_0 = Integer.toString(0, 36);
    public static final String FIELD_INDEX_1 = Integer.toString(1, 36);
    public static final String FIELD_INDEX_3 = Integer.toString(3, 36);
    public static final String FIELD_INDEX_4 = Integer.toString(4, 36);

    public TrackGroupState(TrackGroup trackGroup, boolean multipleTracks, int[] trackSupport, boolean[] trackSelected) {
        this.trackCount = trackGroup.length;
        // Both arrays need one entry per track in the group; the result of comparing their lengths
        // goes to check.
        FanclubChatController.check(this.trackCount == trackSupport.length && this.trackCount == trackSelected.length);
        this.trackGroup = trackGroup;
        // A group with one track or none never reports multiple tracks, whatever the caller
        // passes.
        this.multipleTracks = multipleTracks && this.trackCount > 1;
        // Because both arrays are cloned, later changes to the caller's arrays do not alter this
        // state.
        this.trackSupport = (int[]) trackSupport.clone();
        this.trackSelected = (boolean[]) trackSelected.clone();
    }
}
