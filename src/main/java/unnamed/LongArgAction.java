/*
 * Holds a long value, a kind and changed flags, and when invoked with a Composer calls one of two
 * composables with that value, returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LongArgAction implements Function2 {
    public final int kind;
    public final long value;
    public final int changed;

    public LongArgAction(long j, int i, int i2) {
        this.kind = i2;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        long j = this.value;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit of the stored flags and passes them through updateChangedFlags before
        // the call below.
        int updatedFlags = ColorResolver.updateChangedFlags(this.changed | 1);
        // Kind 0 draws the chat content; any other kind draws the date text.
        switch (this.kind) {
            case 0:
                FanclubChatController.Content(j, composer, updatedFlags);
                return unit;
            default:
                NoticeComposables.DateText(j, composer, updatedFlags);
                return unit;
        }
    }
}
