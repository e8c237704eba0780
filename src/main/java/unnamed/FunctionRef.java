/*
 * Holds a reference to a callable as an immutable, serializable value. It stores the owner class,
 * bound receiver, name, signature, arity and flag bits. equals compares all seven fields and
 * hashCode mixes the same ones, so equal references hash alike. toString hands the whole object to
 * a shared renderer.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.CallableReference;

public class FunctionRef implements ArityFunction, Serializable {
    public final int arity;
    public final Object receiver;
    public final int flags;
    public final String name;
    public final Class ownerClass;
    public final String signature;
    public final boolean isTopLevel;

    public FunctionRef(int arity, int flags, Class ownerClass, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        // Example: flags 5 gives isTopLevel true and a stored flags value of 2.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // The lowest bit of flags is kept as isTopLevel; the rest is stored shifted.
        this.flags = flags >> 1;
    }

    /**
     * An unbound reference: supplies CallableReference.NO_RECEIVER as the receiver. Note that the
     * full constructor takes flags before ownerClass.
     */
    public FunctionRef(int arity, Class ownerClass, String name, String signature, int flags) {
        this(arity, flags, ownerClass, CallableReference.NO_RECEIVER, name, signature);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    /**
     * A null receiver counts as 0, and the boolean adds 1231 or 1237, the values Boolean.hashCode
     * uses. Any field added to or dropped from equals must change here too.
     */
    @Override
    public final int hashCode() {
        return (((((FragmentEffectUtils.combineStringHash(FragmentEffectUtils.combineStringHash(((this.ownerClass.hashCode() + ((this.receiver == null ? 0 : this.receiver.hashCode()) * 31)) * 31), 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags);
    }

    @Override
    public final String toString() {
        return ReflectionSupport.factory.renderLambdaToString(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FunctionRef) {
                FunctionRef functionRef = (FunctionRef) obj;
                // Only the receiver goes through Checks.areEqual. ownerClass, name and signature
                // are dereferenced directly, so they must not be null.
                return this.isTopLevel == functionRef.isTopLevel && this.arity == functionRef.arity && this.flags == functionRef.flags && Checks.areEqual(this.receiver, functionRef.receiver) && this.ownerClass.equals(functionRef.ownerClass) && this.name.equals(functionRef.name) && this.signature.equals(functionRef.signature);
            }
            return false;
        }
        return true;
    }
}
