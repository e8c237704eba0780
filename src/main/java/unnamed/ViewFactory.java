/*
 * Single-method contract that turns a TypedHolder3 into a ViewResult.
 */
package unnamed;

public interface ViewFactory {
    ViewResult create(TypedHolder3 relocationRef);
}
