package unnamed;

/**
 * Declares no members beyond those it inherits from CommonHelpers.
 */
public abstract class AbstractSpanEdge extends CommonHelpers {}
