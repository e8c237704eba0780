/*
 * Function0 that passes the four floats produced by cu1.h, cu1.g, cu1.e and cu1.d from the stored
 * long, in that order, to the listener's accept, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackedRectAction implements Function0 {
    public final ComposableItemContent listener;
    public final long packedValue;

    public PackedRectAction(ComposableItemContent listener, long packedValue) {
        this.listener = listener;
        this.packedValue = packedValue;
    }

    @Override
    public final Object invoke() {
        long packed = this.packedValue;
        this.listener.accept(Float.valueOf(cu1.h(packed)), Float.valueOf(cu1.g(packed)), Float.valueOf(cu1.e(packed)), Float.valueOf(cu1.d(packed)));
        return Unit.INSTANCE;
    }
}
