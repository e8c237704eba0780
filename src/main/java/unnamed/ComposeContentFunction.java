/*
 * A Compose content lambda that is invoked with a Composer and calls one of eight composables. The
 * variant field chooses which one, and each call gets the stored modifier, the stored content and
 * flags built from the stored changed value. Variants 0 to 6 cast the content to a two-argument
 * composable. Any other variant, including the fixed 7 set by the second constructor, calls
 * GradientPanel with a three-argument content.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;

public final class ComposeContentFunction implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 6 have their own cases and every other
     * value falls to the default.
     */
    public final int variant;
    public final int changed;
    public final Object content;
    public final Modifier modifier;

    public ComposeContentFunction(Modifier modifier, Object composeContext, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.content = composeContext;
        this.changed = i;
    }

    /**
     * The argument order differs from the first constructor: changed comes first and the variant
     * is always 7, so invoke takes the default branch.
     */
    public ComposeContentFunction(int i, Modifier modifier, Object composeContext, int i2) {
        this.variant = 7;
        this.changed = i;
        this.modifier = modifier;
        this.content = composeContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Sets the low bit on the stored flags before updateChangedFlags; each of the
                // cases from 0 to 6 does the same.
                EntranceNavigator.openEntrance(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            case 1:
                EntranceNavigator.openEntranceCompact(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            case 2:
                ColumnScopeKt.ColumnScopeContent(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            case 3:
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            case 4:
                ChannelConverter.ThemeOrFallback(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            case 5:
                ChannelConverter.ProvideThemeContent(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            case 6:
                DensityLocal.ActionSheet(this.modifier, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return VoidResult.INSTANCE;
            default:
                // Here changed is passed to GradientPanel as a plain first argument, and the flags
                // handed to updateChangedFlags are the constant 385 rather than anything built
                // from changed.
                StreamerRankComposables.GradientPanel(this.changed, this.modifier, (Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return VoidResult.INSTANCE;
        }
    }
}
