package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * DelayedLifecycleObserver's filters and maps of its sourceData: kinds 25/26 pass a SuccessResponse
 * on as its body (visibleData), kinds 27/28 pass an ErrorResponse on as itself (statusData).
 */
public final class IdLambda implements Function1 {
    public final int kind;

    public IdLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 25:
                return value instanceof SuccessResponse;
            case 26:
                return ((SuccessResponse) value).body;
            case 27:
                return value instanceof ErrorResponse;
            default:
                return value;
        }
    }
}
