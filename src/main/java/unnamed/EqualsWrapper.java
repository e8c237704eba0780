/*
 * Wraps a ValueHolder so that equality and hashing delegate to it. A null value makes equals and
 * hashCode throw NullPointerException.
 */
package unnamed;

public final class EqualsWrapper {

    public final ValueHolder value;

    public EqualsWrapper(ValueHolder valueHolder) {
        this.value = valueHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualsWrapper)) {
            return false;
        }
        return this.value.equals(((EqualsWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
