package unnamed;

import kotlin.jvm.functions.Function1;

import tv.quasalia.service.KtApiError;
import tv.quasalia.service.KtApiSuccess;

/**
 * DelayedLifecycleObserver's filters and maps of its sourceData (LiveDataApi's successData and
 * errorData in R8 form): kinds 25/26 pass a KtApiSuccess on as its data (visibleData), kinds 27/28
 * pass a KtApiError on as itself (statusData).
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
                return value instanceof KtApiSuccess;
            case 26:
                return ((KtApiSuccess) value).getData();
            case 27:
                return value instanceof KtApiError;
            default:
                return value;
        }
    }
}
