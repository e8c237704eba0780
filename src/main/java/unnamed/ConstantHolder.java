/*
 * Holds a fixed, non-null value given with an int to LoadParams, and returns that value from
 * getValue.
 */
package unnamed;

public final class ConstantHolder extends LoadParams {
    public final Object value;

    public ConstantHolder(Object obj, int i) {
        super(i);
        obj.getClass();
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
