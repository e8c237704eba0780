package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value computed once, on first use, by its initializer: Kotlin's lazy(initializer)
 * (synchronized), under the name this code gives it.
 */
public final class LazyValue<T> implements Lazy<T> {
    private final Lazy<T> delegate;

    public LazyValue(Function0<? extends T> initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
