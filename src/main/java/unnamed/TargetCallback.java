/*
 * Forwards one value to a TargetHandler. Kind 0 casts it to String and calls handleText, and any
 * other kind casts it to LiveTarget and calls handleTarget; a value of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import tv.quasalia.service.data.LiveTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TargetCallback implements Function1 {
    public final int kind;
    public final TargetHandler handler;

    public TargetCallback(TargetHandler targetHandler, int i) {
        this.kind = i;
        this.handler = targetHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                this.handler.handleText(it);
                return Unit.INSTANCE;
            default:
                LiveTarget it2 = (LiveTarget) obj;
                this.handler.handleTarget(it2);
                return Unit.INSTANCE;
        }
    }
}
