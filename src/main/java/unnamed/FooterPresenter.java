package unnamed;

import android.view.View;

/** The event movies grid's paging error row (kind 0): its tap asks the adapter's listener to retry. */
public final class FooterPresenter implements View.OnClickListener {
    public final EventMovieListAdapter adapter;
    public final int kind;

    public FooterPresenter(EventMovieListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MovieListListener listener = adapter.listener;
        if (listener != null) {
            listener.onRetryClick();
        }
    }
}
