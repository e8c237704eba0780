package unnamed;

/**
 * Adds nothing to AbstractDecoder. Subclasses supply all behavior.
 */
public abstract class BaseDecoder extends AbstractDecoder {}
