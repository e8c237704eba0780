package unnamed;

/**
 * A bound function reference (kotlin FunctionReferenceImpl with its receiver), as DispatchingFunction
 * and TextEditFinishFunction extend it: (arity, flags, owner, receiver, name, signature).
 */
public abstract class BoundFunctionReference extends yy4 {
    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
