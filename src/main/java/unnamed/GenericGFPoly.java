/*
 * Represents a polynomial over a field whose addition is XOR, stored highest degree first, with
 * addition, scalar and polynomial products, monomial shifts, evaluation and printing. Element
 * products come from GaloisField.multiply, and printing uses its logTable. Every result goes
 * through the constructor, which strips leading zeros, so the first coefficient is nonzero except
 * in the zero polynomial {0}; isZero and getDegree depend on that. Binary operations require both
 * operands to share one field.
 */
package unnamed;

/** Polynomial whose coefficients are elements of a {@link GaloisField}, highest degree first. */
public final class GenericGFPoly {
    /**
     * Index 0 holds the highest-degree coefficient. The array may be the caller's own array, not a
     * copy.
     */
    public final int[] coefficients;

    public final GaloisField field;

    /**
     * Empty arrays are rejected and leading zeros are dropped, so {0, 0, 5, 3} becomes {5, 3} and
     * {0, 0, 0} becomes {0}.
     */
    public GenericGFPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            CollectionsThrower.throwInvalid();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
                return;
            }
            this.coefficients = new int[(coefficientsLength - firstNonZero)];
            System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
        } else {
            this.coefficients = coefficients;
        }
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            ConfigurableDispatcher.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // Adding zero returns the other operand object itself rather than a new polynomial.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        // For {1, 2, 3} plus {4, 5}, lengthDiff is 1 and the result is {1, 2^4, 3^5} = {1, 6, 6}.
        // Equal-length inputs can cancel leading terms, which the constructor then strips.
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        return new GenericGFPoly(field, sumDiff);
    }

    /**
     * Uses Horner's rule for general points, so {c0, c1, c2} yields (c0*a ^ c1)*a ^ c2 with field
     * products. The points 0 and 1 take shortcuts because no multiplication is needed there.
     */
    public final int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            // At 1 the value is the sum (XOR) of all coefficients
            int result = 0;
            for (int coefficient : coefficients) {
                GaloisField unused = GaloisField.QR_CODE_FIELD;
                result ^= coefficient;
            }
            return result;
        }
        int result = coefficients[0];
        int size = coefficients.length;
        for (int i = 1; i < size; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    /**
     * Degree counts from the low end, so degree 0 reads the last element. A degree above
     * getDegree() gives a negative index and throws ArrayIndexOutOfBoundsException.
     */
    public final int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public final int getDegree() {
        return coefficients.length - 1;
    }

    public final boolean isZero() {
        return coefficients[0] == 0;
    }

    public final GenericGFPoly multiply(int scalar) {
        // Zero returns the field's shared zero polynomial and one returns this object, so neither
        // case allocates.
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericGFPoly(field, product);
    }

    /**
     * Multiplies by convolution: coefficient i of this and coefficient j of other add (XOR) into
     * slot i+j, giving aLength+bLength-1 terms. For {1, 1} times {1, 1}, slot 1 gets 1^1 = 0, so
     * x+1 squared yields x^2+1.
     */
    public final GenericGFPoly multiply(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            ConfigurableDispatcher.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] ^= field.multiply(aCoeff, bCoefficients[j]);
            }
        }
        return new GenericGFPoly(field, product);
    }

    /**
     * Scales by coefficient and multiplies by x^degree. The trailing degree slots stay zero from
     * array initialization, so {2, 3} with degree 2 yields {2c, 3c, 0, 0}. A negative degree is
     * rejected.
     */
    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            CollectionsThrower.throwInvalid();
            return null;
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(field, product);
    }

    @Override
    public final String toString() {
        // Writes terms from the highest degree down and skips zero coefficients. Each coefficient
        // is shown as a power of a through logTable, and a coefficient of 1 is left out except on
        // the constant term. For {1, 0, c} where logTable[c] is 3, the text is x^2 + a^3.
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        CollectionsThrower.throwInvalid();
                        return null;
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
