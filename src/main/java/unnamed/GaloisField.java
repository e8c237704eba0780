/*
 * Arithmetic in a finite field of size elements, built from a primitive polynomial given as an
 * int. The constructor fills expTable with successive powers of 2 and logTable as its inverse.
 * This lets multiply and inverse work as table lookups. Each instance also holds shared zero and
 * one polynomials.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD;
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final GenericGFPoly one;
    public final int primitive;
    public final int size;
    public final GenericGFPoly zero;

    static {
        new GaloisField(4201, 4096, 1);
        new GaloisField(1033, 1024, 1);
        new GaloisField(67, 64, 1);
        new GaloisField(19, 16, 1);
        QR_CODE_FIELD = new GaloisField(285, 256, 0);
        new GaloisField(301, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;
        // Each step doubles value and reduces it once it reaches size. With primitive 285 and size
        // 256, value 128 doubles to 256, and (256 ^ 285) & 255 gives 29, so expTable[8] is 29.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = value;
            value <<= 1;
            if (value >= size) {
                value = (value ^ primitive) & size - 1;
            }
        }
        // Stops before size - 1 so that logTable[1] stays 0 when the powers cycle back to 1. Zero
        // inputs are handled before any lookup, so logTable[0] is not relied on.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        this.one = new GenericGFPoly(this, new int[]{1});
    }

    public final GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree >= 0) {
            if (coefficient == 0) {
                return this.zero;
            }
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GenericGFPoly(this, coefficients);
        }
        ArgumentChecks.fail();
        return null;
    }

    public final int inverse(int value) {
        if (value != 0) {
            // Uses a^(size-1) = 1, so the inverse is the power size - 1 - log(a). For value 1, log
            // is 0 and the result is expTable[size - 1].
            return this.expTable[this.size - this.logTable[value] - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int first, int second) {
        if (first != 0) {
            if (second == 0) {
                return 0;
            }
            int[] expTable = this.expTable;
            int[] logTable = this.logTable;
            int size = this.size;
            // Adds logs modulo size - 1. In GF(256), 2 times 2 gives log 1 + 1 = 2, and
            // expTable[2] is 4.
            return expTable[(logTable[first] + logTable[second]) % (size - 1)];
        }
        return 0;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
    }
}
