/*
 * Wraps a result that is either a plain success value or a FailureResult carrying an exception,
 * and routes equality, hashing and text through the wrapped value.
 */
package unnamed;

import java.io.Serializable;

public final class ResultBox implements Serializable {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw wrapped value, not a ResultBox; any value that is not a FailureResult, null
     * included, yields null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof FailureResult) {
            return ((FailureResult) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ResultBox) && BindingErrors.areEqual(this.value, ((ResultBox) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof FailureResult) {
            return obj.toString();
        }
        // Successes print as Success(value), for example Success(42); failures print through their
        // own toString.
        return "Success(" + obj + ')';
    }
}
