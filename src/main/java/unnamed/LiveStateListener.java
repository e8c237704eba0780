package unnamed;

/**
 * Subtype of StateListener that declares no members of its own.
 */
public interface LiveStateListener extends StateListener {}
