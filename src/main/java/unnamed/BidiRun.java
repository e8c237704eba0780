/*
 * Immutable value describing a run by its start and end positions and whether it is right-to-left.
 * Equality, hashing and the text form all use these three fields.
 */
package unnamed;

public final class BidiRun {

    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BidiRun)) return false;
        BidiRun other = (BidiRun) o;
        if (start != other.start) return false;
        if (end != other.end) return false;
        return isRtl == other.isRtl;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields that equals compares, starting from start times 31
        // and mixing in end before adding the flag's hash.
        int result = Integer.hashCode(start) * 31;
        int mixed = HashMix.mix(end, result, 31);
        return Boolean.hashCode(isRtl) + mixed;
    }

    @Override
    public String toString() {
        // Builds the text up to "isRtl=" and hands the flag and the closing parenthesis to
        // appendAndClose to finish it.
        return RuntimeHelpers.appendAndClose(new StringBuilder("BidiRun(start=").append(start).append(", end=").append(end).append(", isRtl="), isRtl,
                ')');
    }
}
