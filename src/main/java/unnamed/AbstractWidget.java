/*
 * Abstract widget type that adds nothing to BaseWidget, so subclasses inherit its behaviour
 * unchanged.
 */
package unnamed;

public abstract class AbstractWidget extends BaseWidget {
}
