/*
 * Wraps a ValueSupplier so the delegate runs at most once. The first get calls it under a lock and
 * caches the result, and later calls return the cache. The volatile initialized flag lets those
 * later calls skip the lock, and only the delegate is serialized.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    private static final long serialVersionUID = 0;
    public final ValueSupplier delegate;
    public transient Object lock = new Object();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // The transient lock would be null after deserialization, so a new one is made;
        // initialized reads back as false, so the next get calls the delegate again.
        this.lock = new Object();
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    ValueSupplier valueSupplier = this.delegate;
                    Object obj = valueSupplier.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object obj;
        // For example, after a get that returned 5 this prints Suppliers.memoize(<supplier that
        // returned 5>); before any get it prints the delegate.
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        } else {
            obj = this.delegate;
        }
        return sb.append(obj).append(")").toString();
    }
}
