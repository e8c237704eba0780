package unnamed;

/**
 * Adds nothing to AbstractLinkTracker. Subclasses supply all behavior.
 */
public abstract class BaseLinkTracker extends AbstractLinkTracker {}
