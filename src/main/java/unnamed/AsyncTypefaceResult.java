/*
 * Wraps a single result object. Two wrappers are equal when Equality.areEqual holds for their
 * results, and the hash is the wrapped object's hash, or 0 when it is null.
 */
package unnamed;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof AsyncTypefaceResult) && Equality.areEqual(this.result, ((AsyncTypefaceResult) other).result);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ')';
    }
}
