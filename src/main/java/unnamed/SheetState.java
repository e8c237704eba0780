/*
 * Three states a sheet can be in: hidden, expanded or partially expanded.
 */
package unnamed;

public enum SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded;

    private SheetState() {
    }
}
