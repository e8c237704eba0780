package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Static helpers the merged classes call under this name (R8 merged them into one holder); each hands on to the
 * library function its callers use.
 */
public final class EntranceNavigator {

    private EntranceNavigator() {
    }

    /** Modifier.background(brush, shape, alpha) in R8's defaults form: bit 4 of mask takes the default alpha (1). */
    public static androidx.compose.ui.Modifier backgroundWithShape(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush, androidx.compose.ui.graphics.Shape shape, int mask) {
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush, shape, 1.0f);
    }

    /** Asks a drawn Compose node to draw again (DrawModifierNode.invalidateDraw). */
    public static void invalidateDraw(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }

    /**
     * kotlinx's channel factory, Channel(capacity, onBufferOverflow, onUndeliveredElement), in R8's
     * defaults form: bit 1 of mask takes the default capacity (rendezvous), bit 2 the default
     * overflow (suspend), bit 4 no undelivered-element handler.
     */
    public static Channel newChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask) {
        return ChannelKt.Channel(
                (mask & 1) != 0 ? Channel.RENDEZVOUS : capacity,
                (mask & 2) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow,
                (mask & 4) != 0 ? null : onUndeliveredElement);
    }

    /** ChannelFlow.produceIn's buffer: the same factory. */
    public static Channel create2(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask) {
        return newChannel(capacity, onBufferOverflow, onUndeliveredElement, mask);
    }

    /** ComposeContentFunction's kind 0 target: content in its modifier (ContentSlots.kt). */
    public static void openEntrance(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        ContentSlotsKt.ContentSlot(modifier, content, composer, changed);
    }

    /** ComposeContentFunction's kind 1 target: content in its modifier (ContentSlots.kt). */
    public static void openEntranceCompact(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        ContentSlotsKt.ContentSlot(modifier, content, composer, changed);
    }
}
