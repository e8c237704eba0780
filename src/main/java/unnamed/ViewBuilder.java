/*
 * Fluent builder for a LeafNode: each set or clear method returns a ViewBuilder so calls can
 * chain. Items, background, shape, border, margin, padding and text style each have a setter and a
 * clear or reset method, elevation and animation have only setters, and build produces the node.
 */
package unnamed;

import java.util.List;

public interface ViewBuilder {
    ViewBuilder clearItems();
    ViewBuilder setBackground(ItemCollection backgroundNode);
    ViewBuilder clearBackground();
    ViewBuilder setItems(List nodes);
    ViewBuilder setShape(ShapeNode shapeNode);
    ViewBuilder clearShape();
    ViewBuilder setElevation(AccessibleNode elevationNode);
    ViewBuilder setBorder(Name borderNode);
    ViewBuilder clearBorder();
    ViewBuilder setAnimation(RequestParams animationNode);
    ViewBuilder setMargin(int size);
    ViewBuilder clearMargin();
    ViewBuilder setPadding(int size);
    ViewBuilder resetPadding();
    ViewBuilder setTextStyle(TextStyleSpec spec);
    ViewBuilder clearTextStyle();
    LeafNode build();

}
