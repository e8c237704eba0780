/*
 * Composable lambda body chosen by kind. Kind 0 stacks one icon per count tier and shows only the
 * tier that matches the count. The other kinds draw the count as a grouped 13dp label: kind 1
 * takes its color from a resource, and every other kind uses a fixed label color. Each branch runs
 * its content only when the changed flags and the composer allow it; otherwise it skips to the end
 * of its group.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.text.font.FontFamily;

public final class CountLabelRenderer implements Function3 {
    public final int kind;
    public final long count;

    public CountLabelRenderer(long j, int i) {
        this.kind = i;
        this.count = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit a = Unit.INSTANCE;
        boolean z = false;
        long j = this.count;
        Transformer2 transformer2 = (Transformer2) obj;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // True unless the masked flag bits equal 16, the case in which the composer is
                // allowed to skip this group.
                boolean changed = (intValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    EnumEntryList entries = CountTier.ENTRIES;
                    // Every tier gets an icon, so they overlap in the same full-size slot. The
                    // inner search runs again for each tier, so the active tier is found once per
                    // icon drawn.
                    outer:
                    for (CountTier tier : (Iterable<CountTier>) entries) {
                        // The active tier is the first one whose limit is above the count.
                        for (CountTier candidate : (Iterable<CountTier>) entries) {
                            // For example, with limits 10, 100 and 1000 and a count of 50, the 100
                            // tier is the first above 50. It is drawn at alpha 1 and marked
                            // selected, while the 10 and 1000 icons are drawn at alpha 0.
                            if (j < candidate.limit) {
                                boolean selected = candidate == tier;
                                int iconId = tier.iconId;
                                Modifier.Companion base = Modifier.Companion;
                                float f = 1.0F;
                                Modifier modifier = UiBuilders.fillMaxSize(base, 1.0F);
                                if (!selected) {
                                    f = 0.0F;
                                }
                                PresetIconViews.presetIcon(iconId, AlphaKt.alpha(modifier, f), selected, true, true, null, null, composerImpl, 27648, 96);
                                continue outer;
                            }
                        }
                        // Reached only when no tier's limit is above the count, such as a count at
                        // or beyond the last limit.
                        CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                        return null;
                    }
                    return a;
                }
                composerImpl.skipToGroupEnd();
                return a;
            }
            case 1: {
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                boolean changed2 = (intValue2 & 17) != 16 ? true : z;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2, intValue2 & 1)) {
                    // Uses grouping separators with a minimum width of three, fixed to US
                    // formatting: 1234567 becomes "1,234,567" and 5 becomes "  5" with two leading
                    // spaces.
                    String format = String.format(Locale.US, "%,3d", Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1));
                    FontFamily fontFamily = TextDefaults.fontFamily;
                    // The 13dp size is converted to sp with the density read from the composition.
                    long fontSize = MagnifierParams.dpToSp((Density) composerImpl2.consume(LocalsKt.localDensity), 13.0F);
                    FontWeightValue weight = FontWeightValue.LABEL_WEIGHT;
                    long color = ColorResolver.colorResource(2131099921, composerImpl2);
                    TextViews.text(format, TextDefaults.defaultModifier(), color, fontSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 14155776, 0,
                            261928);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return a;
            }
            default: {
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                boolean changed3 = (intValue3 & 17) != 16 ? true : z;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(changed3, intValue3 & 1)) {
                    // Same text as kind 1; only the source of the color differs.
                    String format2 = String.format(Locale.US, "%,3d", Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1));
                    FontFamily fontFamily2 = TextDefaults.fontFamily;
                    long fontSize2 = MagnifierParams.dpToSp((Density) composerImpl3.consume(LocalsKt.localDensity), 13.0F);
                    FontWeightValue weight2 = FontWeightValue.LABEL_WEIGHT;
                    long color2 = ColorValue.LABEL_COLOR;
                    TextViews.text(format2, TextDefaults.defaultModifier(), color2, fontSize2, null, weight2, fontFamily2, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 14156160, 0,
                            261928);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
