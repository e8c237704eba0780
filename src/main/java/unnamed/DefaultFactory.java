/*
 * Adds nothing to BaseFactory; all behaviour is inherited unchanged.
 */
package unnamed;

public final class DefaultFactory extends BaseFactory {}
