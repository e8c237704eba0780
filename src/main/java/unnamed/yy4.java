package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** The name this code gives kotlin.jvm.internal.FunctionReferenceImpl (a compiled function reference). */
public abstract class yy4 extends FunctionReferenceImpl {
    public yy4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A bound reference: receiver is the object whose member is referenced. */
    public yy4(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
