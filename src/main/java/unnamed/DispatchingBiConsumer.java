/*
 * Compose restart lambda: invoke takes a composer and a changed value, ignores the changed value,
 * and calls one of five composables with the stored modifier. The composable is chosen by variant:
 * 0 PrimaryContent, 1 SecondaryContent, 2 Overlay, 3 Label, and any other value
 * GroupchatLiverSection.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingBiConsumer implements Function2 {
    public final int variant;
    public final Modifier target;

    public DispatchingBiConsumer(Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        Unit unit = UnitResult.INSTANCE;
        Modifier modifier2 = this.target;
        ComposerScope composer = (ComposerScope) composerArg;
        switch (variant) {
            case 0:
                // Every branch passes updateChangedFlags(1) instead of the incoming changed
                // argument, so each variant is re-invoked with the same fixed flags.
                CoroutineUtils.PrimaryContent(modifier2, composer, ColorResolver.updateChangedFlags(1));
                return unit;
            case 1:
                CoroutineUtils.SecondaryContent(modifier2, composer, ColorResolver.updateChangedFlags(1));
                return unit;
            case 2:
                LandmarkGeometry.Overlay(modifier2, composer, ColorResolver.updateChangedFlags(1));
                return unit;
            case 3:
                TextBindingAdapter.Label(modifier2, composer, ColorResolver.updateChangedFlags(1));
                return unit;
            default:
                GroupchatLiverComposablesKt.GroupchatLiverSection(modifier2, composer, ColorResolver.updateChangedFlags(1));
                return unit;
        }
    }
}
