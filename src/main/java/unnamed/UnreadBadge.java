/*
 * Composable that draws a count badge. An outer box node, sized 38 with a background and a rounded
 * shape of 8, holds a row node and an icon. The row holds the count label and, if the string
 * resource is non-empty, a smaller caption. Work runs inside a restart group, so unchanged inputs
 * let the body be skipped. The registered scope later reruns the function with the same arguments.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.Alignment;

public abstract class UnreadBadge {
    /**
     * Holds the badge icon's ImageVector behind LazyValue; the body reads it through getValue.
     */
    public static final LazyValue BADGE_STYLE;

    static {
        LazyInitializer initializer = new LazyInitializer(17);
        BADGE_STYLE = new LazyValue(initializer);
    }

    public static final void UnreadBadge(int count, int changed, Composer composer, Modifier navigationBarsPadding) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1198470628);
        // Each parameter contributes two bits: count sets 4 if changed and 2 if not, and the
        // modifier sets 32 or 16. These are ORed onto the caller's changed flags.
        int dirty = changed | (composerImpl.changed(count) ? 4 : 2) | (composerImpl.changed(navigationBarsPadding) ? 32 : 16);
        // The body is skipped only when the masked bits equal 18. Example: changed 0 with both
        // inputs unchanged gives 2 | 16 = 18, so shouldExecute gets false and skipToGroupEnd runs.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier background = ObjectCleanupHelper.background(UiBuilders.size(navigationBarsPadding, 38.0F), ColorValues.withAlpha(0.8F, ColorValues.DEFAULT), LayoutFactory.rounded(8.0F));
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(PaidKey.BOX_ALIGNMENT, false);
            // The key hash, locals and materialized modifier are captured before the node starts.
            // They are then written with the measure policy through the node updaters in a fixed
            // order, and the row node repeats the same sequence.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier = AppUtils.materializeModifier(composerImpl, background);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            ImageResourceLoader.set(composerImpl, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeNodeKeys.SET_LOCALS;
            ImageResourceLoader.set(composerImpl, setLocals, currentCompositionLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            ImageResourceLoader.updateKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyNode = ComposeNodeKeys.APPLY;
            ImageResourceLoader.apply(composerImpl, applyNode);
            Function2 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ImageResourceLoader.set(composerImpl, setModifier, materializeModifier);
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = PaddingModifiers.padding(companion, 0.0F, 10.0F, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = ComposeHelpers.rowMeasurePolicy(PreconditionChecks.HORIZONTAL_ARRANGEMENT, PaidKey.ROW_ALIGNMENT, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = AppUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, setMeasurePolicy, rowPolicy);
            ImageResourceLoader.set(composerImpl, setLocals, currentCompositionLocalMap2);
            MathUtils.bindWithCallbacks(hashCode2, composerImpl, setKeyHash, composerImpl, applyNode);
            ImageResourceLoader.set(composerImpl, setModifier, materializeModifier2);
            // Counts above 99 read "99+": 150 gives "99+" and 7 gives "7". Negative counts print
            // as they are.
            String valueOf = count > 99 ? "99+" : String.valueOf(count);
            long colorResource = ColorResources_androidKt.colorResource(2131100522, composerImpl, 0);
            ProvidableCompositionLocal configSet = LocalsKt.LocalDensity;
            // The size 13 goes through dpToSp with the current LocalDensity; the caption does the
            // same with 9.
            long countSize = MagnifierParams.dpToSp((Density) composerImpl.consume(configSet), 13.0F);
            TextWeight weight = TextWeight.LABEL_WEIGHT;
            Alignment.Vertical alignment = Alignments.CENTER_VERTICALLY;
            ThemedComponents.ThemedLabel(valueOf, new KeyedElement(alignment), colorResource, countSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0, 262056);
            String str = NoticeUiKt.getStringResource(2131954183, composerImpl);
            // An empty string resource is treated as absent, so no caption is drawn.
            if (str.length() <= 0) {
                str = null;
            }
            if (str == null) {
                // Distinct replace-group keys keep separate slot groups for the with-caption and
                // without-caption shapes. Both branches close in the shared endReplaceGroup.
                composerImpl.startReplaceGroup(1870067974);
            } else {
                composerImpl.startReplaceGroup(1870067975);
                long descriptionColor = ColorResources_androidKt.colorResource(2131100522, composerImpl, 0);
                long descriptionSize = MagnifierParams.dpToSp((Density) composerImpl.consume(configSet), 9.0F);
                ThemedComponents.ThemedLabel(str, PaddingModifiers.padding(companion, 1.0F, 0.0F, 0.0F, 0.0F, 14).then(new KeyedElement(alignment)), descriptionColor, descriptionSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0, 262056);
            }
            composerImpl.endReplaceGroup();
            // Closes the row node, so the icon below becomes a second child of the box.
            composerImpl.endNode();
            IconComposables.icon((ImageVector) UnreadBadge.BADGE_STYLE.getValue(), PaddingModifiers.padding(companion, 0.0F, 26.0F, 0.0F, 0.0F, 13), ColorResources_androidKt.colorResource(2131100522, composerImpl, 0), composerImpl, 432);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // endRestartGroup returns null when nothing needs restarting. Otherwise the scope
            // stores the same count, modifier and changed flags for a later rerun of this
            // function.
            endRestartGroup.updateScope(new ScopeBlock(count, navigationBarsPadding, changed, 11));
        }
    }
}
