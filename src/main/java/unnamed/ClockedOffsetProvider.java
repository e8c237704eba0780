/*
 * Returns the supplier's position plus the rounded clock reading plus source's alignment of j2 for
 * the given text direction. Each call stores the reading it used in lastValue, which starts at 0,
 * so an unspecified reading reuses the previous one.
 */
package unnamed;

public final class ClockedOffsetProvider implements PositionProvider {
    public long lastValue;
    public final PositionAligner source;
    public final OffsetSource clock;

    public ClockedOffsetProvider(PositionAligner positionAligner, OffsetSource offsetSource) {
        this.source = positionAligner;
        this.clock = offsetSource;
        this.lastValue = 0L;
    }

    @Override
    public final long calculatePosition(LongSupplier longSupplier, long j, TextDirection textDirection, long j2) {
        long id = this.clock.current();
        // an unspecified value falls back to the last known one
        if ((id & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            long j3 = this.lastValue;
            id = j3;
        }
        this.lastValue = id;
        long aligned = this.source.align(j2, 0L, textDirection);
        long anchored = LongValue.plus(longSupplier.position(), BigIntValue.round(id));
        return LongValue.plus(anchored, aligned);
    }
}
