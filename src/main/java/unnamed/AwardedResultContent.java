/*
 * Fills a Compose lazy list with the sections of one awarded event result, always in the same
 * order: a banner, a result info row, an optional titled ranking section, and a footer. The
 * instance is a one-argument function that receives the LazyListScope. Each item body is a
 * composable lambda built from the stored result, action callback, event id, row renderer and
 * mode. The showUsers flag decides whether the ranking section appears, and it is also handed to
 * the footer renderer.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import tv.quasalia.service.data.AwardedEventResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class AwardedResultContent implements Function1 {
    public final AwardedEventResult result;
    public final Function0 onAction;
    public final long eventId;
    public final boolean showUsers;
    public final int mode;

    public AwardedResultContent(boolean z, AwardedEventResult awardedEventResult, Function0 function0, long j, Function1 function1, int i) {
        this.showUsers = z;
        this.result = awardedEventResult;
        this.onAction = function0;
        this.eventId = j;
        this.userRowContent = function1;
        this.mode = i;
    }

    public final Function1 userRowContent;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListBuilder = (LazyListScope) obj;
        // Fails with NullPointerException before any item is added if no scope is passed.
        lazyListBuilder.getClass();
        AwardedEventResult awardedEventResult = this.result;
        SingleArgComposable bannerContent = new SingleArgComposable(awardedEventResult, 27);
        // Each single item is identified by a fixed string key across recompositions; keys within
        // one lazy list must be unique.
        lazyListBuilder.item("Banner", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1341800371, true, bannerContent));
        TwoArgComposable resultInfoContent = new TwoArgComposable(awardedEventResult, this.onAction, 22);
        lazyListBuilder.item("ResultInfoRow", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1555647612, true, resultInfoContent));
        boolean z = this.showUsers;
        // The title and ranking rows are added only when showUsers is false; when it is true, the
        // footer follows the info row directly.
        if (!z) {
            lazyListBuilder.item("UserListTitle", null, (Function3) ComposeState.userListTitle);
            List<AwardedEventResult.User> pointRanking = awardedEventResult.getPointRanking();
            ItemKeyLambda itemKeyLambda = new ItemKeyLambda(9);
            int size = pointRanking.size();
            ParentAliveAction parentAliveAction = new ParentAliveAction(itemKeyLambda, pointRanking, 10);
            ListIndexFunction listIndexFunction = new ListIndexFunction(pointRanking, 18);
            PointRankingItemContent pointRankingItemContent = new PointRankingItemContent(pointRanking, this.eventId, this.userRowContent, this.mode);
            // The count is read once from the ranking list; ParentAliveAction fills the key slot
            // and ListIndexFunction the content-type slot. An empty ranking adds no rows, but the
            // title still shows.
            lazyListBuilder.items(size, parentAliveAction, listIndexFunction, (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996, true, pointRankingItemContent));
        }
        ComposeContentRenderer composeContentRenderer = new ComposeContentRenderer(z, 3);
        lazyListBuilder.item("UserListFooter", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1699027845, true, composeContentRenderer));
        return Unit.INSTANCE;
    }
}
