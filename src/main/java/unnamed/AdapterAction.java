package unnamed;

import tv.quasalia.util.PagingErrorRetryListener;

/**
 * An adapter's row action by kind (an R8 merge): 4 = the month ranking list's paging retry row,
 * which turns back into the progress row and asks for the page again;
 * 5 = the movie comments' paging-error row, which asks for the next page again.
 */
public final class AdapterAction implements PagingErrorRetryListener {
    public final Object adapter;
    public final int kind;

    public AdapterAction(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClickPagingRetryButton() {
        if (kind == 4) {
            MonthRankingAdapter ranking = (MonthRankingAdapter) adapter;
            ranking.showProgress();
            // The page is asked for again through the list's listener (the rows' tap handler).
            if (ranking.model != null && ranking.model.clickHandler instanceof MonthRankingListener) {
                ((MonthRankingListener) ranking.model.clickHandler).onLoadRequested();
            }
        } else if (kind == 5) {
            MovieCommentItemClickListener listener = ((MovieCommentAdapter) adapter).listener;
            if (listener != null) {
                listener.retry();
            }
        }
    }
}
