/*
 * A two-argument function whose kind selects how the first argument is fed to the transform at
 * position 0. The second argument is cast but not read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IndexedOperationLambda implements Function2 {
    public final int kind;
    public final IndexTransform transform;

    public IndexedOperationLambda(IndexTransform indexTransform, int i) {
        this.kind = i;
        this.transform = indexTransform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                int intValue = (Integer) obj;
                DirectionValue direction = (DirectionValue) obj2;
                // Kind 0 passes the boxed int straight through and returns the transform's result.
                return this.transform.apply(0, intValue);
            }
            default: {
                PackedSize packedSize = (PackedSize) obj;
                DirectionValue direction = (DirectionValue) obj2;
                // Only the low 32 bits of packed are passed: 0x0000000500000003 gives 3. The
                // result is masked to an unsigned 32-bit value, so -1 becomes 4294967295.
                long j = this.transform.apply(0, (int) (packedSize.packed & 0xffffffffL)) & 0xffffffffL;
                return new LongValue(j);
            }
        }
    }
}
