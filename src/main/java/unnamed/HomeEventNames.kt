package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelWithView
import com.bumptech.glide.Glide
import tv.quasalia.android.EventRecruitActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.Event
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventRecruit
import tv.quasalia.service.data.RankingUser
import tv.quasalia.util.dp
import tv.quasalia.util.setBgModel

/*
 * The event tab's names that HomeEventController (tv.quasalia.controller) uses, in no file of the tree: the
 * page it opens EventsActivity with (EventListMode), its listeners and its seven rows. The rows' layouts are
 * in no file (this version's data-binding mapper has none of them), so each row builds its views itself.
 */

/** Which page EventsActivity shows: the controller's recruit banner opens RecruitOnly, its total row ResultOnly. */
typealias EventListMode = EventsMode

/** The event tab's item listener: the tab's EventClickHandler (its fragment and the event it opens). */
interface EventItemClickListener

/** The event tab's genre listener (the tab reloads the tapped genre's events): CategoryClickHandler over the tab. */
interface CategoryClickListener

/** A recruiting event's tile in the swiper: opens that event's recruiting page from the tab's fragment. */
class RecruitTileClickListener(private val listener: EventItemClickListener) {
    fun onTileClick(recruit: EventRecruit) {
        val fragment = (listener as EventClickHandler).fragment
        val activity = fragment.activity ?: return
        fragment.startActivity(EventRecruitActivity.eventRecruitIntent(activity, recruit.id))
    }
}

/**
 * A genre tag's tap (EventGenreSelectListener's third kind, HomeEventController's): a genre other than the
 * selected one becomes the selected kind and goes to the controller's category listener.
 */
class GenreTagClickListener(private val controller: tv.quasalia.controller.HomeEventController) {
    fun onTagClick(genre: EventGenre) {
        if (controller.selectedKind == genre.kind) return
        controller.selectedKind = genre.kind
        val listener = controller.onClickCategory as CategoryClickHandler? ?: return
        listener.onCategoryClick(genre.kind)
    }
}

/** The tab's category listener over its owner: told the genre kind to show. */
class CategoryClickHandler(@JvmField val target: Any, private val onCategory: (String) -> Unit) : CategoryClickListener {
    fun onCategoryClick(kind: String) = onCategory(kind)
}

/** An event row's user list tapped: the event opens (its user ranking) from the tab. */
class EventUserClickListener(private val listener: EventItemClickListener, private val event: Event) : View.OnClickListener {
    override fun onClick(view: View) {
        (listener as EventClickHandler).openEvent(event, EventDetailsPage.UserRanking)
    }
}

/** The rows' base: Epoxy's model over a view the row builds, with the generated models' mutation and add checks. */
abstract class HomeEventRowModel<V : View> : EpoxyModelWithView<V>() {
    /** What the row shows: two rows with the same id and content are the same row for Epoxy's diff. */
    protected abstract fun content(): List<Any?>

    /** The generated models' id setters as the controller inlines them. */
    fun setIds(vararg ids: Number) {
        id(*ids)
    }

    fun setId(id: Long) {
        id(id)
    }

    fun markMutated() = onMutation()

    fun verifyAdded(controller: EpoxyController) = addWithDebugValidation(controller)

    override fun equals(other: Any?): Boolean =
        super.equals(other) && other is HomeEventRowModel<*> && content() == other.content()

    override fun hashCode(): Int = 31 * super.hashCode() + content().hashCode()

    protected fun textView(context: Context, sizeSp: Float): TextView = TextView(context).apply {
        textSize = sizeSp
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    }
}

/** The recruiting events' header: how many events recruit now. */
class RecruitEventsBindingModel_ : HomeEventRowModel<TextView>() {
    var total: Int = 0

    override fun content() = listOf(total)

    override fun buildView(parent: ViewGroup): TextView = textView(parent.context, 16f)

    override fun bind(view: TextView) {
        view.text = view.context.getString(R.string.events_tab_ongoing) + " (" + total + ")"
    }
}

/** The recruiting events' banners side by side; a tapped banner goes to [onClickTileListener]. */
class RecruitSwiperBindingModel_ : HomeEventRowModel<HorizontalScrollView>() {
    var items: List<EventRecruit> = emptyList()
    var onClickTileListener: RecruitTileClickListener? = null

    override fun content() = listOf(items, onClickTileListener != null)

    override fun buildView(parent: ViewGroup): HorizontalScrollView = HorizontalScrollView(parent.context).apply {
        addView(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })
    }

    override fun bind(view: HorizontalScrollView) {
        val row = view.getChildAt(0) as LinearLayout
        row.removeAllViews()
        for (recruit in items) {
            val tile = ImageView(view.context)
            tile.scaleType = ImageView.ScaleType.CENTER_CROP
            tile.contentDescription = recruit.title
            row.addView(tile, LinearLayout.LayoutParams(280.dp, 140.dp).apply { marginStart = 8.dp })
            Glide.with(tile).load(recruit.banner).into(tile)
            val listener = onClickTileListener
            if (listener != null) tile.setOnClickListener { listener.onTileClick(recruit) }
        }
    }
}

/** The banner that opens the recruiting events, on its [backgroundItemRes] background. */
class TextBannerBindingModel_ : HomeEventRowModel<TextView>() {
    var backgroundItemRes: BackgroundModel? = null
    var onClick: View.OnClickListener? = null

    override fun content() = listOf(backgroundItemRes != null, onClick != null)

    override fun buildView(parent: ViewGroup): TextView = textView(parent.context, 14f).apply { gravity = Gravity.CENTER }

    override fun bind(view: TextView) {
        view.text = view.context.getString(R.string.events_tab_ongoing)
        view.setBgModel(backgroundItemRes)
        view.setOnClickListener(onClick)
    }
}

/** The events' total, with the "see all" that opens the event results. */
class Total2BindingModel_ : HomeEventRowModel<LinearLayout>() {
    var total: Int = 0
    var onClickSeeAllListener: View.OnClickListener? = null

    override fun content() = listOf(total, onClickSeeAllListener != null)

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.HORIZONTAL
        addView(textView(context, 16f), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(textView(context, 14f))
    }

    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as TextView).text = view.context.getString(R.string.home_event_subtitle) + " (" + total + ")"
        val seeAll = view.getChildAt(1) as TextView
        seeAll.text = view.context.getString(R.string.content_header_footer)
        seeAll.setOnClickListener(onClickSeeAllListener)
    }
}

/** The genre tags; the [tagSelected] kind shows selected, a tapped tag goes to [onClickTagListener]. */
class HorizontalTagBindingModel_ : HomeEventRowModel<HorizontalScrollView>() {
    var tagSelected: String = ""
    var tags: List<EventGenre> = emptyList()
    var onClickTagListener: GenreTagClickListener? = null

    override fun content() = listOf(tagSelected, tags)

    override fun buildView(parent: ViewGroup): HorizontalScrollView = HorizontalScrollView(parent.context).apply {
        addView(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })
    }

    override fun bind(view: HorizontalScrollView) {
        val row = view.getChildAt(0) as LinearLayout
        row.removeAllViews()
        for (genre in tags) {
            val tag = textView(view.context, 14f)
            tag.text = genre.name
            tag.isSelected = genre.kind == tagSelected
            tag.setOnClickListener { onClickTagListener?.onTagClick(genre) }
            row.addView(tag)
        }
    }
}

/** A message in place of the list (no events). */
class LocalMessageBindingModel_ : HomeEventRowModel<TextView>() {
    var subtitle: String? = null

    override fun content() = listOf(subtitle)

    override fun buildView(parent: ViewGroup): TextView = textView(parent.context, 14f).apply { gravity = Gravity.CENTER }

    override fun bind(view: TextView) {
        view.text = subtitle
    }
}

/** An event's banner ([onClickListener]) and its first ranked users ([onClickContainerUserListener]). */
class BigEventBindingModel_ : HomeEventRowModel<LinearLayout>() {
    var eventImgUrl: String? = null
    var onClickListener: View.OnClickListener? = null
    var onClickContainerUserListener: EventUserClickListener? = null
    var users: List<RankingUser>? = null

    override fun content() = listOf(eventImgUrl, users)

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180.dp))
        addView(LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL })
    }

    override fun bind(view: LinearLayout) {
        val banner = view.getChildAt(0) as ImageView
        Glide.with(banner).load(eventImgUrl).into(banner)
        banner.setOnClickListener(onClickListener)
        val userRow = view.getChildAt(1) as LinearLayout
        userRow.removeAllViews()
        for (user in users.orEmpty()) {
            userRow.addView(textView(view.context, 12f).apply { text = "${user.rank}. ${user.name}" })
        }
        userRow.setOnClickListener(onClickContainerUserListener)
    }
}
