/*
 * Value pair of packed color longs for the selection handle and the background; both are compared
 * through ColorValue.colorEquals and printed through the color helpers.
 */
package unnamed;

public final class SelectionColors {

    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionColors)) return false;
        SelectionColors other = (SelectionColors) obj;
        if (!ColorValue.colorEquals(this.handleColor, other.handleColor)) return false;
        if (!ColorValue.colorEquals(this.backgroundColor, other.backgroundColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = ColorValue.HASH_SEED;
        int result = Long.hashCode(this.handleColor) * 31;
        return Long.hashCode(this.backgroundColor) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        ColorTextHelper.appendColor(handleColor, ", selectionBackgroundColor=", builder);
        return builder.append((Object) ColorValue.colorToString(backgroundColor)).append(')').toString();
    }
}
