/*
 * Indexed item that carries the Throwable behind a failed load.
 */
package unnamed;

public final class FailureState extends IndexedItem {
    public final Throwable cause;

    public FailureState(Throwable cause, int index) {
        super(index);
        this.cause = cause;
    }
}
