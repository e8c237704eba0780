/*
 * Singleton instance b that puts nothing into the MessageDigest and prints as EmptySignature.
 */
package unnamed;

import java.security.MessageDigest;

public final class fo3 implements ef6 {
    public static final fo3 b = new fo3();

    @Override
    public final void b(MessageDigest digest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
