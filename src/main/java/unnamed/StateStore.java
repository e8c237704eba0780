package unnamed;

/**
 * Combines IntStateHolder and SignalCollector without declaring anything of its own.
 */
public interface StateStore extends IntStateHolder, SignalCollector {
}
