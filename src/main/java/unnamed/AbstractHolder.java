/*
 * Abstract BaseWidget subclass that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractHolder extends BaseWidget {}
