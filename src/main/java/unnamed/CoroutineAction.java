/*
 * A two-argument callback that takes a Composer and an Integer. When invoked, it passes the stored
 * first and second functions and the Modifier to one of four render functions, chosen by kind, and
 * then returns Unit. The Integer is only unboxed, and each branch passes its own constant to
 * ColorResolver.changedFlags.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoroutineAction implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Modifier handler;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = UnitResult.INSTANCE;
        // Kinds 0, 1 and 2 each have their own branch. Every other value takes the default branch,
        // including the 3 that the four-argument constructor sets.
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                NoticeUiKt.cardContent(ColorResolver.changedFlags(1), (Composer) obj, this.first, this.second, this.handler);
                break;
            case 1:
                ((Integer) obj2).intValue();
                ColorResolver.render(ColorResolver.changedFlags(7), (Composer) obj, this.first, this.second, this.handler);
                break;
            case 2:
                ((Integer) obj2).intValue();
                BroadcastDispatcher.render(ColorResolver.changedFlags(7), (Composer) obj, this.first, this.second, this.handler);
                break;
            default:
                ((Integer) obj2).intValue();
                BigIntValue.render(ColorResolver.changedFlags(1), (Composer) obj, this.first, this.second, this.handler);
                break;
        }
        return unit;
    }

    public CoroutineAction(Function0 function0, Function0 function02, Modifier modifier2, int i) {
        this.kind = 3;
        this.first = function0;
        this.second = function02;
        this.handler = modifier2;
    }

    public CoroutineAction(Modifier modifier2, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.handler = modifier2;
        this.first = function0;
        this.second = function02;
    }
}
