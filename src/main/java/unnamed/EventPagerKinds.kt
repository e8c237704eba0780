package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import tv.quasalia.android.event.EventUserRankingFactory
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RankingUser
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeOn
import tv.quasalia.util.postWhenAlive
import kotlin.reflect.KProperty

/*
 * EventPagerAdapter kind 0 (the pages of the fan and event ranking sheet, LiveProfileDialogFragment):
 * its page items and the pages they open, which no file of the tree holds.
 */

/** A page of an event, by its id. */
class EventIdItem(@JvmField val id: Long, @JvmField val event: LiveEvent) : ListItem

/** The ranking page of an event (with the sheet's user's place). */
class EventDetailItem(@JvmField val id: Long, @JvmField val event: LiveEvent) : ListItem

/** The ranking page of an event's session (without a user's place). */
class EventTimelineItem(@JvmField val id: Long, @JvmField val event: LiveEvent) : ListItem

/** The viewers' ranking page of a live, by its id. */
class LiveId(@JvmField val id: Long) : ListItem

/** The fans' ranking page of a movie. */
class MovieItem(@JvmField val movie: Movie) : ListItem

/** The superfans page of a user ([firstId]) as [secondId] sees it. */
class SuperfanItem(@JvmField val firstId: Long, @JvmField val secondId: Long) : ListItem

/** A page that holds an event page as its only child (the child is made once, from the arguments). */
abstract class EventChildPage : Fragment() {
    abstract fun createChild(): Fragment

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            containerId = savedInstanceState?.getInt("containerId", View.NO_ID) ?: View.NO_ID
            if (containerId == View.NO_ID) containerId = View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag("page") == null) {
            childFragmentManager.beginTransaction().add(view.id, createChild(), "page").commitNow()
        }
    }
}

/** The page of an event by its id: the event's tiered ranking (as the ranking sheet's second tab shows it). */
class ArgumentsHolder : EventChildPage() {
    @JvmField val eventArg = FragmentArgumentDelegate<LiveEvent>()
    @JvmField val eventIdArg = FragmentArgumentDelegate<Long>()
    private val event: LiveEvent by eventArg
    private val eventId: Long by eventIdArg

    override fun createChild(): Fragment = TieredRankingFragment().apply {
        arguments = Bundle().apply { putParcelable("event", event) } // TieredRankingFragment reads "event"
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(ArgumentsHolder::event, ArgumentsHolder::eventId)
    }
}

/** The ranking page of an event in the sheet (its users' ranking, in the sheet's dialog use). */
object EventRankingListFactory {
    /** GUESS: the page takes the user's place from the ranking itself; [id] and [rankUserId] only name the page. */
    @JvmStatic
    fun newInstance(id: Long, event: LiveEvent, rankUserId: Long): Fragment =
        EventUserRankingFactory.createRankingFragment(event, RankingUseCase.EVENT_DETAIL_DIALOG, null)
}

/**
 * The fans' ranking page of a movie: its request is RankingRequestLambda's (GET
 * /v5/movie/{secret}/ranking through a DelayedLifecycleObserver), its answer {"ranking": [user]}
 * listed by place, name and points (the row of the sheet's user, [rankUserId], is marked bold).
 */
class MovieRankingViewModel : Fragment() {
    @JvmField val movieArg = FragmentArgumentDelegate<Movie>()
    /** movieArg under the name RankingRequestLambda reads it. */
    @JvmField val movieDelegate = movieArg
    private val movie: Movie by movieArg
    @JvmField var rankUserId: Long = -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val observer = DelayedLifecycleObserver(this, 6)
        observer.result.observeOn(this) { result ->
            if (view == null) return@observeOn
            for (fan in RankingUser.toRankingUsers((result as? JSONObject)?.optJSONArray("ranking"))) {
                list.addView(TextView(context).apply {
                    text = context.getString(tv.quasalia.android.R.string.movie_fans_ranking_row, fan.rank, fan.name, fan.score)
                    if (fan.id == rankUserId) setTypeface(typeface, android.graphics.Typeface.BOLD)
                    setPadding(24, 16, 24, 16)
                })
            }
        }
        observer.error.observeOn(this) {
            if (view == null) return@observeOn
            list.addView(TextView(context).apply { setText(tv.quasalia.android.R.string.network_error) })
        }
        @Suppress("UNCHECKED_CAST")
        postWhenAlive(RankingRequestLambda(observer, this) as FragmentActivity.() -> Unit)
        return ScrollView(context).apply { addView(list) }
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(MovieRankingViewModel::movie)
        /** properties under the name RankingRequestLambda reads them. */
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = properties
    }
}

/** The superfans page of a user ([firstIdArg]) for [secondIdArg]: the user's month superfan ranking. */
class SuperfanListFragment : EventChildPage() {
    @JvmField val firstIdArg = FragmentArgumentDelegate<Long>()
    @JvmField val secondIdArg = FragmentArgumentDelegate<Long>()
    private val firstId: Long by firstIdArg
    private val secondId: Long by secondIdArg

    override fun createChild(): Fragment = MonthRankingFragment2().apply {
        arguments = Bundle().apply {
            putLong("userId", firstId)
            putLong("myUserId", secondId)
        }
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(SuperfanListFragment::firstId, SuperfanListFragment::secondId)
    }
}
