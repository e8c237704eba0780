/*
 * Holds every argument of one LiveRoomStatusSection call so Compose can run the section again.
 * When invoked with a Composer it calls the section with the same captured values and returns
 * Unit; the second argument is ignored.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdater implements Function2 {
    public final Modifier modifier;
    public final LiveRoomState roomState;
    public final int statusCode;
    public final String label;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int flags;

    public ScopeUpdater(Modifier modifier2, LiveRoomState liveRoomState, int i, String str, Function0 function0, Function1 function1, Function1 function12, int i2) {
        this.modifier = modifier2;
        this.roomState = liveRoomState;
        this.statusCode = i;
        this.label = str;
        this.onAction = function0;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Modifier modifier = this.modifier;
        LiveRoomState roomState = this.roomState;
        int statusCode = this.statusCode;
        String label = this.label;
        Function0 onAction = this.onAction;
        Function1 onSelect = this.onSelect;
        Function1 onDismiss = this.onDismiss;
        int i = this.flags;
        // The captured flags get their lowest bit set before ColorResolver.updateChangedFlags
        // turns them into the changed mask; for example, flags 6 pass 7 to updateChangedFlags.
        LiveRoomUtils.LiveRoomStatusSection(modifier, roomState, statusCode, label, onAction, onSelect, onDismiss, (Composer) p1, ColorResolver.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
