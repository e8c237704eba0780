/*
 * Abstract AbstractState subclass that adds no members of its own.
 */
package unnamed;

public abstract class BaseEventState
extends AbstractState {
}
