/*
 * Function reference object that, when invoked with a Class, returns its component type, which is
 * the element class for an array class and null otherwise; a null argument fails at getClass with
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComponentTypeGetter extends yy4 implements Function1 {
    public static final ComponentTypeGetter componentTypeReference = new ComponentTypeGetter(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    @Override
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        cls.getClass();
        return cls.getComponentType();
    }

    public ComponentTypeGetter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
