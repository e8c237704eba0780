/*
 * Compose restart lambda that calls the live event bonus section again with the captured event,
 * three display flags, the play and share callbacks and the modifier. It casts the composer,
 * throws on a null changed argument, and recomputes the flags from the captured changedFlags with
 * bit 0 forced on.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.LiveEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveEventContent
implements Function2 {
    public final LiveEvent event;
    public final boolean showBadge;
    public final boolean showTimer;
    public final boolean isFollowing;
    public final Function0 onPlayClick;
    public final Function0 onShareClick;
    public final Modifier modifier;
    /**
     * Changed flags captured from the original call; invoke ORs in 1 before passing them on, so
     * for example 6 becomes 7.
     */
    public final int changedFlags;

    public LiveEventContent(LiveEvent liveEvent, boolean bl, boolean bl2, boolean bl3, Function0 function0, Function0 function02, Modifier modifier22, int i) {
        this.event = liveEvent;
        this.showBadge = bl;
        this.showTimer = bl2;
        this.isFollowing = bl3;
        this.onPlayClick = function0;
        this.onShareClick = function02;
        this.modifier = modifier22;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        int n = ColorResolver.updateChangedFlags(this.changedFlags | 1);
        LiveRoomUtils.LiveEventBonusSection(this.event, this.showBadge, this.showTimer, this.isFollowing, this.onPlayClick, this.onShareClick, this.modifier, composer2, n);
        return Unit.INSTANCE;
    }
}
