/*
 * Retry-button listener for the tiered ranking screen: a click reloads the ranking state holder.
 */
package unnamed;

import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.util.ErrorRetryListener;

public final class TieredRankingRetryListener implements ErrorRetryListener {

    public final RankingTabFragment viewModel;

    public TieredRankingRetryListener( final RankingTabFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClickRetryButton() {
        // The reload flag is true only when the event view model's selected switch is Movies.
        final RankingTabFragment fragment = this.viewModel;
        ((StateHolder2)fragment.rankingViewModel.getValue()).reload(fragment.getEventViewModel().selectedSwitch == TieredRankingSwitches.Movies);
    }
}
