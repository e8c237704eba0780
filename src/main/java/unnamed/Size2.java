/*
 * Pair of a width and a height, both ComposeUiUtils2, with value equality, a matching hash and a
 * "Size(width=..., height=...)" string. EMPTY uses ZeroOffset.l for both parts.
 */
package unnamed;

public final class Size2 {
    public static final Size2 EMPTY = new Size2(ZeroOffset.l, ZeroOffset.l);
    public final ComposeUiUtils2 width;
    public final ComposeUiUtils2 height;

    public Size2(ComposeUiUtils2 width, ComposeUiUtils2 height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Size2)) {
            Size2 size2 = (Size2) obj;
            if (this.width.equals(size2.width) && this.height.equals(size2.height)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × width hash + height hash, so swapping the parts usually changes it. For
        // example, part hashes 2 and 3 give 65, while 3 and 2 give 95.
        return (this.width.hashCode() * 31) + this.height.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Size(width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
