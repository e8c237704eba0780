/*
 * Computes Compose change flags for the six row inputs, then either renders the row or skips the
 * whole group.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Row content that passes a fixed Modifier.Companion through to DialogRowContent.render.
 */
public final class DialogContentComposable
   implements RowContentLambda {
    @Override
    public final Object invokeContent(Object object, Boolean bool, Object object2, Object object3, Object object4, ComposerImpl composer, Integer changed) {
        String text = (String) object;
        boolean enabled = bool;
        SpacerScope spacerScope = (SpacerScope) object2;
        Function3 content = (Function3) object3;
        Function0 onClick = (Function0) object4;
        int changedFlags = changed;
        Modifier shape = Modifier.Companion;
        int flags;
        // Each input owns a three-bit slot above the force bit. When the caller left a slot zero,
        // the composer is asked, and the slot gets 4 for changed or 2 for unchanged, shifted into
        // place.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(shape) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            flags |= composer.changed(text) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            flags |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            flags |= composer.changed(spacerScope) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            flags |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            flags |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // The body is skipped only when the flags masked by 0x92493 equal 0x92492 exactly, which
        // also requires the force bit to be clear.
        if (composer.shouldExecute((0x92493 & flags) != 599186, flags & 1)) {
            // Slots are reordered to render's parameter order. Text, enabled and scope move down
            // one slot, and the shape slot moves from 0 to 3 by shifting left nine bits. Content
            // and onClick keep slots 4 and 5.
            DialogRowContent.render(text, enabled, spacerScope, shape, content, onClick, composer,
                    flags & 0x70000 | (flags >> 3 & 0x3fe | flags << 9 & 0x1c00 | 0xe000 & flags));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
