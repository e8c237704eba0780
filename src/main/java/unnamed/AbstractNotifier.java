package unnamed;

/**
 * Adds nothing of its own. Subclasses supply everything p3b requires.
 */
public abstract class AbstractNotifier implements p3b {}
