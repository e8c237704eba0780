/*
 * Value that holds a paragraph's intrinsics with its start and end indices. Equality, hashing and
 * the text form all cover these three fields.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {

    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final ParagraphIntrinsics intrinsics;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphIntrinsicInfo) {
                ParagraphIntrinsicInfo it = (ParagraphIntrinsicInfo) other;
                // Intrinsics are compared by reference rather than with equals, and both indices
                // must match exactly.
                if (this.intrinsics != it.intrinsics) {
                    return false;
                }
                if (this.startIndex == it.startIndex && this.endIndex == it.endIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // intrinsics must not be null, or hashCode throws. The hash mixes intrinsics, startIndex
        // and endIndex using the factor 31.
        int hash = this.intrinsics.hashCode() * 31;
        int combined = Hashing.combine(this.startIndex, hash, 31);
        return Integer.hashCode(this.endIndex) + combined;
    }

    @Override
    public final String toString() {
        // Produces text such as ParagraphIntrinsicInfo(intrinsics=..., startIndex=0, endIndex=5),
        // with the closing parenthesis added last.
        return StringBuilders.appendAndClose(new StringBuilder("ParagraphIntrinsicInfo(intrinsics=").append(this.intrinsics).append(", startIndex=").append(this.startIndex)
                .append(", endIndex="), this.endIndex, ')');
    }
}
