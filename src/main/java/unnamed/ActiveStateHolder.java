/*
 * Holds one e59 value fixed at construction and returns it from a(), while isActive() always
 * returns false.
 */
package unnamed;

public final class ActiveStateHolder implements kt5 {
    public final e59 state;

    public ActiveStateHolder(e59 state) {
        this.state = state;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final e59 a() {
        return this.state;
    }
}
