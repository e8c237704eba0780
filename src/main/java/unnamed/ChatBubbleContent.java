/*
 * Composable body called with a Modifier, a Composer and an int of change flags. It wraps the
 * incoming modifier in a composed block that is remembered per bubble. It then emits one layout
 * node that carries a top-start box measure policy, the current composition locals, the composite
 * key hash and the materialized modifier. The bubble content is rendered into that node before it
 * is closed. When the composer reports that nothing relevant changed, the whole group is skipped
 * instead.
 */
package unnamed;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public final class ChatBubbleContent implements Function3 {

    public final CoroutineTask bubble;

    /**
     * These last three fields are only handed on to BubbleContentRenderer, while bubble alone keys
     * the remembered modifier block.
     */
    public final long packedValue;

    public final TextLayoutInput textLayoutInput;

    public final ImageClickHandler onClickImage;

    public ChatBubbleContent(ValueItem bubble, long packedValue, TextLayoutInput textLayoutInput, ImageClickHandler onClickImage) {
        this.bubble = bubble;
        this.packedValue = packedValue;
        this.textLayoutInput = textLayoutInput;
        this.onClickImage = onClickImage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Mask 6 holds the modifier's change state. When the caller left it unset, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer2).changed(modifier2) ? 4 : 2;
        }
        // z is false only when bits 16 and 2 are set and bit 1 is clear; that is the one case in
        // which shouldExecute may skip the group, with the low bit passed along as i.
        boolean z = (intValue & 19) != 18;
        int i = intValue & 1;
        ComposerImpl composer = (ComposerImpl) composer2;
        if (composer.shouldExecute(z, i)) {
            CoroutineTask bubble = this.bubble;
            boolean changed = composer.changed(bubble);
            Object composedBlock = composer.rememberedValue();
            // The block is rebuilt only when bubble changed or the slot is still empty on first
            // composition; otherwise the same instance is reused, so the composed modifier keeps
            // the same factory.
            if (changed || composedBlock == Composer.Companion.getEmpty()) {
                composedBlock = new ComposedBlock(bubble, 7);
                composer.updateRememberedValue(composedBlock);
            }
            Modifier composeModifier = ComposedModifierKt.composed(modifier2, InspectableValueKt.getNoInspectorInfo(), (Function3) composedBlock);
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(ObjectPool.topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = FetchHandler.materialize(composer, composeModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // While inserting, a fresh node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ImageResourceLoader.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ImageResourceLoader.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when it differs from the value
            // remembered in the slot, so an unchanged node is not updated again.
            if (composer.getInserting()|| !ValueUtils.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
            }
            ImageResourceLoader.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            // Content emitted between startReusableNode and endNode lands inside this node; 0 is
            // passed as its flags argument.
            BubbleContentRenderer.invokeBubbleContent(this.packedValue, this.textLayoutInput, this.onClickImage, composer, 0);
            composer.endNode();
        } else {
            // Nothing to redo, so the composer jumps past the content it recorded for this group.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
