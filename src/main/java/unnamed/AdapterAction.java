package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tv.quasalia.util.PagingErrorRetryListener;

/**
 * An adapter's row action by kind: 4 = the month ranking list's paging retry row, which turns
 * back into the progress row (GUESS: the list's page request is in no file); 5 = the movie comment
 * overlay's retry (MovieCommentAdapter's footer): the next page is asked for again.
 */
public final class AdapterAction implements PagingErrorRetryListener, Function0<Unit> {
    public final Object adapter;
    public final int kind;

    public AdapterAction(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClickPagingRetryButton() {
        if (kind == 4) {
            ((MonthRankingAdapter) adapter).showProgress();
        }
    }

    @Override
    public Unit invoke() {
        if (kind == 5 && ((MovieCommentAdapter) adapter).listener != null) {
            ((MovieCommentAdapter) adapter).listener.retry();
        }
        return Unit.INSTANCE;
    }
}
