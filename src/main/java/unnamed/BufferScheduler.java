/*
 * Decides whether an item with a packed size fits in the remaining space, and if not, whether it
 * fits after one wrap to a fresh run whose high half is the maximum width from the stored
 * constraints and whose low half shrinks by offsetY and the spacing. On a wrap the item's high
 * half also shrinks by offsetX.
 */
package unnamed;

public final class BufferScheduler
{
    public final int maxCount;
    public final BufferConfig config;
    public final long constraints;
    public final int offsetX;
    public final int offsetY;
    
    public BufferScheduler(final int maxCount, final BufferConfig config, final long constraints, final int offsetX, final int offsetY) {
        this.maxCount = maxCount;
        this.config = config;
        this.constraints = constraints;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    public final Defaults2 resolveSegment(final QuirkSettings settings, final boolean reversed, final int itemIndex, final int lineIndex, final int offset, final int spacing) {
        if (settings.fits) {
            final BufferConfig config = this.config;
            config.getClass();
        }
        return null;
    }
    
    // Sizes are packed into a long: the high 32 bits hold one int, the low 32 bits the other.
    public final QuirkSettings scheduleSegment(final boolean reversed, final int itemCount, final long remaining, final IntPair itemSize, final int lineIndex, final int lineOffset, final int spacing, final boolean wrapped, final boolean last) {
        final int nextOffset = lineOffset + spacing;
        if (itemSize == null) {
            return new QuirkSettings(true, true);
        }
        final long size = itemSize.packed;
        final BufferConfig config = this.config;
        config.getClass();
        if (lineIndex < Integer.MAX_VALUE) {
            if ((int)(remaining & 0xFFFFFFFFL) - (int)(size & 0xFFFFFFFFL) >= 0) {
                // The first item (itemCount 0) is accepted on the low-half check alone; later
                // items also need itemCount below maxCount and enough room in the high half.
                if (itemCount == 0 || (itemCount < this.maxCount && (int)(remaining >> 32) - (int)(size >> 32) >= 0)) {
                    Math.max(spacing, (int)(size & 0xFFFFFFFFL));
                    return new QuirkSettings(false, false);
                }
                if (wrapped) {
                    return new QuirkSettings(true, true);
                }
                final long nextRemaining = IntPair.pack(ConstraintUtils.maxWidth(this.constraints), (int)(remaining & 0xFFFFFFFFL) - this.offsetY - spacing);
                final long nextSize = IntPair.pack((int)(size >> 32) - this.offsetX, (int)(size & 0xFFFFFFFFL));
                // Wrapping happens at most once, since the nested call gets itemCount 0 and
                // wrapped true. Example: remaining (100, 50), size (120, 30), itemCount 2, offsetY
                // 0, spacing 8: the high half fails, the nested low half 42 still holds 30, so
                // this returns QuirkSettings(true, false).
                final QuirkSettings next = this.scheduleSegment(reversed, 0, nextRemaining, new IntPair(nextSize), lineIndex + 1, nextOffset, 0, true, false);
                return new QuirkSettings(true, next.fits);
            }
        }
        return new QuirkSettings(true, true);
    }
}
