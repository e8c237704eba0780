package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

/**
 * Static helpers the merged classes call under this name (R8 merged them into one holder); each hands on to the
 * library function its callers use.
 */
public final class EntranceNavigator {

    private EntranceNavigator() {
    }

    /** Asks a drawn Compose node to draw again (DrawModifierNode.invalidateDraw). */
    public static void invalidateDraw(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
