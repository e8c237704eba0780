package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bound references to two-argument methods (R8's merge of the composables' `receiver::method`
 * references; the constructor is FunctionReferenceImpl's with the kind last): 2 the broadcast finish
 * screen's viewer selection toggle (user id, selected).
 */
public final class FunctionReferenceLambdaWithTwoArgs extends BoundFunctionReference implements Function2 {
    public final int kind;

    public FunctionReferenceLambdaWithTwoArgs(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((BroadcastFinishedViewModel) this.receiver).onToggleSelected(((Number) first).longValue(), (Boolean) second);
        return Unit.INSTANCE;
    }
}
