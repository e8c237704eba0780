/*
 * Value holder for one Android autofill type number. Equality, hash and text form all come from
 * that single int, so two instances with the same number act as the same key.
 */
package unnamed;

/**
 * Content data type wrapping an Android autofill type number.
 */
public final class AndroidAutofillType {
    public final int androidAutofillType;

    public AndroidAutofillType(int androidAutofillType) {
        this.androidAutofillType = androidAutofillType;
    }

    @Override
    public final boolean equals(Object o) {
        // Any other type, and null, fails the instanceof test and compares unequal.
        if (o instanceof AndroidAutofillType) {
            int other = ((AndroidAutofillType) o).androidAutofillType;
            if (this.androidAutofillType == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(androidAutofillType);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=" + androidAutofillType + ")";
    }
}
