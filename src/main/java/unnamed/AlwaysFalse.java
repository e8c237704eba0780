/*
 * Implements Task2 so that isActive reports false on every call.
 */
package unnamed;

public final class AlwaysFalse
implements Task2 {
    @Override
    public final boolean isActive() {
        return false;
    }
}
