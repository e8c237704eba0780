/*
 * Exception whose message is chosen by the argument: 1 gives the coroutine-scope text, any other
 * value the rememberCoroutineScope text.
 */
package unnamed;

public final class CompositionLeftException extends CompositionException {

    public CompositionLeftException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
