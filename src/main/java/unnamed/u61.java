/*
 * Wraps a Field or a Method so it can be invoked reflectively with an argument array. e records
 * the source: the Field constructor sets it to 0 and the Method constructors set it to 1, and c()
 * uses it to choose between its own branch and z61's. f means something different for each source:
 * for a field it comes from isNonNull and makes c() reject a null value, and for a method it is
 * true for a void return type. call() runs c() on the arguments before writing to the field,
 * passing a receiver only when c is non-null.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;
import kotlin.Unit;

public abstract class u61 extends z61 {
    public int e;
    public final boolean f;

    public u61(Field field, boolean isNonNull, boolean isBound) {
        super(field, void.class, isBound ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
        e = 0;
        this.f = isNonNull;
    }

    @Override
    public void c(Object[] args) {
        switch (e) {
            case 0:
                jsd.s(this, args);
                if (f && l20.t0(args) == null) {
                    os7.m("null is not allowed as a value for this property.");
                }
                return;
            default:
                super.c(args);
                return;
        }
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        c(args);
        ((Field) a).set(this.c != null ? l20.i0(args) : null, l20.t0(args));
        return Unit.INSTANCE;
    }

    public Object e(Object obj, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = ((Method) a).invoke(obj, Arrays.copyOf(args, args.length));
        // For void methods, Unit.INSTANCE is returned instead of invoke's null result.
        if (f) {
            return Unit.INSTANCE;
        }
        return result;
    }

    public u61(Method method, boolean isBound, Type[] types) {
        super(method, method.getGenericReturnType(), isBound ? method.getDeclaringClass() : null, types);
        e = 1;
        f = method.getGenericReturnType().equals(void.class);
    }

    // Bit 2 of the mask means the bound flag is derived from whether the method is static.
    public u61(Method method, boolean isBound, int mask) {
        this(method, (mask & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : isBound, method.getGenericParameterTypes());
    }
}
