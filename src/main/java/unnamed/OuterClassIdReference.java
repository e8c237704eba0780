/*
 * Function reference to ClassIdOwner.getOuterClassId: name, owner and signature describe the
 * target, and invoke casts its argument to ClassIdOwner and returns that call's result. A null
 * argument throws at getClass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OuterClassIdReference extends MethodRef implements Function1 {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

    public OuterClassIdReference(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final KClassRef getOwner() {
        return ReflectionAccess.factory.kotlinClassOf(ClassIdOwner.class);
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final Object invoke(Object obj) {
        ClassIdOwner p0 = (ClassIdOwner) obj;
        p0.getClass();
        return p0.getOuterClassId();
    }
}
