/*
 * Immutable holder of an error, a value and a meta object, each stored exactly as given, with no
 * null checks.
 */
package unnamed;

public final class ResultTriple {
    public final Throwable error;
    public final Object value;
    public final Object meta;

    public ResultTriple(Throwable error, Object value, Object meta) {
        this.error = error;
        this.value = value;
        this.meta = meta;
    }
}
