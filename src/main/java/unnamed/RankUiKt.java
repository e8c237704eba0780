/*
 * Compose UI for a streamer rank. RankContent chooses between showing nothing, a gradient-bordered
 * badge or a placeholder, and both badge paths end in ContentBox, a rounded clickable row.
 * ShowStatusMessage, RatingStars and RankHeader are self-contained rows of text and icons. Every
 * function follows the same protocol: open a restart group, merge its own change checks into the
 * caller's packed flags, skip the body when nothing changed, and on exit register a lambda so the
 * scope can be recomposed alone. Because callers pass these flags, a child can trust its caller's
 * change results instead of comparing again.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Brush;

import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import kotlin.jvm.functions.Function0;

public abstract class RankUiKt {
    /**
     * Lays out a vertically centred row: a label string resource at 10 in normal weight, then
     * message at 20 in bold, both sizes converted through MagnifierParams.dpToSp with the current
     * Density. message must be non-null, since getClass() throws NullPointerException otherwise.
     */
    public static final void ShowStatusMessage(String message, Composer composer, int i) {
        message.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1861597604);
        // Slot 1 (bits 1-3) is 4 when composerImpl.changed(message) is true, else 2, and 0x30 presets
        // slot 2. Example: i = 0 with f false gives 0x32.
        int dirty = i | (composerImpl.changed(message) ? 4 : 2) | 0x30;
        // The body runs unless slot 1 reports unchanged (value 2) and the force bit 0 is clear.
        // With dirty = 0x32, dirty & 0x13 is 0x12 = 18, so the row is skipped and its earlier
        // output is kept.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = lua.a(ap5.a, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier modifier = FetchHandler.materialize(composerImpl, base);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.b;
            composerImpl.startReusableNode();
            // The layout node is created only while the composer is inserting and is reused on
            // recomposition. The five following calls apply the measure policy, the composition
            // locals, the key hash, the reconcile step with ComposeNodeKeys.k and the modifier
            // before the children are emitted, and endNode closes the node. The other rows in this
            // file repeat the same sequence.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap);
            ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
            ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, modifier);
            // Small label followed by the larger message text
            String label = StringResources_androidKt.stringResource(2131953733, composerImpl, 0);
            Modifier labelModifier = rhb.p(base, 31.0F);
            composerImpl.startReplaceGroup(130546953);
            long labelColor = ColorResolver.colorResource(2131099720, composerImpl);
            composerImpl.endReplaceGroup();
            ProvidableCompositionLocal densityLocal = LocalsKt.localDensity;
            long labelSize = MagnifierParams.dpToSp((Density) composerImpl.consume(densityLocal), 10.0F);
            FontWeight labelWeight = FontWeight.Companion.getNormal();
            TextAlign labelAlign = ComposeTexts.textAlign(3);
            ComposeTexts.text(label, labelModifier, labelColor, labelSize, null, labelWeight, null, 0L, null, labelAlign, 0L, 0, false, 0, 0, null, composerImpl, 1572912, 0, 260904);
            Modifier messageModifier = rhb.p(b55.k0(base, 4.0F, 0.0F, 0.0F, 0.0F, 14), 31.0F);
            composerImpl.startReplaceGroup(130559404);
            long messageColor = ColorResolver.colorResource(2131099757, composerImpl);
            composerImpl.endReplaceGroup();
            ComposeTexts.text(message, messageModifier, messageColor, MagnifierParams.dpToSp((Density) composerImpl.consume(densityLocal), 20.0F), null, FontWeight.Companion.getBold(), null, 0L, null, ComposeTexts.textAlign(3), 0L, 0, false, 0, 0,
                    null, composerImpl, dirty & 0xe | 0x180030, 0, 261032);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the scope needs no restart lambda. Otherwise the
        // RecomposeCallback keeps message and the original flags i so this group can rerun on its
        // own.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeCallback(message, i, 10));
        }
    }

    /**
     * Draws a row spaced by 8 that holds i icons of one drawable followed by i2 of another, each
     * sized through rhb.l with 23. For example, i = 3 and i2 = 2 emit five images, and a count of
     * zero or less emits none of that kind.
     */
    public static final void RatingStars(int i, int i2, Composer composer, int i3) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(870014296);
        // The Int arguments fill slot 1 (4 when changed, 2 when not) and slot 2 (32 or 16). With
        // both unchanged, dirty & 0x13 is 18 and the body is skipped.
        int dirty = (composerImpl.changed(i) ? 4 : 2) | i3 | (composerImpl.changed(i2) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy measurePolicy = lua.a(LayoutFactory.spacedBy(8.0F), Alignment.Companion.getTop(), composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier modifier = FetchHandler.materialize(composerImpl, base);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap);
            ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
            ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, modifier);
            // First i icons of one kind, then i2 icons of the other
            composerImpl.startReplaceGroup(-1064521059);
            for (int n = 0; n < i; n++) {
                ImageKt.Image(ImageResourceLoader.painterResource(2131231983, composerImpl, 6), "", rhb.l(base, 23.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            }
            composerImpl.endReplaceGroup();
            // Each loop sits in its own replace group, so changing i alters only the first group
            // and leaves the slots of the second run in place.
            composerImpl.startReplaceGroup(-1064513310);
            for (int n = 0; n < i2; n++) {
                ImageKt.Image(ImageResourceLoader.painterResource(2131231984, composerImpl, 6), "", rhb.l(base, 23.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchFunction3(i, i2, i3));
        }
    }

    /**
     * Builds a vertically centred row of a 16 icon, a formatted string resource with str inserted
     * as its one argument, an lf6.g call with an 8 modifier, and a trailing image. The text is
     * passed to autoSizeText with sizes derived from 1 and 12 and a 0.25 sp step. str must be
     * non-null.
     */
    public static final void RankHeader(String str, Composer composer, int i) {
        str.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1305735807);
        int dirty = (composerImpl.changed(str) ? 4 : 2) | i | 0x30;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = lua.a(ap5.a, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier modifier = FetchHandler.materialize(composerImpl, base);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap);
            ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
            ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, modifier);
            ImageKt.Image(ImageResourceLoader.painterResource(2131231983, composerImpl, 6), "", rhb.l(base, 16.0F), null, null, 0.0F, null, composerImpl, 440, 56);
            String text = StringResources_androidKt.stringResource(2131953752, new Object[]{str}, composerImpl, 0);
            Modifier textModifier = rhb.p(b55.k0(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), 41.0F);
            composerImpl.startReplaceGroup(-2098125313);
            long textColor = ColorResolver.colorResource(2131099757, composerImpl);
            composerImpl.endReplaceGroup();
            FontWeight weight = FontWeight.Companion.getBold();
            TextStyle style = ComposeTexts.textStyle(textColor, weight, 3);
            ProvidableCompositionLocal densityLocal = LocalsKt.localDensity;
            long largeSize = MagnifierParams.dpToSp((Density) composerImpl.consume(densityLocal), 12.0F);
            long smallSize = MagnifierParams.dpToSp((Density) composerImpl.consume(densityLocal), 1.0F);
            long sizeStep = ComposeTexts.sp(0.25);
            ComposeTexts.autoSizeText(text, textModifier, style, false, 1, smallSize, largeSize, sizeStep, composerImpl, 1572912);
            lf6.g(composerImpl, rhb.p(base, 8.0F));
            ImageKt.Image(ImageResourceLoader.painterResource(2131231981, composerImpl, 6), "", rhb.m(base, 7.0F, 10.0F), null, null, 0.0F, null, composerImpl, 440, 56);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeCallback(str, i, 9));
        }
    }

    /**
     * Entry point that shows nothing when no rank exists, RankGradient when the rank status is
     * available, and EmptyPlaceholder otherwise. action is passed unchanged to whichever branch
     * runs.
     */
    public static final void RankContent(UserPageStreamerRankUiState state, Function0 action, Composer composer, int i) {
        state.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-603069630);
        int dirty = (composerImpl.changed(state) ? 4 : 2) | i | (composerImpl.changedInstance(action) ? 32 : 16);
        ScopeUpdateScope scope;
        ActionInvoker3 restart;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Nothing is shown when the streamer has no rank
            if (!state.isStreamerRankExists) {
                // The restart group must still be closed before this early return, or the
                // composer's group stack would be left unbalanced. The ActionInvoker3 registered
                // here carries 0, not the 1 used at the normal exit.
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new ActionInvoker3(state, action, i, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            if (state.streamerRankStatus.getAvailable()) {
                composerImpl.startReplaceGroup(-198946505);
                // dirty & 0x7e passes both slots (bits 1 to 6) through untouched, so RankGradient
                // trusts them and does not compare state or action again.
                RankGradient(state, action, composerImpl, dirty & 0x7e);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-198868416);
                // dirty >> 3 & 0xe moves action's slot 2 into slot 1, the only slot
                // EmptyPlaceholder has. For example, dirty = 0x24 (both arguments changed) gives
                // 0x4.
                EmptyPlaceholder(action, composerImpl, dirty >> 3 & 0xe);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ActionInvoker3(state, action, i, 1);
        scope.updateScope(restart);
    }

    /**
     * Builds a two-colour brush from the rank's badge start and end colours. It hands that brush
     * to RankBadge together with three remembered lambdas built from state with RankColorSource
     * indexes 0, 1 and 2.
     */
    public static final void RankGradient(UserPageStreamerRankUiState state, Function0 action, Composer composer, int i) {
        state.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-753485217);
        int dirty;
        // Slot bits of 0 mean the caller left the check open, so only then does this method
        // compare state itself. When called from RankContent these bits are always nonzero,
        // because its slots hold 4 or 2 and 32 or 16.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(action) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ComposableLambda composableLambda = ComposeHelpers.rememberLambda(-1132135215, new RankColorSource(state, 0), composerImpl);
            ComposableLambda composableLambda2 = ComposeHelpers.rememberLambda(-868438190, new RankColorSource(state, 1), composerImpl);
            ComposableLambda composableLambda3 = ComposeHelpers.rememberLambda(-604741165, new RankColorSource(state, 2), composerImpl);
            // Gradient from the rank's start color to its end color
            long[] colors = new long[2];
            StreamerRankStatus status = state.streamerRankStatus;
            long startColor = ColorResolver.colorResource(status.getRank().getBadgeColors().getStart(), composerImpl);
            colors[0] = startColor;
            long endColor = ColorResolver.colorResource(status.getRank().getBadgeColors().getEnd(), composerImpl);
            colors[1] = endColor;
            // dirty << 9 & 0xe000 moves action's slot from bits 4 to 6 into RankBadge's fifth slot
            // (bits 13 to 15), so 32 becomes 0x4000. 0x1b6 writes 3 into each of the first three
            // slots and leaves the brush slot at 0, so RankBadge compares only the brush itself.
            RankBadge(composableLambda, composableLambda2, composableLambda3, ShapeHelpers.gradient(colors, 0.0F, 14), action, composerImpl, dirty << 9 & 0xe000 | 0x1b6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda4(state, action, i, 29));
        }
    }

    /**
     * Rounded clickable row. The modifier chain applies white and the shape through ux5.z, a 2.0F
     * border painted with borderBrush, then rhb.f with 45 and rhb.e with 1. content runs inside
     * the row with RowScopeInstance as its receiver.
     */
    public static final void ContentBox(Brush borderBrush, Function0 action, ComposableLambda content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-551545068);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(borderBrush) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(action) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        // With three slots, the body is skipped only when each slot holds its unchanged value and
        // bit 0 is clear: 2 + 16 + 128 = 146, which is what dirty & 0x93 must equal.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Rounded, bordered row that runs action when clicked
            RoundedCornerShape shape = bua.a(50);
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontal = ap5.f;
            Modifier boxModifier = rhb.e(rhb.f(ShapeHelpers.border(ux5.z(Modifier.Companion, ColorResolver.toColor(android.graphics.Color.WHITE), shape), 2.0F, borderBrush, shape), 45.0F), 1.0F);
            // rememberedValue yields the Empty marker only on first composition, when a new
            // interaction source is created and remembered. Later passes reuse the stored one, so
            // the clickable keeps the same source across recompositions.
            Object remembered = composerImpl.rememberedValue();
            Modifier clickableModifier = ClickableModifiers.clickable(boxModifier, (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? InteractionSourceFactory.createAndRemember(composerImpl) : remembered), null, false, null, action, 28);
            int rowFlags = dirty << 3 & 0x1c00 | 0x1b0;
            MeasurePolicy measurePolicy = lua.a(horizontal, vertical, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = FetchHandler.materialize(composerImpl, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeKeys.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap);
            ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.j);
            ImageResourceLoader.reconcile(composerImpl, ComposeNodeKeys.k);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, modifier);
            // content's slot (bits 7 to 9) is shifted up 3 and then down 6, landing in bits 4 to
            // 6, and 6 fills slot 1 for the RowScope receiver. For example, a changed content
            // (0x100) gives rowFlags 0x9b0 and contentFlags 0x26.
            Integer contentFlags = rowFlags >> 6 & 0x70 | 6;
            content.invoke(RowScopeInstance.INSTANCE, composerImpl, contentFlags);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedRestartLambda(borderBrush, i, action, content, 25));
        }
    }

    /**
     * Combines the three slot lambdas into one remembered row content through
     * ComposeLambdaDispatcher and renders it in ContentBox with the given brush and action. Five
     * slots feed dirty, and each is compared here only when the caller left it at 0.
     */
    public static final void RankBadge(ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Brush brush, Function0 action, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1276235492);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.changedInstance(composableLambda) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(composableLambda2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(composableLambda3) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changed(brush) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(action) ? 16384 : 8192;
        }
        // The same skip test extended to five slots: 2 + 16 + 128 + 1024 + 8192 = 9362.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            ComposableLambda rowContent = ComposeHelpers.rememberLambda(-1038090021, new ComposeLambdaDispatcher(8, composableLambda, composableLambda2, composableLambda3), composerImpl);
            int shifted = dirty >> 9;
            // dirty >> 9 brings the brush slot (bits 10 to 12) down to slot 1 and action (bits 13
            // to 15) down to slot 2, and 0x180 fills the content slot with 3. For example, a
            // changed brush, 2048, arrives in ContentBox as 4.
            ContentBox(brush, action, rowContent, composerImpl, shifted & 0x70 | (shifted & 0xe | 0x180));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotsRestartLambda(composableLambda, composableLambda2, composableLambda3, brush, action, i, 7));
        }
    }

    /**
     * Placeholder for an unavailable rank. It draws ContentBox with a solid-colour brush from a
     * colour resource and the fixed emptyContent lambda, so only action varies between calls.
     */
    public static final void EmptyPlaceholder(Function0 action, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1467561013);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.changedInstance(action) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // With a single slot, the skip test narrows to bits 0 and 1: dirty & 3 equals 2 only when
        // action is unchanged and not forced.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty << 3 & 0x70 moves action from slot 1 to ContentBox's slot 2, so 4 becomes 32.
            // The brush slot stays 0 so ContentBox compares the new brush itself, and 0x180 marks
            // the fixed content.
            ContentBox(ShapeHelpers.solidColor(ColorResolver.colorResource(2131100891, composerImpl)), action, ComposableSingletons$RankUiKt.emptyContent, composerImpl, dirty << 3 & 0x70 | 0x180);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaceholderLambda(action, i, 6));
        }
    }
}
