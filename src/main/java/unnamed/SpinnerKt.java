package unnamed;

public abstract class SpinnerKt {

    /**
     * 25 * 2 / 2.4142137 ≈ 20.71, used as the preview width against a height of 25.
     */
    public static final float indicatorRadius = 25.0f * 2.0f / 2.4142137f;

    public static final void DrawIndicator(IdHolder nb, Modifier2 modifier, long color, UiComposer composer, int i) {
        UiComposerImpl composer2 = (UiComposerImpl) composer;
        composer2.beginGroup(1776202187);
        // Flag arithmetic: nb unchanged (2) plus modifier unchanged (16) plus 0x80 gives 0x92 =
        // 146 when i adds nothing, which makes the second shouldRun argument false.
        int changed = (composer2.hasChanged(nb) ? 4 : 2) | i | (composer2.hasChanged(modifier) ? 32 : 16) | 0x80;
        int one = 1;
        if (composer2.shouldRun(changed & 1, (changed & 0x93) != 146)) {
            composer2.beginDefaults();
            int flags;
            // The default color is applied unless bit 0 of i is set and the defaults are still
            // valid. Bits 0x380 are cleared on both paths.
            if ((i & 1) != 0 && !composer2.defaultsInvalid()) {
                composer2.skipGroup();
                flags = changed & ~0x380;
            } else {
                flags = changed & ~0x380;
                color = 9205357640488583168L;
            }
            composer2.endDefaults();
            int holderFlags = flags & 0xe;
            int holderChanged = holderFlags != 4 ? 0 : one;
            Object cached = composer2.cachedValue();
            // The semantics lambda is rebuilt only when nb's flags equal 4 or the slot is still
            // empty, otherwise the cached one is reused.
            if (holderChanged != 0 || cached == ComposeEmptySlot.DEFAULT_POOL) {
                cached = new BonusMapper(nb, 5);
                composer2.cacheValue(cached);
            }
            Modifier2 semanticsModifier = SemanticsModifiers.withSemantics(modifier, false, (ValueFunction) cached);
            StageStatus.render(nb, PaidKey.DEFAULT, ComposableLambdaHolder.wrapLambda(-1653527038, new IndicatorContent(color, semanticsModifier), composer2), composer2, holderFlags | 0x1b0);
        } else {
            composer2.skipGroup();
        }
        LiveEvent2 scopeUpdateScope = composer2.endGroup();
        if (scopeUpdateScope != null) {
            // The restart block captures the same arguments so that recomposition calls this
            // function again with them.
            scopeUpdateScope.updateBlock = new IndicatorRestarter(nb, modifier, color, i, 0);
        }
    }

    public static final void DrawIndicatorPreview(int n, int defaultsMask, UiComposer composer, Modifier2 modifier) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginGroup(694251107);
        // Bit 0 of defaultsMask means the modifier takes its default, which is Modifier3.EMPTY.
        int defaultModifier = defaultsMask & 1;
        int flags;
        if (defaultModifier != 0) {
            flags = n | 6;
        } else {
            flags = (composerImpl.hasChanged(modifier) ? 4 : 2) | n;
        }
        if (composerImpl.shouldRun(flags & 1, (flags & 3) != 2)) {
            if (defaultModifier != 0) {
                modifier = Modifier3.EMPTY;
            }
            Modifier2 sizedModifier = MathUtils.withDrawing(FloatSizeProvider.size(modifier, indicatorRadius, 25.0f), new IntKeyCacheBuilder(2));
            SpacerLayoutKt.place(composerImpl, sizedModifier);
        } else {
            composerImpl.skipGroup();
        }
        LiveEvent2 scopeUpdateScope = composerImpl.endGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new PreviewRestarter(modifier, n, defaultsMask);
        }
    }
}
