package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Limits a text field's height to startIndex..endIndex lines, measured from sample text in the
 * current style.
 */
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
        final w02 composerImpl = (w02) composer;
        composerImpl.X(408240218);
        final int startIndex = this.startIndex;
        final int endIndex = this.endIndex;
        AnalyticsLogger.T(startIndex, endIndex);
        final DefaultShape modifier = DefaultShape.a;
        // The (1, MAX_VALUE) pair sets no bounds, so the modifier is returned as is. Both return
        // paths call p(false).
        if (startIndex == 1 && endIndex == Integer.MAX_VALUE) {
            composerImpl.p(false);
            return modifier;
        }
        final MagnifierParams density = (MagnifierParams) composerImpl.j(LocalsKt.h);
        final go4 resolver = (go4) composerImpl.j(LocalsKt.k);
        final kj6 layoutDirection = (kj6) composerImpl.j(LocalsKt.n);
        final TextLayoutInput textStyle = this.textStyle;
        // Each cached value is recomputed only when its inputs change or its slot is still empty.
        boolean needsStyleResolution = composerImpl.f(textStyle) | composerImpl.d(layoutDirection.ordinal());
        Object cachedStyle = composerImpl.L();
        final gd4 empty = o02.a;
        if (needsStyleResolution || cachedStyle == empty) {
            cachedStyle = l4d.Z(textStyle, layoutDirection);
            composerImpl.h0(cachedStyle);
        }
        final TextLayoutInput resolvedStyle = (TextLayoutInput) cachedStyle;
        boolean needsTypeface = composerImpl.f(resolver) | composerImpl.f(resolvedStyle);
        Object cachedTypeface = composerImpl.L();
        if (needsTypeface || cachedTypeface == empty) {
            tnb spanStyle = resolvedStyle.a;
            ho4 fontFamily = spanStyle.f;
            jp4 fontWeight = spanStyle.c;
            // A missing weight falls back to jp4.g, and a missing synthesis falls back to 65535.
            jp4 weight = fontWeight == null ? jp4.g : fontWeight;
            fp4 fontStyle = spanStyle.d;
            int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
            gp4 fontSynthesis = spanStyle.e;
            int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;
            cachedTypeface = ((io4) resolver).b(fontFamily, weight, fontStyleValue, fontSynthesisValue);
            composerImpl.h0(cachedTypeface);
        }
        final jsb typeface = (jsb) cachedTypeface;
        Object typefaceValue = typeface.getValue();
        boolean inputsChanged = composerImpl.f(density) | composerImpl.f(resolver) | composerImpl.f(textStyle) | composerImpl.d(layoutDirection.ordinal());
        boolean firstLineChanged = composerImpl.f(typefaceValue) | inputsChanged;
        Object cachedFirstLine = composerImpl.L();
        if (firstLineChanged || cachedFirstLine == empty) {
            // height of a single line of sample text
            cachedFirstLine = (int) (ChecksumKt.computeHash$default(resolvedStyle, density, resolver, ChecksumKt.tag, 1) & 0xffffffffL);
            composerImpl.h0(cachedFirstLine);
        }
        final int intValue = ((Number) cachedFirstLine).intValue();
        Object typefaceValue2 = typeface.getValue();
        boolean densityChanged = composerImpl.f(density) | composerImpl.f(resolver);
        boolean twoLinesChanged = composerImpl.f(textStyle) | densityChanged | composerImpl.d(layoutDirection.ordinal()) | composerImpl.f(typefaceValue2);
        Object cachedTwoLines = composerImpl.L();
        if (twoLinesChanged || cachedTwoLines == empty) {
            // height of two lines of sample text
            String tag = ChecksumKt.tag;
            cachedTwoLines = (int) (ChecksumKt.computeHash$default(resolvedStyle, density, resolver, tag + "\n" + tag, 2) & 0xffffffffL);
            composerImpl.h0(cachedTwoLines);
        }
        // Each extra line adds the two-line height minus the one-line height. For example, 46 − 20
        // gives 26.
        final int size = ((Number) cachedTwoLines).intValue() - intValue;
        Integer maxHeight = null;
        Integer minHeight;
        if (startIndex == 1) {
            minHeight = null;
        } else {
            // With startIndex 3: (3 − 1) * 26 + 20 = 72.
            minHeight = (startIndex - 1) * size + intValue;
        }
        if (endIndex != Integer.MAX_VALUE) {
            maxHeight = (endIndex - 1) * size + intValue;
        }
        // A missing bound is passed as NaN rather than as 0.
        final Modifier2 size2 = SizeModifiers.size$default(modifier,
                minHeight != null ? density.l0(minHeight.intValue()) : Float.NaN,
                maxHeight != null ? density.l0(maxHeight.intValue()) : Float.NaN);
        composerImpl.p(false);
        return size2;
    }
}
