/*
 * Draw node that paints its content and then a full-size BASE_COLOR overlay chosen from the public
 * isPressed, isFocused and isHovered flags. On attach, a ResumableTask that holds this node is
 * launched in the node's coroutine scope.
 */
package unnamed;

public final class RippleIndicationNode extends ModifierNodeBase implements DrawingNode {
    public final ContentParams interactionSource;
    public boolean isPressed;
    public boolean isFocused;
    public boolean isHovered;

    public RippleIndicationNode(ContentParams interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        ViewUtils2.startCoroutineWithDefaults$default(this.getCoroutineScope(), null, null, new ResumableTask(this, null, 19), 3);
    }

    @Override
    public final void draw(NodeDrawScope drawScope) {
        drawScope.drawContent();
        // Pressed wins and returns early with a 0.3-alpha overlay. Only otherwise does focus or
        // hover give a 0.1-alpha overlay, and with no flag set only the content is drawn.
        if(this.isPressed) {
            DrawingScope pressedScope = drawScope.scope;
            DrawingScope.drawLineDefaults(drawScope, ColorValue.withAlpha(0.3f, ColorValue.BASE_COLOR), 0L, pressedScope.getSize(), 0.0f, null, 122);
            return;
        }
        if(!this.isFocused && !this.isHovered) {
            return;
        }
        DrawingScope highlightScope = drawScope.scope;
        DrawingScope.drawLineDefaults(drawScope, ColorValue.withAlpha(0.1f, ColorValue.BASE_COLOR), 0L, highlightScope.getSize(), 0.0f, null, 122);
    }
}
