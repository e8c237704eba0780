package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The streamer rank cards' content lambdas that capture nothing, made once: DefaultSection's card
 * content (the rank message) and the rank slot of StreamerRankContent's strip for a status
 * without an available rank (the rank summary with no rank: "--").
 */
public final class ComposableSingletons$StreamerRankComposablesKt {
    public static final ComposableLambda defaultSectionContent = ComposableLambdaKt.composableLambdaInstance(-1240305101, false,
            (Function3<BoxScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    StreamerRankComposables.MessageText(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    public static final ComposableLambda rankPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1001794206, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    StreamerRankComposables.RankSummary(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private ComposableSingletons$StreamerRankComposablesKt() {
    }
}
