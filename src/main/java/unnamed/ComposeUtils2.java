/*
 * Composable helpers that each open a restart group with a fixed key, fold per-parameter change
 * checks into dirty bit words, and run their body only when shouldExecute allows it. If
 * endRestartGroup returns a scope, they hand it an object built from the same arguments for later
 * recomposition. LabeledContent wraps title, text, shape, colors, dismiss button and content into
 * a ComposableLambda and passes it to ContentWithFocus. That function gives an r7b holding the
 * action, modifier, properties and lambda to the value of the composition local DEFAULT_SHAPE.
 * ContentWithPadding passes its own lambda to l0c.a, and EmptyContent emits a single layout node
 * around content.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils2 {
    /**
     * Uniform inset of 24 on all four sides.
     */
    public static final zi9 DEFAULT_PADDING = new zi9(24.0F, 24.0F, 24.0F, 24.0F);
    public static final zi9 SMALL_PADDING;
    public static final zi9 LARGE_PADDING;
    public static final c22 DEFAULT_SHAPE;

    static {
        b55.t(0.0F, 0.0F, 0.0F, 16.0F, 7);
        // SMALL_PADDING and LARGE_PADDING differ only in the fourth value, 16 against 24; both
        // pass 7 as the last argument.
        SMALL_PADDING = b55.t(0.0F, 0.0F, 0.0F, 16.0F, 7);
        LARGE_PADDING = b55.t(0.0F, 0.0F, 0.0F, 24.0F, 7);
        r6 defaultFactory = new r6(1);
        // ContentWithFocus reads this local with consume and casts the value it gets to mn2.
        DEFAULT_SHAPE = new c22(defaultFactory);
    }

    public static final void ContentWithPadding(ComposableLambda content, Modifier modifier, Function2 title, Function2 text, lbb shape, long containerColor,
            long buttonContentColor, long iconContentColor, long titleContentColor, long textContentColor, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1378716401);
        // Each parameter has a three-bit slot starting at bit 1: the smaller constant of a pair
        // (128, 1024, 8192, ...) records unchanged and the larger (256, 2048, 16384, ...) records
        // changed. Slot 0 keeps the caller's bits for content, slot 1 gets 0x30 without a check,
        // and slots 2 to 9 hold null, title, text, shape, containerColor, 0.0F, buttonContentColor
        // and iconContentColor.
        int dirty = changed | 0x30 | (composerImpl.changedInstance(null) ? 256 : 128) | (composerImpl.changedInstance(title) ? 2048 : 1024)
                | (composerImpl.changedInstance(text) ? 16384 : 8192) | (composerImpl.changed(shape) ? 131072 : 65536)
                | (composerImpl.changed(containerColor) ? 1048576 : 524288) | (composerImpl.changed(0.0F) ? 8388608 : 4194304)
                | (composerImpl.changed(buttonContentColor) ? 67108864 : 33554432)
                | (composerImpl.changed(iconContentColor) ? 536870912 : 268435456);
        int titleColorDirty = composerImpl.changed(titleContentColor) ? 4 : 2;
        // The title and text colors do not fit in the first word, so they go into a second word as
        // its slots 0 and 1.
        int dirty1 = (composerImpl.changed(textContentColor) ? 32 : 16) | titleColorDirty;
        Modifier usedModifier;
        // The masks keep bit 0 and the lowest bit of each slot. The body is skipped only when the
        // words equal 0x12492492 and 0x12, meaning every tested slot holds just its low unchanged
        // bit and bit 0 is clear. A single changed parameter clears its low bit, the comparison
        // fails, and the body runs.
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            ComposableLambda surfaceContent = vb9.Z(-652798794, new yg(title, text, iconContentColor, titleContentColor, textContentColor,
                    buttonContentColor, content), composerImpl);
            int shifted = dirty >> 12;
            Modifier defaultModifier = Modifier.Companion;
            // The flags are repacked for the callee. dirty >> 12 moves shape (slot 5, bits 16-18)
            // to bits 4-6 and containerColor (slot 6) to bits 7-9. dirty >> 9 moves slot 7 to bits
            // 13-15, and 0xc00006 sets fixed bits 1-2 and 22-23.
            l0c.a(defaultModifier, shape, containerColor, 0L, 0.0F, 0.0F, surfaceContent, composerImpl,
                    shifted & 0x380 | (shifted & 0x70 | 0xc00006) | dirty >> 9 & 0xe000, 104);
            usedModifier = defaultModifier;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // When the scope is null, nothing is registered for restart; otherwise the registered
        // object gets the original changed value, not the computed dirty word.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ug(content, usedModifier, title, text, shape, containerColor, buttonContentColor, iconContentColor,
                    titleContentColor, textContentColor, changed));
        }
    }

    public static final void EmptyContent(ComposableLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-917637668);
        // The body is skipped only when changed masked with 0x93 equals 0x92, that is, bits 1, 4
        // and 7 are set and bit 0 is clear.
        if (composerImpl.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            Object cached = composerImpl.rememberedValue();
            // The measure policy is built only while the slot holds Composer.Companion.getEmpty(). It is then stored, so
            // later passes reuse the same instance.
            if (cached == Composer.Companion.getEmpty()) {
                cached = new ym(11);
                composerImpl.updateRememberedValue(cached);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) cached;
            int compositeKeyHash = f06.I(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = FetchHandler.materialize(composerImpl, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNodeKeys.b;
            composerImpl.startReusableNode();
            // createNode runs only while the composer is inserting, the first time this node
            // appears; on later passes useNode moves onto the existing node. The set calls below
            // then write into whichever node is current.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.g, measurePolicy);
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.f, localMap);
            Function2 setCompositeKeyHash = ComposeNodeKeys.j;
            // The key hash is written when inserting or when the remembered value differs from it,
            // so an unchanged hash causes no write on recomposition.
            if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                s88.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ImageResourceLoader.set(composerImpl, ComposeNodeKeys.d, modifier);
            // content runs between the node's start and endNode, so whatever it emits becomes this
            // node's children; it is passed 6 as its changed bits.
            content.invoke(composerImpl, Integer.valueOf(6));
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wg(changed, 0, content));
        }
    }

    public static final void LabeledContent(Function0 action, ComposableLambda content, Modifier modifier, Function2 dismissButton, Function2 title, Function2 text,
            lbb shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, b73 properties,
            Composer composer, int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-867616355);
        int dirty;
        // A parameter is checked only when the caller left its slot bits at zero; otherwise the
        // caller's bits stand. Example: with changed & 6 equal to 2, action counts as unchanged
        // and changedInstance(action) is never called.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(dismissButton) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(title) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changedInstance(text) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(shape) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(containerColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(iconContentColor) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // The second word holds titleContentColor, textContentColor, the constant 0.0F and
            // properties in its slots 0 to 3.
            dirty1 = changed1 | (composerImpl.changed(titleContentColor) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(textContentColor) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changed(0.0F) ? 256 : 128;
        }
        int dirty1Full = (changed1 & 0xc00) == 0 ? dirty1 | (composerImpl.changed(properties) ? 2048 : 1024) : dirty1;
        // The skip rule is the same as in ContentWithPadding, and the second word's mask 0x493
        // tests bit 0 and the low bits of its four slots against 0x492 (1170).
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1Full & 0x493) != 1170, dirty & 1)) {
            // The callee's flags are built from parts. dirty & 0xe keeps action's bits in slot 0,
            // and dirty >> 3 & 0x70 moves modifier down from slot 2 to slot 1. dirty1Full >> 3 &
            // 0x380 moves properties from second-word slot 3 to slot 2, and 0xc00 fills slot 3 for
            // the lambda.
            ContentWithFocus(action, modifier, properties,
                    vb9.Z(527420759, new bh(title, text, shape, containerColor, iconContentColor, titleContentColor,
                            textContentColor, dismissButton, content), composerImpl),
                    composerImpl, dirty & 0xe | 0xc00 | dirty >> 3 & 0x70 | dirty1Full >> 3 & 0x380);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new tg(action, content, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
                    titleContentColor, textContentColor, properties, changed, changed1));
        }
    }

    public static final void ContentWithFocus(Function0 action, Modifier modifier, b73 properties, ComposableLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(24925658);
        int dirty;
        // As in LabeledContent, each slot is checked only when the caller left its bits at zero.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(properties) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 0x492: the body is skipped only when all four slots report unchanged and bit 0
        // is clear. Otherwise the mn2 value taken from DEFAULT_SHAPE is called with an r7b
        // bundling the four arguments.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ((mn2) composerImpl.consume(DEFAULT_SHAPE)).a(new r7b(action, modifier, properties, content), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new vg(action, modifier, properties, content, changed, 0));
        }
    }
}
