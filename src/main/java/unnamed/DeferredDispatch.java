/*
 * Carries a code and a value. deliver completes the inherited CasTarget with that value.
 */
package unnamed;

public final class DeferredDispatch extends CasTarget {

    public final int code;
    public final Object value;

    public DeferredDispatch(int code, Object value) {
        super();
        this.code = code;
        this.value = value;
    }

    public final void deliver() {
        super.complete(this.value);
    }
}
