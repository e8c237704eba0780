/*
 * Compose functions for an indicator. DrawIndicator wraps StageStatus.render with a semantics
 * modifier built from nb, and DrawIndicatorPreview draws a fixed-size Spacer. Both follow the
 * restart-group protocol: they compute change flags, skip when nothing changed, and register a
 * restarter that holds the arguments for later recomposition.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

public abstract class SpinnerKt {

    /**
     * 50 / 2.4142137 is about 20.71, used as one side of the preview size.
     */
    public static final float indicatorRadius = 25.0f * 2.0f / 2.4142137f;

    public static final void DrawIndicator(IdHolder nb, Modifier modifier, long color, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1776202187);
        // Sets bits per parameter: nb adds 4 if changed and 2 if not, modifier adds 32 or 16, and
        // 0x80 is set for color. With i = 0 and neither changed, changed is 146, so changed & 0x93
        // equals 146 and the body is skipped.
        int changed = (composer2.changed(nb) ? 4 : 2) | i | (composer2.changed(modifier) ? 32 : 16) | 0x80;
        int one = 1;
        if (composer2.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            composer2.startDefaults();
            int flags;
            // When bit 0 of i is set and the defaults are valid, the current values are kept.
            // Otherwise color is replaced by the fixed default. Both paths clear color's bits
            // 0x380.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                flags = changed & ~0x380;
            } else {
                flags = changed & ~0x380;
                color = 9205357640488583168L;
            }
            composer2.endDefaults();
            int holderFlags = flags & 0xe;
            // The semantics block is rebuilt only when nb's bits equal 4 or the slot still holds
            // ComposeDefaults.DEFAULT_POOL. Otherwise the remembered block is reused.
            int holderChanged = holderFlags != 4 ? 0 : one;
            Object cached = composer2.rememberedValue();
            if (holderChanged != 0 || cached == ComposeDefaults.DEFAULT_POOL) {
                cached = new BonusMapper(nb, 5);
                composer2.updateRememberedValue(cached);
            }
            Modifier semanticsModifier = SemanticsModifierKt.semantics(modifier, false, (Function1) cached);
            StageStatus.render(nb, PaidKey.DEFAULT, ComposeHelpers.rememberLambda(-1653527038, new IndicatorContent(color, semanticsModifier), composer2), composer2, holderFlags | 0x1b0);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new IndicatorRestarter(nb, modifier, color, i, 0));
        }
    }

    public static final void DrawIndicatorPreview(int n, int defaultsMask, Composer composer, Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(694251107);
        // Bit 0 of defaultsMask means the modifier takes its default, which is Modifier.Companion.
        int defaultModifier = defaultsMask & 1;
        int flags;
        if (defaultModifier != 0) {
            flags = n | 6;
        } else {
            flags = (composerImpl.changed(modifier) ? 4 : 2) | n;
        }
        // Skips when flags & 3 is 2, as with n = 0 and an unchanged modifier, unless bit 0 forces
        // the body to run.
        if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            // Sized with indicatorRadius, about 20.71, and 25.
            Modifier sizedModifier = MathUtils.withDrawing(FloatSizeProvider.size(modifier, indicatorRadius, 25.0f), new IntKeyCacheBuilder(2));
            SpacerKt.Spacer(sizedModifier, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new PreviewRestarter(modifier, n, defaultsMask));
        }
    }
}
