/*
 * Every SingletonKey equals every other and hashes like Size2.EMPTY, so all instances act as one
 * key; resolving a value ignores its argument and returns Size2.EMPTY.
 */
package unnamed;

public final class SingletonKey implements ValueResolver2 {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SingletonKey && Size2.EMPTY.equals(Size2.EMPTY)) {
              return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Size2.EMPTY.hashCode();
    }

    @Override
    public final Object resolveValue(BitmapLoadContinuation resourceId) {
        return Size2.EMPTY;
    }
}
