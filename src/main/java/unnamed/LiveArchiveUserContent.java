/*
 * Compose restart lambda that keeps every argument of BitmapUtils2.LiveArchiveUserRow. When
 * invoked with a Composer, it calls that row again with those arguments.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.livearchive.LiveArchiveUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveArchiveUserContent implements Function2 {
    public final LiveArchiveUser user;
    public final boolean showHeader;
    public final boolean showFooter;
    /**
     * Despite its name, onSelect holds a Modifier, not a callback.
     */
    public final Modifier onSelect;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    /**
     * Changed bits of the original call. invoke ORs in the lowest bit and passes the result
     * through ColorResolver.updateChangedFlags.
     */
    public final int flags;

    public LiveArchiveUserContent(LiveArchiveUser liveArchiveUser, boolean z, boolean z2, Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.user = liveArchiveUser;
        this.showHeader = z;
        this.showFooter = z2;
        this.onSelect = modifier2;
        this.onAction1 = function0;
        this.onAction2 = function02;
        this.onAction3 = function03;
        this.onAction4 = function04;
        this.flags = i;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is only null-checked, and the mask is rebuilt from flags
        // instead. Arguments go in constructor order, with the Composer and mask last.
        BitmapUtils2.LiveArchiveUserRow(this.user, this.showHeader, this.showFooter, this.onSelect, this.onAction1, this.onAction2, this.onAction3, this.onAction4, composer, ColorResolver.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
