package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import tv.quasalia.android.R
import tv.quasalia.android.event.EventUserRankingFactory
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.RankingUser

/**
 * The event's ranking sheet (tag "live_ranking") that the movie page's event tap opens
 * (RankingClickListener mode 1) while the movie's event session takes place or has finished. Its
 * arguments are RankingClickListener's: "host", "live_session_id", "event", "target_user",
 * "playerId" and "is_liver_broadcasting".
 *
 * LiveProfileDialogFragment2 (left out) is this sheet in another version: the same arguments and
 * static dismissCallback, with a pager of the user ranking and the tier ranking (EventPagerAdapter
 * kind 1); its PlayerSessionState, ProfileResult, ProfileHostViewModel, TargetUserCallback's results
 * and DeferredFragmentAction's pages are in no file of the tree. Until it compiles, this sheet shows
 * that pager's first page alone: the event's user ranking (EventUserRankingFragment in its dialog
 * use, with "target_user" as the viewer's own place). Point RankingClickListener at the fuller one
 * when it comes in.
 */
class LiveRankingDialogFragment : BaseDialogFragment() {

    companion object {
        /** Shared by every sheet and run on each view destruction until it is replaced. */
        @JvmField
        var dismissCallback: ActionLauncher? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_live_ranking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored sheet keeps the ranking page the fragment manager brings back.
        if (savedInstanceState == null) {
            val args = requireArguments()
            val event = BundleCompat.getParcelable(args, "event", LiveEvent::class.java) ?: LiveEvent()
            val targetUser = BundleCompat.getParcelable(args, "target_user", RankingUser::class.java)
            childFragmentManager.beginTransaction()
                .add(R.id.live_ranking_container,
                    EventUserRankingFactory.createRankingFragment(event, RankingUseCase.EVENT_DETAIL_DIALOG, targetUser))
                .commit()
        }
    }

    override fun onDestroyView() {
        dismissCallback?.invoke()
        super.onDestroyView()
    }
}
