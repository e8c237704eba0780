/*
 * Wraps Member.isSynthetic as a one-argument function reference, reporting its name, owner class
 * and JVM signature. A shared instance is built with arity 1.
 */
package unnamed;

import java.lang.reflect.Member;
import kotlin.jvm.functions.Function1;

public final class SyntheticMemberCheck extends FunctionReferenceBase implements Function1 {

    public static final SyntheticMemberCheck instance = new SyntheticMemberCheck(1);

    public SyntheticMemberCheck(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final KClassRef getOwner() {
        return Reflection.factory.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Member, or a ClassCastException is thrown. The boolean result is
        // boxed on return.
        return ((Member) p1).isSynthetic();
    }
}
