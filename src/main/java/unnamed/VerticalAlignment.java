/*
 * Places content of a given size along an axis. It is centered when it cannot fit inside the
 * margins; otherwise it is positioned by the alignment bias and kept within the margins.
 */
package unnamed;

public final class VerticalAlignment
implements AlignmentRule {
    public final AlignmentBias alignment;
    public final int margin;

    public VerticalAlignment(AlignmentBias alignment, int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int alignOffset(LongSupplier longSupplier, long size, int contentSize) {
        // Only the low 32 bits of size are used as the available extent.
        int available = (int)(size & 0xFFFFFFFFL);
        int margin = this.margin;
        // Content does not fit between both margins: center it
        if (contentSize >= available - margin * 2) {
            // Example: with available 100, margin 10 and content 90, 90 >= 80, so the offset is
            // round(10 / 2) = 5.
            return Math.round((available - contentSize) / 2.0f * 1.0f);
        }
        // Otherwise, the biased offset is clamped to [margin, available − margin − content]; for
        // content 50 that range is [10, 40].
        return MathUtils.coerceIn(this.alignment.align(contentSize, available), margin, available - margin - contentSize);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VerticalAlignment)) {
            return false;
        }
        VerticalAlignment verticalAlignment = (VerticalAlignment)object;
        if (!this.alignment.equals(verticalAlignment.alignment)) {
            return false;
        }
        return this.margin == verticalAlignment.margin;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + Float.hashCode(this.alignment.bias) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Vertical(alignment=");
        stringBuilder.append(this.alignment);
        stringBuilder.append(", margin=");
        return ExceptionsKt.finishWith(stringBuilder, this.margin, ')');
    }
}
