/*
 * Adapts a composable call to Kotlin's two-argument function type: the composer arrives as the
 * first argument and is passed on to ConsentComposables.content, together with the stored owner,
 * flag and modifier.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker4 implements Function2 {

    public final int variant;
    public final Owner owner;
    public final boolean isScreenshotForConsent;
    public final Modifier block;

    /**
     * The last argument selects the branch in invoke. The fourth int is not kept.
     */
    public ActionInvoker4(Owner owner, boolean z, Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.owner = owner;
        this.isScreenshotForConsent = z;
        this.block = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // updateChangedFlags(1) derives the changed-flags argument for the call. The
                // second invoke argument is never read.
                ConsentComposables.content(this.owner, this.isScreenshotForConsent, this.block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ConsentComposables.content(this.owner, this.isScreenshotForConsent, this.block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
