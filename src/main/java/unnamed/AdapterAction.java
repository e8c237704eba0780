package unnamed;

import tv.quasalia.util.PagingErrorRetryListener;

/**
 * An adapter's row action by kind: 4 = the month ranking list's paging retry row, which turns
 * back into the progress row (GUESS: the list's page request is in no file); 5 = the movie
 * comment overlay's progress row, which asks for the next page again.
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
            ((MonthRankingAdapter) adapter).showProgress();
        } else if (kind == 5) {
            MovieCommentItemClickListener listener = ((MovieCommentAdapter) adapter).listener;
            if (listener != null) {
                listener.retry();
            }
        }
    }
}
