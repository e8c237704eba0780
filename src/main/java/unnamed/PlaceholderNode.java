/*
 * A RelationState built with 6 and 3 whose onApply does nothing.
 */
package unnamed;

public final class PlaceholderNode extends RelationState {
    public PlaceholderNode() {
        super(6, 3);
    }

    @Override
    public final void onApply() {
    }

    @Override
    public final String toString() {
        return "";
    }
}
