/*
 * Kotlin one-argument function object whose invoke builds a FieldElement from a reflected Field.
 * The owner, name and signature it reports describe that constructor for Kotlin reflection.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;

// Constructor reference to FieldElement(Field).
public final class FieldElementConstructorReference extends FunctionBase implements Function1 {
    /**
     * Shared instance with arity 1, matching the single Field parameter.
     */
    public static final FieldElementConstructorReference INSTANCE = new FieldElementConstructorReference(1);

    @Override
    public final KClassRef getOwner() {
        return Reflection.factory.getOrCreateKotlinClass(FieldElement.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Field;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object p) {
        // Any argument that is not a Field fails this cast with ClassCastException.
        Field field = (Field) p;
        return new FieldElement(field);
    }

    public FieldElementConstructorReference(int i) {
        super(i);
    }
}
