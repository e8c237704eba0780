/*
 * Draws a small composable slot from a Compose (composer, changed-flags) call. Instances from the
 * two-argument constructor draw it directly: a colored error label, an empty group, or a
 * placeholder icon, depending on the two flags. Instances from the three-argument constructor
 * forward both flags to CoroutineRunner.render with updated changed flags.
 */
package unnamed;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class ErrorDialogContent implements Function2 {
    public final int mode;
    public final boolean showError;
    public final boolean compact;

    /**
     * The variant argument is ignored, and every instance built this way takes the forwarding
     * branch.
     */
    public ErrorDialogContent(int variant, boolean showError, boolean compact) {
        this.mode = 1;
        this.showError = showError;
        this.compact = compact;
    }

    public ErrorDialogContent(boolean showError, boolean compact) {
        this.mode = 0;
        this.showError = showError;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean shouldRun = true;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                int changedFlags = changed.intValue();
                boolean showError = this.showError;
                boolean compact = this.compact;
                // Example: changed = 2 has low bits 10, so nothing changed; shouldRun becomes
                // false, and with bit 0 clear the composer may skip the body entirely.
                if ((changedFlags & 3) == 2) {
                    shouldRun = false;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
                    // showError takes precedence, so compact only matters when no error is shown.
                    if (showError) {
                        // Each branch opens a group with its own key, so switching branches does
                        // not reuse another branch's slots.
                        composerImpl.startReplaceableGroup(588303322);
                        String label = StringResources_androidKt.stringResource(2131952208, composerImpl);
                        ViewUtils2.ColoredLabel(0, ColorResources_androidKt.colorResource(2131099849, composerImpl, 0), composerImpl, null, label);
                        composerImpl.endReplaceGroup();
                        // This returns early because this branch has already closed its own group.
                        return unit;
                    } else if (compact) {
                        // The compact case opens an empty group, which draws nothing but keeps the
                        // group start/end calls balanced.
                        composerImpl.startReplaceableGroup(586657532);
                    } else {
                        composerImpl.startReplaceableGroup(588551942);
                        ViewUtils2.PlaceholderIcon(null, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                changed.getClass();
                // In the forwarding mode the changed argument is only null-checked.
                CoroutineRunner.render(this.showError, this.compact, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

}
