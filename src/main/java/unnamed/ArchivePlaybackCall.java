/*
 * Stores the arguments of one ArchivePlayer_androidKt.ArchivePlaybackCall composable call so it
 * can be run again as a Function2. invoke replays that call with the saved archive, flags, start
 * time, scope, next function and state bits. It uses the Composer passed as the first argument,
 * ignores the second and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArchivePlaybackCall implements Function2 {

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // stateBits is combined with 1 by bitwise or before it reaches updateChangedFlags, so bit
        // 0 is always set in the value given to it.
        ArchivePlayer_androidKt.ArchivePlaybackCall(this.archive, this.isFirst, this.isReplay, this.startTime, this.scope, this.next, (Composer)arg1, RecomposeScopeImplKt.updateChangedFlags(this.stateBits | 1));
        return Unit.INSTANCE;
    }

    public final LiveArchiveInfo archive;
    public final boolean isFirst;
    public final boolean isReplay;
    public final long startTime;
    public final Function0 scope;
    public final Function2 next;
    public final int stateBits;


    public ArchivePlaybackCall(LiveArchiveInfo archive, boolean isFirst, boolean isReplay, long startTime, Function0 scope, Function2 next, int stateBits) {
        this.archive = archive;
        this.isFirst = isFirst;
        this.isReplay = isReplay;
        this.startTime = startTime;
        this.scope = scope;
        this.next = next;
        this.stateBits = stateBits;
    }
}
