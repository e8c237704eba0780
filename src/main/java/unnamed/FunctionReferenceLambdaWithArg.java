package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bound references to one-argument methods (R8's merge of the composables' `receiver::method`
 * references; the constructor is FunctionReferenceImpl's with the kind last): 27 the footprint list's
 * fan button, 28 a footprint row's tap.
 */
public final class FunctionReferenceLambdaWithArg extends BoundFunctionReference implements Function1 {
    public final int kind;

    public FunctionReferenceLambdaWithArg(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 27:
                ((GroupchatController) this.receiver).onFanButtonClick((FootprintItemUiState) arg);
                break;
            default:
                ((GroupchatController) this.receiver).onFootprintItemClick((FootprintItemUiState) arg);
                break;
        }
        return Unit.INSTANCE;
    }
}
