/*
 * A marker interface that extends ub8 and adds no methods.
 */
package unnamed;

public interface RenderHook extends ub8 {
}
