package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class IteratorFunctionReference extends ReflectiveFunctionReference implements Function1 {
    /**
     * Shared instance referring to SourceCollection.iterator.
     */
    public static final IteratorFunctionReference ITERATOR = new IteratorFunctionReference(1, SourceCollection.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override
    public final Object invoke(Object p0) {
        SourceCollection Composer = (SourceCollection) p0;
        // A null argument throws NullPointerException.
        Composer.getClass();
        return Composer.iterator();
    }

    public IteratorFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
