/*
 * Composable lambda that renders one list item, looked up by index, inside a reusable layout node.
 * The two flags pick the clip shape, and the second flag also decides whether a divider follows
 * the item. Click handling comes from two remembered lambdas that wrap the active and inactive
 * callbacks with the item.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ComposableSwitchContent implements Function3 {
    public final CommentRepository state;
    public final int index;
    public final boolean isEnabled;
    public final boolean isPrimary;
    public final Function1 activeContent;
    public final Function1 inactiveContent;

    public ComposableSwitchContent(CommentRepository state, int index, boolean isEnabled, boolean isPrimary, Function1 activeContent, Function1 inactiveContent) {
        this.state = state;
        this.index = index;
        this.isEnabled = isEnabled;
        this.isPrimary = isPrimary;
        this.activeContent = activeContent;
        this.inactiveContent = inactiveContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) obj2;
        // The body runs only when this check passes; otherwise composerImpl.skipToGroupEnd() is called instead.
        if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // A missing item returns before any node is started, so nothing is emitted for that
            // index.
            FootprintItemUiState footprintItemUiState = (FootprintItemUiState) this.state.getItem(this.index);
            if (footprintItemUiState == null) {
                return Unit.INSTANCE;
            }
            boolean z = this.isEnabled;
            boolean z2 = this.isPrimary;
            // Round only the outer corners of the first and last entries
            RoundedCornerShape shape;
            // Both flags give all corners radius 3. The first flag alone gives top corners 3 and
            // bottom 0. The second flag alone gives bottom corners 3. Neither flag gives square
            // corners.
            if (z && z2) {
                shape = LayoutFactory.uniform(3.0f);
            }
            else if (z) {
                shape = LayoutFactory.corners(3.0f, 3.0f, 0.0f, 0.0f, 12);
            }
            else if (z2) {
                shape = LayoutFactory.corners(0.0f, 0.0f, 3.0f, 3.0f, 3);
            }
            else {
                shape = LayoutFactory.uniform(0.0f);
            }

            Modifier defaultShape = Modifier.Companion;

            Modifier clipped = CoroutineUtils.clip(defaultShape, shape);

            MeasurePolicy measurePolicy = yu1.a(PreconditionChecks.verticalArrangement, ObjectPool.horizontalAlignment, composerImpl, 0);
            // The composite key hash and the composition locals are read before the node starts,
            // so they can be written into it by the keyed updates.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();

            Modifier materialized = FetchHandler.materialize(composerImpl, clipped);
            Function0 executorProvider2 = ComposeNodeKeys.nodeFactory;
            // The node comes from the factory or is reused depending on composerImpl.getInserting(). The keyed
            // updates below must follow either branch.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(executorProvider2);
            }
            else {
                composerImpl.useNode();
            }
            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.measurePolicyKey, measurePolicy);

            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.localMapKey, localMap);

            ImageResourceLoader.updateHash(composerImpl, hashCode, ComposeNodeKeys.keyHashKey);

            ImageResourceLoader.applyAttach(composerImpl, ComposeNodeKeys.attachKey);

            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.modifierKey, materialized);

            Function1 function1 = this.activeContent;
            // The lambda is rebuilt only when the callback or the item changed, or when nothing
            // has been remembered yet; otherwise a recomposition reuses the same instance. The
            // second slot below follows the same rule for inactiveContent, with tag 1.
            boolean f = composerImpl.changed(function1) | composerImpl.changed(footprintItemUiState);
            Object tmp = composerImpl.rememberedValue();

            Object defaultMarker = ComposeDefaults.EMPTY;
            if (f || tmp == defaultMarker) {
                tmp = new ItemActionLambda(function1, footprintItemUiState, 0);
                composerImpl.updateRememberedValue(tmp);
            }

            Function0 function0 = (Function0) tmp;

            Function1 function12 = this.inactiveContent;
            boolean f2 = composerImpl.changed(function12) | composerImpl.changed(footprintItemUiState);

            Object tmp2 = composerImpl.rememberedValue();
            if (f2 || tmp2 == defaultMarker) {
                tmp2 = new ItemActionLambda(function12, footprintItemUiState, 1);
                composerImpl.updateRememberedValue(tmp2);
            }
            // The item is rendered with the first lambda and a modifier that xs8.a builds from the
            // second lambda and the unclipped base modifier.
            FootprintItemView.render(footprintItemUiState, function0, xs8.a(false, (Function0) tmp2, defaultShape, 15), composerImpl, 0);

           // Each branch opens a replace group with its own key, so the composer keeps the
           // with-divider and without-divider variants apart. The single endReplaceGroup below
           // closes whichever group was opened.
           if (z2) {
               composerImpl.startReplaceGroup(1593864444);
           }
           else {
                composerImpl.startReplaceGroup(1598043275);
                ProgressKt.divider(null, 1.0f, ColorResolver.colorResource(2131100893, composerImpl), composerImpl, 48, 1);
            }

            composerImpl.endReplaceGroup();
            // Closes the node opened by startReusableNode, after the item and the optional divider
            // have been emitted inside it.
            composerImpl.endNode();
            return Unit.INSTANCE;
        }
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
