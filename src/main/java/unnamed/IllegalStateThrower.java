/*
 * Holds one helper that throws IllegalStateException with the given message.
 */
package unnamed;

public abstract class IllegalStateThrower {
    public static final void fail(String str) {
        throw new IllegalStateException(str);
    }
}
