package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.DisposableHandle
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.RankingUser

// The names LiveProfileDialogFragment (the fan ranking sheet of the movie page's gift button) uses
// and the tree does not hold under them.

/** The sheet's load in flight, which its view's end drops (a disposed load shows nothing). */
typealias ConnectionHolder = DisposableHandle

/**
 * The activity's fan ranking state that the sheet registers itself on while its view lives: the
 * first commit's LiveFansRankingDialogListenerManager (its listener is fed by the rows' listeners).
 */
typealias ProfileDialogViewModel = tv.quasalia.android.LiveFansRankingDialogListenerManager

/** ViewModelProvider.get under R8's name for it. */
fun <T : ViewModel> ViewModelProvider.a(modelClass: Class<T>): T = get(modelClass)

/** Runs [action] on the fragment's view once it is laid out (nothing without a view). */
fun Fragment.runWhenReady(action: Runnable) {
    view?.post(action)
}

/**
 * The user whose place the sheet's ranking is about: the "target_user" argument, else the viewer
 * when [orSelf] (GUESS: no body in the tree; EventPagerAdapter hands it to its ranking pages).
 */
fun LiveProfileDialogFragment.loadRankUserId(orSelf: Boolean): Long =
    args?.targetUser?.id ?: if (orSelf) AuthTokenStore.from(context)?.userId ?: -1L else -1L

/** LiveProfileDialog's companion under the name its Kotlin openers pass it by. */
val LiveProfileDialog.Companion.COMPANION: LiveProfileDialog.Companion get() = this

/**
 * LiveProfileDialog made in the form its Kotlin and Java openers call (R8's default-arguments
 * form: the companion first, the mask last): the sheet of [targetUserId] in [liveHostUserId]'s
 * room, seen in [role], with [roleMode]'s actions. The comment, the flags and the mask have no
 * counterpart in this version of the sheet (LiveProfileDialogArgs.newDialog's arguments).
 */
object LiveProfileDialogFactory {
    @JvmStatic
    fun newInstance(companion: Any?, liveHostUserId: Long, targetUserId: Long, role: ViewerRole, comment: Any?,
                    isReported: Boolean, roleMode: ProfileRole, isMuted: Boolean, fromViewer: Boolean, mask: Int): LiveProfileDialog =
        LiveProfileDialogArgs.newDialog(liveHostUserId, targetUserId, role, roleMode)
}

/**
 * The sheet's content once it is ready (LiveProfileDialogFragment's `runWhenReady(mb7(this, 0))`;
 * kind 0 is the only one called). GUESS: the kind's body is in no file of the tree. For a movie
 * (the "movie" argument of a movie ranking) it loads the movie's fans by the points of the gifts
 * they sent, GET /v5/movie/{secret}/ranking (the request RankingRequestLambda makes for the fans'
 * ranking page, MovieRankingViewModel) as {"ranking": [user]}, and lists them
 * (place, name, points); a row opens that fan's profile sheet through its row presenter
 * (PageRowHolder, the sheet's showLiveProfileDialog). None shows "No gifts yet", a failed load the network error. The
 * load is the sheet's subscription: its view's end drops the answer.
 */
class mb7(private val fragment: LiveProfileDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        val movie = fragment.args?.movie ?: return
        var disposed = false
        fragment.subscription = DisposableHandle { disposed = true }
        ApiClient2(context).execute(ApiClient2.buildApiUrl("/v5/movie/" + movie.secret + "/ranking"),
            object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    val binding = fragment.binding
                    if (disposed || binding == null) return
                    show(binding, RankingUser.toRankingUsers((result as? JSONObject)?.optJSONArray("ranking")))
                }

                override fun onError(error: ApiError?) {
                    val binding = fragment.binding
                    if (disposed || binding == null) return
                    binding.statusView.setText(R.string.network_error)
                    binding.statusView.visibility = View.VISIBLE
                }
            })
    }

    private fun show(binding: ProfileDialogBinding, fans: List<RankingUser>) {
        val context = binding.e.context
        binding.rankingList.removeAllViews()
        // The page's handler set: each row's presenter (PageRowHolder) opens its user's profile on the sheet.
        val owner = PageRowOwner(fragment)
        for ((index, fan) in fans.withIndex()) {
            val row = TextView(context)
            row.text = context.getString(R.string.movie_fans_ranking_row, fan.rank, fan.name, fan.score)
            row.setPadding(24, 16, 24, 16)
            val presenter = PageRowHolder(owner)
            presenter.row = index
            row.setOnClickListener { presenter.seekTo(fan.id) }
            binding.rankingList.addView(row)
        }
        binding.statusView.setText(R.string.movie_fans_ranking_empty)
        binding.statusView.visibility = if (fans.isEmpty()) View.VISIBLE else View.GONE
    }
}
