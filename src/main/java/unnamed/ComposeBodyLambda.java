/*
 * A Compose body for ShelfFragment, written as a function of (Composer, change flags), where kind
 * picks one of two bodies. Kind 1 collects the view model's isVisible flow and draws the
 * Constants2 content, with padding values 10, 0, 10 and 12, only while that value is true. Every
 * other kind remembers two LiveCommentActionCallback objects for the fragment, variants 0 and 1,
 * and passes them to ShelfCards.cardContent. Both bodies skip to the group end when the composer
 * says no work is needed, and both return Unit.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBodyLambda
implements Function2 {
    public final int kind;
    public final ShelfFragment owner;

    public ComposeBodyLambda(ShelfFragment shelfFragment, int n2) {
        this.kind = n2;
        this.owner = shelfFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.kind;
        Unit unit = Unit.INSTANCE;
        ShelfFragment shelfFragment = this.owner;
        Composer composer = (Composer)object;
        int n3 = (Integer)object2;
        switch (n2) {
            default: {
                ListFactory listFactory = ShelfFragment.listFactory;
                // The low two flag bits equal 2 when the caller reports no change; together with
                // bit 0, this lets shouldExecute choose between running and skipping.
                boolean bl2 = (n3 & 3) != 2;
                int n4 = n3 & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(bl2, n4)) {
                    // A new callback is made only when the fragment instance differs from the last
                    // composition or nothing is remembered yet; otherwise the same object is
                    // reused.
                    boolean bl3 = composerImpl.changedInstance(shelfFragment);
                    Object object3 = composerImpl.rememberedValue();
                    Object defaultMarker = ComposeDefaults.EMPTY;
                    if (bl3 || object3 == defaultMarker) {
                        object3 = new LiveCommentActionCallback(shelfFragment, 0);
                        composerImpl.updateRememberedValue(object3);
                    }
                    Function0 function0 = (Function0)object3;
                    // A second remembered slot under the same rule; slots are matched by position,
                    // so these reads must keep this order.
                    bl3 = composerImpl.changedInstance(shelfFragment);
                    object3 = composerImpl.rememberedValue();
                    if (bl3 || object3 == defaultMarker) {
                        object3 = new LiveCommentActionCallback(shelfFragment, 1);
                        composerImpl.updateRememberedValue(object3);
                    }
                    ShelfCards.cardContent(0, composerImpl, function0, (Function0)object3, null);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ListFactory listFactory = ShelfFragment.listFactory;
                boolean bl4 = (n3 & 3) != 2;
                int n5 = n3 & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(bl4, n5)) {
                    if ((Boolean) SnapshotStateKt.collectAsState(((LiveappViewModel)shelfFragment.viewModel.getValue()).isVisible(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue()) {
                        // Each branch opens its own replace group, closed by the shared
                        // endReplaceGroup, so the slot table keeps the two branches apart.
                        composerImpl.startReplaceGroup(-400733147);
                        Constants2.content(UiBuilders.withOptionalPadding(Modifier.Companion, 10.0F, 0.0F, 10.0F, 12.0F, 2), composerImpl, 6);
                    } else {
                        composerImpl.startReplaceGroup(-404190546);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
