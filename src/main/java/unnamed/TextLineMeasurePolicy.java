/*
 * Builds, during composition, a size modifier that limits text height to a range of lines. It
 * measures one line and two lines of sample text in the current style, density and font resolver.
 * The difference gives the height of each extra line, from which it derives a minimum height for
 * startIndex lines and a maximum for endIndex lines. Each intermediate result is kept in a
 * remembered slot and recomputed only when its inputs change. The replace group started at entry
 * is closed on both return paths.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public final class TextLineMeasurePolicy implements Function3 {

    public final int startIndex;
    public final int endIndex;
    public final TextLayoutInput textStyle;

    public TextLineMeasurePolicy(int startIndex, int endIndex, TextLayoutInput textStyle) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(408240218);
        final int startIndex = this.startIndex;
        final int endIndex = this.endIndex;
        AnalyticsLogger.T(startIndex, endIndex);
        final Modifier modifier = Modifier.Companion;
        // Start 1 with end Integer.MAX_VALUE sets neither bound, so the plain Modifier is returned
        // without measuring. The group must still be closed here to match the start above.
        if (startIndex == 1 && endIndex == Integer.MAX_VALUE) {
            composerImpl.endReplaceGroup();
            return modifier;
        }
        final Density density = (Density) composerImpl.consume(LocalsKt.h);
        final go4 resolver = (go4) composerImpl.consume(LocalsKt.k);
        final kj6 layoutDirection = (kj6) composerImpl.consume(LocalsKt.n);
        final TextLayoutInput textStyle = this.textStyle;
        // Bitwise | is used rather than || so every changed() call runs. Each call records its
        // input in the slot table, and skipping one would misalign later comparisons.
        boolean needsStyleResolution = composerImpl.changed(textStyle) | composerImpl.changed(layoutDirection.ordinal());
        Object cachedStyle = composerImpl.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();
        if (needsStyleResolution || cachedStyle == empty) {
            // The style returned by l4d.Z is remembered and used for every measurement below.
            cachedStyle = l4d.Z(textStyle, layoutDirection);
            composerImpl.updateRememberedValue(cachedStyle);
        }
        final TextLayoutInput resolvedStyle = (TextLayoutInput) cachedStyle;
        boolean needsTypeface = composerImpl.changed(resolver) | composerImpl.changed(resolvedStyle);
        Object cachedTypeface = composerImpl.rememberedValue();
        if (needsTypeface || cachedTypeface == empty) {
            tnb spanStyle = resolvedStyle.a;
            ho4 fontFamily = spanStyle.f;
            jp4 fontWeight = spanStyle.c;
            // A missing weight falls back to jp4.g, a missing font style to 0 and a missing
            // synthesis value to 65535 before the resolver is asked.
            jp4 weight = fontWeight == null ? jp4.g : fontWeight;
            fp4 fontStyle = spanStyle.d;
            int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
            gp4 fontSynthesis = spanStyle.e;
            int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;
            cachedTypeface = ((io4) resolver).b(fontFamily, weight, fontStyleValue, fontSynthesisValue);
            composerImpl.updateRememberedValue(cachedTypeface);
        }
        final jsb typeface = (jsb) cachedTypeface;
        // Reading the typeface value makes it part of the remember key, so a change of typeface
        // forces both measurements to run again.
        Object typefaceValue = typeface.getValue();
        boolean inputsChanged = composerImpl.changed(density) | composerImpl.changed(resolver) | composerImpl.changed(textStyle) | composerImpl.changed(layoutDirection.ordinal());
        boolean firstLineChanged = composerImpl.changed(typefaceValue) | inputsChanged;
        Object cachedFirstLine = composerImpl.rememberedValue();
        if (firstLineChanged || cachedFirstLine == empty) {
            // height of a single line of sample text
            cachedFirstLine = (int) (ChecksumKt.computeHash$default(resolvedStyle, density, resolver, ChecksumKt.tag, 1) & 0xffffffffL);
            composerImpl.updateRememberedValue(cachedFirstLine);
        }
        final int intValue = ((Number) cachedFirstLine).intValue();
        Object typefaceValue2 = typeface.getValue();
        boolean densityChanged = composerImpl.changed(density) | composerImpl.changed(resolver);
        boolean twoLinesChanged = composerImpl.changed(textStyle) | densityChanged | composerImpl.changed(layoutDirection.ordinal()) | composerImpl.changed(typefaceValue2);
        Object cachedTwoLines = composerImpl.rememberedValue();
        if (twoLinesChanged || cachedTwoLines == empty) {
            // height of two lines of sample text
            String tag = ChecksumKt.tag;
            cachedTwoLines = (int) (ChecksumKt.computeHash$default(resolvedStyle, density, resolver, tag + "\n" + tag, 2) & 0xffffffffL);
            composerImpl.updateRememberedValue(cachedTwoLines);
        }
        // Example: one line of 20 px and two lines of 46 px give 26 px per additional line.
        final int size = ((Number) cachedTwoLines).intValue() - intValue;
        Integer maxHeight = null;
        Integer minHeight;
        if (startIndex == 1) {
            minHeight = null;
        } else {
            // Example with those numbers: startIndex 3 gives 2 * 26 + 20 = 72 px. startIndex 1
            // sets no minimum.
            minHeight = (startIndex - 1) * size + intValue;
        }
        if (endIndex != Integer.MAX_VALUE) {
            // Example with the same numbers: endIndex 5 gives 4 * 26 + 20 = 124 px.
            // Integer.MAX_VALUE sets no maximum.
            maxHeight = (endIndex - 1) * size + intValue;
        }
        // Pixel heights are converted through density.l0; Float.NaN is passed for a bound that was
        // not set.
        final Modifier size2 = SizeModifiers.size$default(modifier,
                minHeight != null ? density.l0(minHeight.intValue()) : Float.NaN,
                maxHeight != null ? density.l0(maxHeight.intValue()) : Float.NaN);
        composerImpl.endReplaceGroup();
        return size2;
    }
}
