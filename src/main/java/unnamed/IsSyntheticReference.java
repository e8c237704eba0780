/*
 * Function object that takes a java.lang.reflect.Member and returns whether it is synthetic,
 * shared through INSTANCE with arity 1. The owner, name and signature methods describe it as a
 * reference to Member.isSynthetic.
 */
package unnamed;

import java.lang.reflect.Member;
import kotlin.jvm.functions.Function1;

public final class IsSyntheticReference extends CallableReferenceBase implements Function1 {

    public static final IsSyntheticReference INSTANCE = new IsSyntheticReference(1);

    public IsSyntheticReference(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object object) {
        Member member = (Member) object;
        return member.isSynthetic();
    }

    // ----- Reflection metadata -----

    @Override
    public KClassRef getOwner() {
        return ReflectionSupport.factory.classReference(Member.class);
    }

    @Override
    public String getName() {
        return "isSynthetic";
    }

    @Override
    public String getSignature() {
        // In the JVM descriptor, "()Z" means no arguments and a boolean result.
        return "isSynthetic()Z";
    }
}
