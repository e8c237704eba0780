/*
 * Function2 that replays a GroupchatMessageComposables.SmallIndicatorDot call with a saved
 * selected flag and color. invoke casts its first argument to Composer and ignores the second.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedInvoker implements Function2 {
    public final boolean selected;

    public final long color;

    public final int index;

    public DelayedInvoker(int index, boolean selected, long color) {
        this.selected = selected;
        this.color = color;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // index is ORed with 1 and run through ColorResolver.changedFlags to give the first
        // argument, in the same way DecorationInvoker treats changed.
        GroupchatMessageComposables.SmallIndicatorDot(
                ColorResolver.changedFlags(this.index | 1),
                this.color,
                composer,
                this.selected);
        return Unit.INSTANCE;
    }
}
