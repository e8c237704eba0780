/*
 * Wraps a string and delegates equals, hashCode and toString to it, so instances with equal text
 * are equal; a null string makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class TextValue {
    public final String value;

    public TextValue(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextValue) {
            return this.value.equals(((TextValue) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
