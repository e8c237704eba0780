package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Combines StateFlow and SignalCollector without declaring anything of its own.
 */
public interface StateStore extends StateFlow, SignalCollector {
}
