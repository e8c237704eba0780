/*
 * Modifier node container that wraps a content source and adds a pointer input node when built. It
 * keeps the last LayoutNodeHolder passed to M in snapshot state, so Compose readers of dismissible
 * see each update.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class ComposeHostView extends ModifierNodeContainer implements MeasureModifier, o55 {
    public FontLoaderSource content;
    public final MutableState dismissible;

    public ComposeHostView(FontLoaderSource fontLoaderSource) {
        this.content = fontLoaderSource;
        this.dismissible = SnapshotStateKt.mutableStateOf(null, ImageLoadHelper.statePolicy);
        PointerInputHandler handler = new PointerInputHandler(this, 7);
        jv9 event = d1c.a;
        addNode(new h1c(null, null, handler));
    }

    @Override
    public final void M(LayoutNodeHolder frameInfo) {
        ((MutableState) this.dismissible).setValue(frameInfo);
    }
}
