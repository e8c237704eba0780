/*
 * A BaseKey that carries a single immutable int value.
 */
package unnamed;

public final class IntKey extends BaseKey {

    public final int value;

    public IntKey(int i) {
        this.value = i;
    }
}
