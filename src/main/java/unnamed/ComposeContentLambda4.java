/*
 * Composable content lambda that reads a BoolStateHolder as Compose state and draws the overlay
 * from ComposeHelpers.renderOverlay only while the value is true. Both kinds run the same steps
 * and differ only in the group keys passed to startReplaceGroup. The second argument carries the
 * Compose change flags that decide whether this call may be skipped.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {
    public final int kind;
    public final BoolStateHolder state;

    public ComposeContentLambda4(BoolStateHolder boolStateHolder, int kind) {
        this.kind = kind;
        this.state = boolStateHolder;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer uiComposer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        Unit unit = VoidResult.INSTANCE;
        BoolStateHolder boolStateHolder = this.state;
        switch (this.kind) {
            case 0:
                {
                    ComposerImpl composer = (ComposerImpl) uiComposer;
                    // When the low two bits equal 2 and the composer allows skipping, the body is
                    // skipped, and skipToGroupEnd keeps the slot table in step.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // collectAsState subscribes within this composition, so a change of the
                        // flag recomposes this lambda and switches between the two branches.
                        if (((Boolean) SnapshotStateKt.collectAsState(boolStateHolder, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()).booleanValue()) {
                            composer.startReplaceGroup(-2099280009);
                            ComposeHelpers.renderOverlay(0, composer);
                        } else {
                            // The false branch still opens a group, with its own key, so the
                            // single endReplaceGroup below always has a matching start.
                            composer.startReplaceGroup(-657764324);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) uiComposer;
                    // Same flow as kind 0; only the two group keys differ.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (((Boolean) SnapshotStateKt.collectAsState(boolStateHolder, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue()).booleanValue()) {
                            composer.startReplaceGroup(-1979598538);
                            ComposeHelpers.renderOverlay(0, composer);
                        } else {
                            composer.startReplaceGroup(-1241802499);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
