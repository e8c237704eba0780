package unnamed;

/**
 * Mutable holder. The no-argument constructor leaves value null.
 */
public final class ValueHolder3 implements PropertyDelegate {
    public Object value;

    public ValueHolder3(Object value) {
        this.value = value;
    }

    public ValueHolder3() {
    }
}
