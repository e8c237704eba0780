/*
 * A one-argument function that applies a given AnnotationScope to the captured target. Mode 0
 * calls apply with 4, and any other mode calls applyAll with 15. getClass() on the scope throws
 * NullPointerException on a null argument before either call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformLambda extends LambdaBase implements Function1 {
    public final AnnotationOwner target;
    public final int mode;

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0: {
                AnnotationScope scope = (AnnotationScope) p0;
                scope.getClass();
                return scope.apply(target, 4);
            }
            default: {
                AnnotationScope scope = (AnnotationScope) p0;
                scope.getClass();
                return scope.applyAll(target, 15);
            }
        }
    }

    public TransformLambda(AnnotationOwner target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }
}
