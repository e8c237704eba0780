/*
 * Immutable pair of an optional span style and a paragraph style, compared and hashed by both
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyle {
    public final PlatformSpanStyle spanStyle;
    public final PlatformParagraphStyle paragraphStyle;

    public PlatformTextStyle() {
        // The no-argument form leaves spanStyle null and uses a fresh PlatformParagraphStyle.
        this(null, new PlatformParagraphStyle());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle that = (PlatformTextStyle) other;
        // Nulls are allowed on either side, and Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.paragraphStyle, that.paragraphStyle)
                && Intrinsics.areEqual(this.spanStyle, that.spanStyle);
    }

    @Override
    public final int hashCode() {
        PlatformSpanStyle spanStyle = this.spanStyle;
        // Null fields hash as 0. For example, with no span style and a paragraph hash of 7, the
        // result is 0*31+7 = 7.
        int h = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        PlatformParagraphStyle paragraphStyle = this.paragraphStyle;
        return h + (paragraphStyle != null ? paragraphStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
    }

    public PlatformTextStyle(PlatformSpanStyle spanStyle, PlatformParagraphStyle paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }
}
