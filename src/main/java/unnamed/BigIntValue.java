package unnamed;

/**
 * R8-merged abstract value base (the field elements, such as Secp256FieldElement, extend it).
 * Only what the compiled files in the build call: AppUtils.combineWith chains copy() and plus().
 * The field-element members (add, multiply, invert, ...) come with Secp256FieldElement.
 */
public abstract class BigIntValue {
    public abstract BigIntValue copy();

    public abstract BigIntValue plus(BigIntValue other);
}
