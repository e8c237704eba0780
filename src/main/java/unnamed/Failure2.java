/*
 * Wraps a Throwable as a failure; toString shows the cause's message in parentheses after FAILURE.
 */
package unnamed;

public final class Failure2 extends UiBuilders {
    public final Throwable cause;

    public Failure2(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("FAILURE (", this.cause.getMessage(), ")");
    }
}
