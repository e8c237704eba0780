package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultListener extends ModifierNode implements DrawNode {
    public Function1 callback;

    @Override
    public final void draw(DrawingScope drawingScope) {
        // The callback draws before the content, so its output lies beneath it.
        this.callback.invoke(drawingScope);
        drawingScope.drawContent();
    }
}
