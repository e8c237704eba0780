/*
 * Combines a tooltip state with the current entrance page into a new tooltip state whose first
 * flag is true only while the page is HOME.
 */
package tv.quasalia.android;

import kotlin.coroutines.Continuation;

import unnamed.LambdaContinuation;
import unnamed.ResultUtils;
import kotlin.jvm.functions.Function3;
import unnamed.TooltipNoticeUiState;
import unnamed.UnitResult;

public final class HomeLayoutLambda extends LambdaContinuation implements Function3<Object, Object, Object, Object> {
    public TooltipNoticeUiState L$0;
    public EntranceActivity.Page L$1;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TooltipNoticeUiState tooltipNoticeUiState = (TooltipNoticeUiState) obj;
        EntranceActivity.Page navigationTab = (EntranceActivity.Page) obj2;
        Continuation continuation = (Continuation) obj3;
        HomeLayoutLambda homeLayoutLambda = new HomeLayoutLambda(3, continuation);
        homeLayoutLambda.L$0 = tooltipNoticeUiState;
        homeLayoutLambda.L$1 = navigationTab;
        return homeLayoutLambda.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TooltipNoticeUiState tooltipNoticeUiState = this.L$0;
        EntranceActivity.Page navigationTab = this.L$1;
        // Rethrows if the resumed result carries a failure. Otherwise the tooltip state is copied
        // with the remaining arguments fixed as written.
        ResultUtils.throwOnFailure(obj);
        return TooltipNoticeUiState.copy(tooltipNoticeUiState, navigationTab == EntranceActivity.Page.HOME, 0, 0, 0, 29);
    }

    public HomeLayoutLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
