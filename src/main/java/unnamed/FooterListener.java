package unnamed;

import tv.quasalia.util.PagingErrorRetryListener;

/**
 * The game title list's retry (kind 8): after a failed page, a tap on the footer loads the maker's titles for
 * the same search word again, from the first page.
 */
public final class FooterListener implements PagingErrorRetryListener {
    public final GameTitleAdapter adapter;
    public final int kind;

    public FooterListener(GameTitleAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClickPagingRetryButton() {
        ItemClickListener4 controller = adapter.binding;
        if (controller == null) {
            return;
        }
        GameMakerFragment fragment = (GameMakerFragment) controller.delegate;
        GameTitleViewModel viewModel = fragment.fragmentViewModel;
        String word = viewModel.searchWord;
        viewModel.loadTitles(fragment.getMaker().getGameMakerId(), word != null ? word : "", true);
    }
}
