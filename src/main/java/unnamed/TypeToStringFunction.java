/*
 * A singleton Function1 that exposes ActivityHelper.typeToString as a function value. invoke casts
 * its argument to a reflection Type and returns the helper's string, and the constructor only
 * forwards its arguments to yy4.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;

public final class TypeToStringFunction extends yy4 implements Function1 {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, ActivityHelper.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    @Override
    // unnamed.nx4
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        return ActivityHelper.typeToString(type);
    }


    public TypeToStringFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

}
