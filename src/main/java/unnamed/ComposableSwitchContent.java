package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable content for one footprint item. isEnabled and isPrimary pick its rounded corners and
 * whether a divider follows.
 */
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
        w02 composerImpl = (w02) obj2;
        // The body runs only when this check passes; otherwise composerImpl.R() is called instead.
        if (composerImpl.O(intValue & 1, (intValue & 17) != 16)) {
            FootprintItemUiState footprintItemUiState = (FootprintItemUiState) this.state.getItem(this.index);
            // When the index has no item yet, nothing is emitted.
            if (footprintItemUiState == null) {
                return uuc.a;
            }
            boolean z = this.isEnabled;
            boolean z2 = this.isPrimary;
            // Round only the outer corners of the first and last entries
            aua shape;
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

            DefaultShape defaultShape = DefaultShape.INSTANCE;

            Modifier2 clipped = CoroutineUtils.clip(defaultShape, shape);

            zu1 measurePolicy = yu1.a(PreconditionChecks.verticalArrangement, ObjectPool.horizontalAlignment, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            up9 localMap = composerImpl.l();

            Modifier2 materialized = FetchHandler.materialize(composerImpl, clipped);
            ExecutorProvider2 executorProvider2 = ComposeNodeKeys.nodeFactory;
            // The node comes from the factory or is reused depending on composerImpl.S. The keyed
            // updates below must follow either branch.
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(executorProvider2);
            }
            else {
                composerImpl.k0();
            }
            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.measurePolicyKey, measurePolicy);

            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.localMapKey, localMap);

            ImageResourceLoader.updateHash(composerImpl, hashCode, ComposeNodeKeys.keyHashKey);

            ImageResourceLoader.applyAttach(composerImpl, ComposeNodeKeys.attachKey);

            ImageResourceLoader.update(composerImpl, ComposeNodeKeys.modifierKey, materialized);

            Function1 function1 = this.activeContent;
            // A new handler is built only when the content function or the item changed, or when
            // the stored value is the EMPTY marker; otherwise the stored one is reused.
            boolean f = composerImpl.f(function1) | composerImpl.f(footprintItemUiState);
            Object tmp = composerImpl.L();

            DefaultMarker defaultMarker = ComposeDefaults.EMPTY;
            if (f || tmp == defaultMarker) {
                tmp = new ItemActionLambda(function1, footprintItemUiState, 0);
                composerImpl.h0(tmp);
            }

            Function0 function0 = (Function0) tmp;

            Function1 function12 = this.inactiveContent;
            // Same caching rule as above, applied to the inactive-content handler.
            boolean f2 = composerImpl.f(function12) | composerImpl.f(footprintItemUiState);

            Object tmp2 = composerImpl.L();
            if (f2 || tmp2 == defaultMarker) {
                tmp2 = new ItemActionLambda(function12, footprintItemUiState, 1);
                composerImpl.h0(tmp2);
            }
            FootprintItemView.render(footprintItemUiState, function0, xs8.a(false, (Function0) tmp2, defaultShape, 15), composerImpl, 0);

           // Each branch passes its own key. The divider is skipped when isPrimary marks the last
           // entry.
           if (z2) {
               composerImpl.X(1593864444);
           }
           else {
                composerImpl.X(1598043275);
                ProgressKt.divider(null, 1.0f, Color2.colorResource(2131100893, composerImpl), composerImpl, 48, 1);
            }

            // These two calls balance the branch key and the node started above, so neither can be
            // removed alone.
            composerImpl.p(false);
            composerImpl.p(true);
            return uuc.a;
        }
        composerImpl.R();
        return uuc.a;
    }
}
