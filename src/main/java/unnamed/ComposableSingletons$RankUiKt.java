package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * RankUiKt's content lambdas that capture nothing, made once: the row of a streamer whose rank is
 * not available (EmptyPlaceholder), the rank label with no rank ("--").
 */
public final class ComposableSingletons$RankUiKt {
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(-1554186452, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    RankUiKt.ShowStatusMessage("--", composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private ComposableSingletons$RankUiKt() {
    }
}
