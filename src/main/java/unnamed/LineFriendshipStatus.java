/*
 * Holder for one mutable friendFlag. Equality requires exactly this class and an equal flag, and
 * the hash is 1 or 0.
 */
package unnamed;

public final class LineFriendshipStatus {
    public boolean friendFlag;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && LineFriendshipStatus.class == other.getClass()) {
            return this.friendFlag == ((LineFriendshipStatus) other).friendFlag;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends on the mutable flag, so changing it while the object is in a hash
        // collection makes lookups miss.
        return this.friendFlag ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LineFriendshipStatus{friendFlag=");
        // FragmentEffectUtils finishes the text with the flag and the closing brace.
        return FragmentEffectUtils.appendBooleanAndChar(sb, this.friendFlag, '}');
    }
}
