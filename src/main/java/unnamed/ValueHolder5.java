/*
 * Serializable base exposing an abstract value and an enabled flag.
 */
package unnamed;

import java.io.Serializable;

public abstract class ValueHolder5 implements Serializable {
    private static final long serialVersionUID = 0;

    public abstract Object getValue();

    public abstract boolean isEnabled();
}
