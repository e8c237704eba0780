/*
 * Builds a single Compose layout node and runs the wrapped composable inside it, with a column
 * layout or a box layout chosen by mode. Each call receives the composer and the changed flags as
 * its two arguments. If the call may be skipped, skipToGroupEnd leaves the node as it is.
 * Otherwise the node is started, created on first insertion or reused afterwards, and given its
 * measure policy, composition locals, composite key hash and modifier. The content then runs
 * before endNode closes the node, so startReusableNode and endNode must stay paired around the
 * content call.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentLambda implements Function2 {
    /**
     * Selects the layout: 0 gives a column with ColumnContent.a as the content scope, and any
     * other value gives a box.
     */
    public final int mode;
    public final ComposableLambda action;

    public AnimatedContentLambda(ComposableLambda content, int i) {
        this.mode = i;
        this.action = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Modifier modifier2 = Modifier.Companion;
        ComposableLambda content = this.action;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // shouldExecute receives whether the low two bits of the changed mask differ from
                // 2, along with bit 0; a value of 2 in those bits lets the composer skip this call
                // when it can.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The column policy is built from PreconditionChecks.c and PaidKey.o, passing
                    // the composer and 0.
                    MeasurePolicy measurePolicy = ComposeHelpers.columnMeasurePolicy(PreconditionChecks.c, PaidKey.o, composerImpl, 0);
                    int compositeKeyHash = LiveRoomUtils.I(composerImpl);
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = FetchHandler.z0(composerImpl, modifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeNodeKeys.b;
                    composerImpl.startReusableNode();
                    // While inserting, a fresh node comes from ComposeNodeKeys.b; on recomposition
                    // the existing node is reused instead.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ImageResourceLoader.U(composerImpl, ComposeNodeKeys.g, measurePolicy);
                    ImageResourceLoader.U(composerImpl, ComposeNodeKeys.f, localMap);
                    Function2 keySetter = ComposeNodeKeys.j;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids redundant node updates.
                    if (composerImpl.getInserting()|| !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                        StringBuilders.o(compositeKeyHash, composerImpl, compositeKeyHash, keySetter);
                    }
                    ImageResourceLoader.U(composerImpl, ComposeNodeKeys.d, materialized);
                    // The content receives ColumnContent.a as its receiver, with changed flags 6.
                    content.invoke(ColumnContent.a, composerImpl, 6);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The box policy comes from PaidKey.c with false; everything else mirrors case
                    // 0.
                    MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(PaidKey.c, false);
                    int compositeKeyHash2 = LiveRoomUtils.I(composerImpl2);
                    CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = FetchHandler.z0(composerImpl2, modifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory2 = ComposeNodeKeys.b;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(composeNodeFactory2);
                    } else {
                        composerImpl2.useNode();
                    }
                    ImageResourceLoader.U(composerImpl2, ComposeNodeKeys.g, measurePolicy2);
                    ImageResourceLoader.U(composerImpl2, ComposeNodeKeys.f, localMap2);
                    Function2 keySetter2 = ComposeNodeKeys.j;
                    if (composerImpl2.getInserting()|| !Intrinsics.areEqual(composerImpl2.rememberedValue(), compositeKeyHash2)) {
                        StringBuilders.o(compositeKeyHash2, composerImpl2, compositeKeyHash2, keySetter2);
                    }
                    ImageResourceLoader.U(composerImpl2, ComposeNodeKeys.d, materialized2);
                    // Here the content takes only the composer and 0, with no scope argument.
                    content.invoke(composerImpl2, 0);
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
