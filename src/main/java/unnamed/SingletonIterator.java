package unnamed;

/**
 * Yields its value exactly once. The value may be null.
 */
public final class SingletonIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        // Any call after the single value goes to Dispatcher.throwNoSuchElement.
        Dispatcher.throwNoSuchElement();
        return null;
    }
}
