/*
 * Exposes one number both as an int and as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public interface BigNumberProvider {
    public abstract int intValue();

    public abstract BigInteger bigIntegerValue();
}
