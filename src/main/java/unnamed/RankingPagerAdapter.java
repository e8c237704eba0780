/*
 * A pager adapter with one page per RankingTab value. Each page is a TieredRankingFragment2 built
 * for the same team and event, in LiveRankingDialog mode. It takes the user id from the dialog
 * fragment's arguments and the switches from that fragment's view model. The page position is not
 * passed on, so every page gets the same inputs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.User;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;

public final class RankingPagerAdapter extends FragmentStateAdapterBase {

    public final LiveEvent event;

    public final LiveTeam team;

    public final LiveProfileDialogFragment2 viewModel;

    public RankingPagerAdapter(LiveProfileDialogFragment2 liveProfileDialogFragment2, LiveTeam liveTeam, LiveEvent liveEvent, androidx.fragment.app.FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.viewModel = liveProfileDialogFragment2;
        this.team = liveTeam;
        this.event = liveEvent;
    }

    @Override // unnamed.FragmentStateAdapterBase
    public final Fragment createFragment(int i) {
        LiveProfileDialogFragment2 fragment = this.viewModel;
        PlayerSessionState playerSessionState = fragment.arguments;
        // arguments is a late-initialised property; reading it before it is set throws
        // UninitializedPropertyAccessException instead of returning null.
        if (playerSessionState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arguments");
            throw null;
        }
        long id = ((User) playerSessionState.animators).id;
        TieredRankingSwitches switches = fragment.getViewModel().getSwitches();
        return TieredRankingFragment2.newInstance(this.team, this.event, switches, id, RankingDisplayMode.LiveRankingDialog, 0);
    }

    @Override // unnamed.FragmentStateAdapterBase
    public final int getItemCount() {
        // The page count follows the number of RankingTab constants, so adding a constant adds a
        // page.
        return RankingTab.values().length;
    }
}
