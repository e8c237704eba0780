/*
 * A zero-argument lambda whose body is chosen by switchIndex and whose receiver and arguments are
 * captured in the constructor. Case 0 binds content on a ViewHost. Every other index resolves a
 * type on a declaration and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScopedLambda extends LambdaBase implements Function0 {
    /**
     * Case 0 runs bindContent; any other value runs the type-resolution branch.
     */
    public final int switchIndex;
    public final Object receiver;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final Object argument4;

    public ScopedLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(0);
        this.switchIndex = i;
        this.receiver = obj;
        this.argument1 = obj2;
        this.argument2 = obj3;
        this.argument3 = obj4;
        this.argument4 = obj5;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                ((ViewHost) this.receiver).bindContent((Function0) this.argument1, (WindowFlags) this.argument2, (String) this.argument3, (ContentDirection) this.argument4);
                return VoidResult.INSTANCE;
            default:
                CompositeHelper compositeHelper = (CompositeHelper) this.receiver;
                ItemModel declaration = (ItemModel) compositeHelper.target;
                TypeParameterInfo unboxedType = (TypeParameterInfo) this.argument1;
                TypeDetails data = (TypeDetails) this.argument2;
                // The return type may be null, and in that case null is passed on as its value.
                ReturnTypeInfo returnType = ((CallableInfo) this.argument3).getReturnType();
                // The data is copied twice: first with the return type's value under mask 31, then
                // with the resolved variance under mask 59. The second copy is what resolveType
                // receives.
                return declaration.resolveType(unboxedType, TypeDetails.copyWithDefaults$default(TypeDetails.copyWithDefaults$default(data, 0, false, null, returnType != null ? returnType.getValue() : null, 31), 0, ((TypeVariance) this.argument4).resolve(), null, null, 59));
        }
    }
}
