/*
 * Wraps a LifecycleHandler as a HandlerHolder; the TypeHelper constructor argument is not stored.
 */
package unnamed;

public final class LifecycleHandlerHolder
        implements HandlerHolder {

    public final LifecycleHandler delegate;

    public LifecycleHandlerHolder(LifecycleHandler foundHandlerInstance,
                                  TypeHelper uelModifierMap) {
        this.delegate = foundHandlerInstance;
    }
}
