/*
 * Base for values that write themselves through a DerWriter visitor and compare by content. equals
 * accepts any BaseValue, converts it with asValue and defers to matches, so subclasses must keep
 * hashCode consistent with matches.
 */
package unnamed;

public abstract class AbstractValue extends BaseValue {
    public AbstractValue resolve() {
        return this;
    }

    public abstract int kind();

    public abstract void visit(DerWriter asn1Encoder);

    public abstract boolean matches(AbstractValue value);

    @Override
    public abstract int hashCode();

    @Override
    public final AbstractValue asValue() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return obj instanceof BaseValue && this.matches(((BaseValue)obj).asValue());
        }
    }
}
