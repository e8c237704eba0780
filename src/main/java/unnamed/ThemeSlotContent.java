/*
 * Composable body that lays out a padded column holding an optional header, optional content and a
 * footer box. Header and content are each wrapped with a theme text style and their stored color
 * before being emitted; the footer is emitted the same way inside an aligned box. Each layout node
 * is built by hand: start the node, create it on first composition or reuse it, apply measure
 * policy, composition locals, key hash and modifier, then close it. When the composer reports that
 * nothing changed, the whole body is skipped.
 */
package unnamed;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class ThemeSlotContent implements Function2 {
    public final Function2 header;
    public final Function2 content;
    public final long headerColor;
    public final long contentColor;
    public final long footerColor;
    public final ComposableContent footer;

    /**
     * The third long is accepted but neither stored nor read.
     */
    public ThemeSlotContent(
            Function2 header,
            Function2 content,
            long ignored,
            long headerColor,
            long contentColor,
            long footerColor,
            ComposableContent footer) {
        this.header = header;
        this.content = content;
        this.headerColor = headerColor;
        this.contentColor = contentColor;
        this.footerColor = footerColor;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The int carries Compose change flags. changed is false only when the low two bits are 2,
        // and bit 0 is passed on as the force flag. For example, 2 gives false and 0, so the
        // composer may skip; 3 gives true and 1.
        boolean changed = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, forceFlag)) {
            Modifier columnModifier = UiBuilders.combine(Modifier.Companion, ComposeUtils2.DEFAULT_PADDING);
            MeasurePolicy columnPolicy = ComposeHelpers.columnMeasurePolicy(PreconditionChecks.columnArrangement, ObjectPool.columnAlignment, composerImpl, 0);
            int keyHash = LiveRoomUtils.compositeKeyOf(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = FetchHandler.materializeModifier(composerImpl, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 executorProvider2 = ComposeNodeKeys.nodeFactory;
            // Emission must match on each recomposition: a new node is created while inserting,
            // and otherwise the existing node is reused in place.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(executorProvider2);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ImageResourceLoader.update(composerImpl, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeNodeKeys.setLocals;
            ImageResourceLoader.update(composerImpl, setLocals, locals);
            Function2 setKeyHash = ComposeNodeKeys.setKeyHash;
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged node gets no extra update.
            if (composerImpl.getInserting()|| !ObjectUtils.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ContextStringJoiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeKeys.setModifier;
            ImageResourceLoader.update(composerImpl, setModifier, materialized);
            composerImpl.startReplaceGroup(346092326);
            composerImpl.endReplaceGroup();
            Function2 headerContent = this.header;
            // A group is opened even with no header, under a key one less than the header key.
            // Switching between a null and a present header then replaces this group instead of
            // matching it against the wrong contents.
            if (headerContent == null) {
                composerImpl.startReplaceGroup(346396529);
            } else {
                composerImpl.startReplaceGroup(346396530);
                TextStyleSpec headerStyle = ThemeColors2.themeColor(CoroutineUtils.headerStyle, composerImpl);
                // The header is wrapped and remembered under its own fixed key, separate from the
                // content's key.
                ComposableContent headerLambda = ComposeHelpers.rememberLambda(71284337, new PipelineLambda(0, headerContent), composerImpl);
                ImageResourceLoader.provideContent(this.headerColor, headerStyle, headerLambda, composerImpl, 384);
            }
            composerImpl.endReplaceGroup();
            Function2 bodyContent = this.content;
            // Uses the same pair of null and present group keys as the header, with its own
            // numbers.
            if (bodyContent == null) {
                composerImpl.startReplaceGroup(347174009);
            } else {
                composerImpl.startReplaceGroup(347174010);
                TextStyleSpec contentStyle = ThemeColors2.themeColor(CoroutineUtils.contentStyle, composerImpl);
                ComposableContent contentLambda = ComposeHelpers.rememberLambda(705583346, new PipelineLambda(1, bodyContent), composerImpl);
                ImageResourceLoader.provideContent(this.contentColor, contentStyle, contentLambda, composerImpl, 384);
            }
            composerImpl.endReplaceGroup();
            BiasAlignmentSpec biasAlignment = ObjectPool.biasAlignment;
            // The box's modifier is a ColorElement built from the shared bias alignment.
            ColorElement colorElement = new ColorElement(biasAlignment);
            MeasurePolicy boxPolicy = ComposeHelpers.boxMeasurePolicy(ObjectPool.boxAlignment, false);
            int boxKeyHash = LiveRoomUtils.compositeKeyOf(composerImpl);
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = FetchHandler.materializeModifier(composerImpl, colorElement);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(executorProvider2);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.update(composerImpl, setMeasurePolicy, boxPolicy);
            ImageResourceLoader.update(composerImpl, setLocals, boxLocals);
            if (composerImpl.getInserting()|| !ObjectUtils.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                ContextStringJoiner.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ImageResourceLoader.update(composerImpl, setModifier, boxMaterialized);
            TextStyleSpec footerStyle = ThemeColors2.themeColor(CoroutineUtils.footerStyle, composerImpl);
            // The footer has no null branch and is always emitted, passed with 0 where header and
            // content pass 384.
            ImageResourceLoader.provideContent(this.footerColor, footerStyle, this.footer, composerImpl, 0);
            // The first endNode closes the box and the second closes the column; they must mirror
            // the two startNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When skipping, the column emitted earlier stays as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
