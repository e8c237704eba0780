/*
 * Builds reflection objects. Five methods return their argument unchanged as a wider type, four
 * build rrc, vo1 or si9 objects, and two produce a function's type name.
 */
package unnamed;

import kotlin.reflect.KClass;
import java.util.List;
import java.util.Objects;

public class TypeFactory2 {
    public kb6 wrapSource(xy4 function) {
        return function;
    }

    public hd6 createParameterizedType(KClass classifier, List arguments) {
        // A null classifier or argument list throws NullPointerException before construction. The
        // third argument starts at 0, and copyWithFlags later ORs 2 into it.
        return new rrc(
                Objects.requireNonNull(classifier),
                Objects.requireNonNull(arguments),
                0);
    }

    public KClass createClassType(Class cls) {
        return new vo1(cls);
    }

    public String typeName(LambdaBase lambdaBase) {
        return functionName(lambdaBase);
    }

    public hd6 copyWithFlags(hd6 type) {
        // The cast requires an rrc; any other hd6 throws ClassCastException.
        rrc reference = (rrc) type;
        db6 classifier = type.h();
        List arguments = type.getArguments();
        // ORing in 2 keeps any bits already in c: 0 gives 2, 1 gives 3, and 2 stays 2.
        return new rrc(classifier, arguments, reference.c | 2);
    }

    public GenericArrayTypeImpl createNamedType(Class cls, String name) {
        return new si9(cls, name);
    }

    public KotlinProperty wrapStar(o4a star) {
        return star;
    }

    public ReadableProperty wrapProjection(q4a property) {
        return property;
    }

    public tb6 wrapBound(EventPropertyRef bound) {
        return bound;
    }

    public lc6 wrapVariance(hl6 variance) {
        return variance;
    }

    public String functionName(ArityFunction function) {
        // Takes the first generic interface, such as
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>, and strips the
        // 21-character prefix to give Function1<java.lang.String, kotlin.Unit>. A class with no
        // interfaces throws at index 0.
        String name = function.getClass().getGenericInterfaces()[0].toString();
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }
}
