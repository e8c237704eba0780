/*
 * Exposes BigInteger zero, one and two as interface constants. The initialized field makes
 * initialize run when the interface's fields are set up, and initialize returns true.
 */
package unnamed;

import java.math.BigInteger;

public interface BigIntegerConstants {
    BigInteger ZERO = BigInteger.valueOf(0L);
    BigInteger ONE = BigInteger.valueOf(1L);
    BigInteger TWO = BigInteger.valueOf(2L);
    boolean initialized = initialize();

    static boolean initialize() {
        BigInteger.valueOf(3L);
        BigInteger.valueOf(4L);
        BigInteger.valueOf(8L);
        return true;
    }
}
