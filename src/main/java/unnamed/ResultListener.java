/*
 * Compose draw node that runs its callback in the drawing scope before drawing the node's content,
 * so the callback's output lies beneath it.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ResultListener extends Modifier.Node implements DrawNode {
    public Function1 callback;

    @Override
    public final void draw(DrawingScope drawingScope) {
        this.callback.invoke(drawingScope);
        drawingScope.drawContent();
    }
}
