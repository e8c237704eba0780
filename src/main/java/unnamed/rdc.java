/*
 * Key object wrapping a ThreadLocal. Two keys are equal when their ThreadLocals are equal, which
 * for a plain ThreadLocal means the same instance, and the hash comes from that ThreadLocal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class rdc implements va2 {
    public final ThreadLocal a;

    public rdc(ThreadLocal threadLocal) {
        this.a = threadLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof rdc)) {
            return false;
        }
        rdc other = (rdc) obj;
        if (Intrinsics.areEqual(this.a, other.a)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the key was constructed with null.
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.a + ")";
    }
}
