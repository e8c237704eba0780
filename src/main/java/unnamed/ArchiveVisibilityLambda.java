/*
 * Captures the arguments of one visibility control and replays them as a two-argument function
 * that receives a Composer. The constructor's parameter order picks the mode: visibility first
 * gives mode 0, and expanded first gives mode 1. invoke ignores its second argument. It draws
 * VisibilitySelector in mode 0 and VisibilitySwitch in any other mode, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArchiveVisibilityLambda
implements Function2 {
    public final boolean expanded;
    public final LiveArchiveVisibility visibility;
    public final int changedFlags;
    public final Function1 onClick;
    public final int mode;
    public final Modifier modifier;

    /**
     * Mode 0 constructor. Only the swapped order of its first two parameters tells it apart from
     * the mode 1 constructor.
     */
    public ArchiveVisibilityLambda(LiveArchiveVisibility visibility, boolean expanded, Modifier modifier, Function1 onClick, int changedFlags) {
        this.mode = 0;
        this.visibility = visibility;
        this.expanded = expanded;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public ArchiveVisibilityLambda(boolean expanded, LiveArchiveVisibility visibility, Modifier modifier, Function1 onClick, int changedFlags) {
        this.mode = 1;
        this.expanded = expanded;
        this.visibility = visibility;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (this.mode) {
            default: {
                Composer composer = (Composer) composerArg;
                // Any mode other than 0 lands here. The stored flags get their lowest bit set
                // before ColorResolver.updateChangedFlags converts them, so each replay passes the
                // same derived value.
                ImageResourceLoader.VisibilitySwitch(ColorResolver.updateChangedFlags(changedFlags | 1), composer, this.onClick, this.modifier, this.visibility, this.expanded);
                break;
            }
            case 0: {
                Composer composer = (Composer) composerArg;
                ImageResourceLoader.VisibilitySelector(ColorResolver.updateChangedFlags(changedFlags | 1), composer, this.onClick, this.modifier, this.visibility, this.expanded);
            }
        }
        return unit;
    }
}
