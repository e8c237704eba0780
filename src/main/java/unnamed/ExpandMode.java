/*
 * Four constants with no fields or methods; ordinals follow declaration order.
 */
package unnamed;

public enum ExpandMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
