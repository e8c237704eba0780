package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView scroll listeners, merged by R8 into one class; kind picks the owner.
 * Kind 0: LiveBannerView's indicator dots (their sizes follow the visible range as the dot list
 * scrolls). The other owners (2 LiveEventFragment, 4 FanclubChatListView, 6 FastScroller,
 * 7 HashTagMovieListActivity, 8 InfiniteScrollAdapter, 10 MonthRankingUserListView,
 * 12 ParticipatedEventsActivity) add their kinds when they come into the build; 13 is the game maker search
 * (SearchResultFragment), 14 the game maker's titles (GameMakerFragment).
 */
public final class ScrollListener3 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ScrollListener3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                ((LiveBannerView) this.target).updateIndicatorSizes();
                return;
            case 2:
                // The event movies page asks for its next page at the end of the grid.
                LiveEventNamesKt.onGridScrolled((LiveEventFragment) this.target, recyclerView);
                return;
            case 7:
                // The hashtag movie list asks for its next page at the end of the grid.
                tv.quasalia.android.HashTagMovieListActivity activity = (tv.quasalia.android.HashTagMovieListActivity) this.target;
                if (activity.isLoadingMore() && !activity.getPagingFailed() && !recyclerView.canScrollVertically(1)) {
                    activity.loadNextPage();
                }
                return;
            case 10: {
                // The month ranking list asks for its next page at its end, while the server has
                // more and no page is on its way; its progress row shows until the page comes.
                tv.quasalia.widget.user.MonthRankingUserListView list = (tv.quasalia.widget.user.MonthRankingUserListView) this.target;
                MonthRankingListener listener = list.getListener();
                if (listener != null && list.getHasNext() && list.getCurrentPagingState() == LoadState10.DEFAULT && !recyclerView.canScrollVertically(1)) {
                    list.setCurrentPagingState(LoadState10.LOADING);
                    list.post(list.getListAdapter()::showProgress);
                    listener.onLoadRequested();
                }
                return;
            }
            case 12: {
                // The participated events ask for their next page at the end of the list, while
                // the server has more (isRefreshing holds has_next) and no page is on its way.
                ScoringEventsViewModel viewModel = ((tv.quasalia.android.ParticipatedEventsActivity) this.target).getViewModel();
                if (viewModel.isRefreshing && viewModel.loadState == LoadMoreState.HAS_NEXT && !recyclerView.canScrollVertically(1)) {
                    ScoringEventsViewModel.load(viewModel, new ParticipatedSpecifier(13), 2);
                }
                return;
            }
            case 13:
                // The game maker search asks for its next page at the end of the list.
                if (!recyclerView.canScrollVertically(1)) {
                    ((SearchResultFragment) this.target).getFragmentViewModel().loadMore();
                }
                return;
            case 14: {
                // The game maker's titles page asks for its next page of titles (with the word searched) at the end.
                GameMakerFragment fragment = (GameMakerFragment) this.target;
                if (!recyclerView.canScrollVertically(1)) {
                    GameTitleViewModel viewModel = fragment.getFragmentViewModel();
                    String word = viewModel.searchWord;
                    viewModel.loadTitles(fragment.getMaker().getGameMakerId(), word == null ? "" : word, false);
                }
                return;
            }
            default:
                return;
        }
    }
}
