package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

/**
 * One class backs several composable lambdas. The variant picks the branch, and any value outside
 * 0 to 3 takes the default.
 */
public final class ComposeLambda5 implements Function2 {
    public final int variant;
    public final ComposableLambda content;

    /**
     * The first argument is not stored.
     */
    public ComposeLambda5(int ignoredId, int variant, ComposableLambda composableLambda) {
        this.variant = variant;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Variants 0, 2 and the default never read the second argument. Each passes its
                // own resolved key.
                ComposeUtils2.EmptyContent(this.content, composer, ColorResolver.resolveKey(439));
                return Unit.INSTANCE;
            case 1: {
                int changed = (Integer) obj2;
                // The body runs only if shouldExecute agrees, given bit 0 and whether the low two
                // bits differ from 2. For example, changed = 2 gives false and changed = 3 gives
                // true. Otherwise the group is skipped.
                boolean changedFlag = (changed & 3) != 2;
                ComposerImpl composer2 = (ComposerImpl) obj;
                if (composer2.shouldExecute(changedFlag, changed & 1)) {
                    this.content.invoke(ComposeRuntimeHolder.INSTANCE, composer2, Integer.valueOf(6));
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2:
                Composer composer3 = (Composer) obj;
                ActionHandler.handle(this.content, composer3, ColorResolver.resolveKey(7));
                return Unit.INSTANCE;
            case 3: {
                int changed = (Integer) obj2;
                boolean changedFlag = (changed & 3) != 2;
                ComposerImpl composer4 = (ComposerImpl) obj;
                if (composer4.shouldExecute(changedFlag, changed & 1)) {
                    this.content.invoke(composer4, Integer.valueOf(0));
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                Composer composer5 = (Composer) obj;
                ComposeKeyUtils.run(this.content, composer5, ColorResolver.resolveKey(55));
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda5(ComposableLambda composableLambda, int variant) {
        this.variant = variant;
        this.content = composableLambda;
    }
}
