/*
 * Two-argument function that asks an alignment rule for a size, with the id choosing between a
 * plain integer result and a packed one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TransformFunction implements Function2 {
    public final int id;
    public final AlignmentRule receiver;

    public TransformFunction(AlignmentRule rule, int i) {
        this.id = i;
        this.receiver = rule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Passes 0 as the first argument together with the given integer and direction.
                return this.receiver.calculateSize(0, (Integer) obj, (Direction) obj2);
            default:
                {
                    PackedSize size = (PackedSize) obj;
                    Direction direction = (Direction) obj2;
                    // Takes the width from the high 32 bits of the packed size, computes the
                    // result, and shifts it back into the high half, leaving the low half zero.
                    long packed = (long) this.receiver.calculateSize(0, (int) (size.packed >> 32), direction) << 32;
                    return new LongValue(packed);
                }
        }
    }
}
