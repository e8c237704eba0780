/*
 * Compose callback that takes a PackedSize and writes one 32-bit half of its packed long into a
 * MutableIntState. The mode fixed at construction picks the half: modes 1 to 3 take the low word,
 * and mode 0, modes 4 to 6 and any other value take the high word.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChunkedLongCallback implements Function1 {

    public final int mode;

    public final MutableIntState target;

    public ChunkedLongCallback(MutableIntState chunkedLongTarget, int i) {
        this.mode = i;
        this.target = chunkedLongTarget;
    }

    // Passes either the high or the low 32 bits of the packed value to the target
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableIntState chunkedLongTarget = this.target;
        PackedSize packedSize = (PackedSize) obj;
        switch (i) {
            case 0:
                // The arithmetic shift keeps the sign of the high word, so a packed value of
                // 0x0000000A00000014 stores 10.
                chunkedLongTarget.setValue((int) (packedSize.packed >> 32));
                return unit;
            case 1:
                // Masking and then casting gives the low word as a signed int, so the same value
                // stores 20 and a low word of 0xFFFFFFFF stores -1.
                chunkedLongTarget.setValue((int) (packedSize.packed & 0xffffffffL));
                return unit;
            case 2:
                chunkedLongTarget.setValue((int) (packedSize.packed & 0xffffffffL));
                return unit;
            case 3:
                chunkedLongTarget.setValue((int) (packedSize.packed & 0xffffffffL));
                return unit;
            case 4:
                chunkedLongTarget.setValue((int) (packedSize.packed >> 32));
                return unit;
            case 5:
                chunkedLongTarget.setValue((int) (packedSize.packed >> 32));
                return unit;
            case 6:
                chunkedLongTarget.setValue((int) (packedSize.packed >> 32));
                return unit;
            default:
                chunkedLongTarget.setValue((int) (packedSize.packed >> 32));
                return unit;
        }
    }
}
