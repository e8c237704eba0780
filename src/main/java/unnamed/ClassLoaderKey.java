/*
 * Identifies a class loader without keeping it alive. The loader is held weakly, and its identity
 * hash is captured at construction, so the hash stays stable after the loader is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {

    public final WeakReference loaderRef;

    public final int identityHash;

    public ClassLoaderKey(ClassLoader classLoader) {
        this.loaderRef = new WeakReference(classLoader);
        this.identityHash = System.identityHashCode(classLoader);
    }

    @Override
    public final boolean equals(Object obj) {
        // Keys are equal when they refer to the same loader instance; once both loaders are
        // collected, both references return null and the keys compare equal.
        return (obj instanceof ClassLoaderKey) && this.loaderRef.get() == ((ClassLoaderKey) obj).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }

    @Override
    public final String toString() {
        ClassLoader classLoader = (ClassLoader) this.loaderRef.get();
        return (classLoader == null || classLoader.toString() == null) ? "<null>" : classLoader.toString();
    }
}
