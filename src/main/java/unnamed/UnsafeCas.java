/*
 * Compare-and-swaps an object field, retrying only while failures leave the field equal to
 * expected.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean casObjectOrRetry(Unsafe unsafe, n2 target, long offset, l2 expected, l2 update) {
        while (!unsafe.compareAndSwapObject(target, offset, expected, update)) {
            // A field holding anything other than expected ends the attempt with false.
            if (unsafe.getObject(target, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
