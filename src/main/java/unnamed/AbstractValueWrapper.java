/*
 * Abstract base that hands its wrapped value unchanged to ValueHolder2's constructor.
 */
package unnamed;

public abstract class AbstractValueWrapper extends ValueHolder2 {
    public AbstractValueWrapper(Object value) {
        super(value);
    }
}
