/*
 * Turns a JSON payload into a single-column list of home event cells and binds each cell to its
 * layout and click listeners. parseEvents flattens the payload into header and content ListItems,
 * and setData hands them to the base class and to a DummyCellManager that supplies placeholder
 * cells. Each per-position query (view type, layout, span size, binding) first asks the cell
 * manager whether the position is a placeholder, and otherwise reads the CellType stored in the
 * ListItem. setData and clearData forward to the cell manager, and getItemCount adds its count to
 * the real items. Click listeners live in public fields and are read when a cell is bound.
 */
package tv.quasalia.widget

import android.content.Context
import unnamed.DataBindingBase2
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.model.CellModel
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.listener.EventListenerBase
import tv.quasalia.service.listener.RowListener
import tv.quasalia.util.DummyCellManager
import tv.quasalia.util.RowPropertyDelegate
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.widget.user.RankingUserGridView

class HomeEventGridView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null
        , defStyleAttr: Int = 0): BaseRecyclerView<ListItem>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Builds items in a fixed order: recruit header, one slider item holding all recruit
         * events, event header, then one item per event. For example, 3 recruit events and 2
         * events give RECRUIT_HEADER(3), EVENTS_RECRUIT(3 events), EVENT_HEADER(2), EVENT, EVENT,
         * which is 5 items. A null json gives an empty list.
         */
        fun parseEvents(json : JSONObject?): List<ListItem> {
            val list = mutableListOf<ListItem>()

            if (json != null) {
                val recruitEventsJson = json.optJSONArray("recruit_events")
                val recruitEvents = mutableListOf<LiveEvent>()
                if (recruitEventsJson != null) {
                    for (i in 0 until recruitEventsJson.length()) {
                        // optJSONObject returns null for entries that are not objects, so those
                        // entries are skipped and left out of the header counts.
                        recruitEventsJson.optJSONObject(i)?.let {
                            recruitEvents.add(LiveEvent(it))
                        }
                    }
                }

                val eventsJson = json.optJSONArray("events")
                val events = mutableListOf<EventData>()
                if (eventsJson != null) {
                    for (i in 0 until eventsJson.length()) {
                        eventsJson.optJSONObject(i)?.let {
                            val liveEvent = LiveEvent(it)

                            // Each ranking user is built with index + 1, so the first entry in the
                            // users array gets 1.
                            val users = it.optJSONArray("users").mapEachObjectIndexed { index: Int, jsonObject: JSONObject ->
                                RankingUser(jsonObject, index + 1)
                            }

                            events.add(EventData(liveEvent, users))
                        }
                    }
                }

                // A section with no entries adds neither its header nor its content, so a header
                // never appears without content.
                if (!recruitEvents.isNullOrEmpty()) {
                    list.add(ListItem(CellType.RECRUIT_HEADER, recruitEvents.size))
                    list.add(ListItem(CellType.EVENTS_RECRUIT, recruitEvents))
                }

                if (!events.isNullOrEmpty()) {
                    list.add(ListItem(CellType.EVENT_HEADER, events.size))
                    for (e in events) {
                        list.add(ListItem(CellType.EVENT, e))
                    }
                }
            }

            return list
        }
    }


    /**
     * Tracks placeholder cells and is given the grid layout manager to work out their span sizes.
     */
    private val cellManager: DummyCellManager


    init {
        // The cast throws a ClassCastException unless the installed layout manager is a
        // GridLayoutManager, which createLayoutManager returns.
        val layoutManager = layoutManager as GridLayoutManager
        cellManager = DummyCellManager(999, R.layout.cell_dummy_new, layoutManager)

        isDrawingCacheEnabled = true
        drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        // Keeps up to 100 off-screen views bound so scrolling back to them needs no rebind.
        setItemViewCacheSize(100)
    }


    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return createGridLayoutManager(context)
    }

    fun createGridLayoutManager(ctx: Context): GridLayoutManager {
        return GridLayoutManager(ctx, getColumnCount())
    }


    override fun getColumnCount(): Int {
        return 1
    }


    /**
     * Placeholder positions get the cell manager's view type; real items use the viewtype of their
     * CellType.
     */
    override fun getViewType(position: Int): Int {
        if (cellManager.isDummyPosition(position)) {
            return cellManager.getItemViewType()
        }
        else {
            val item = getItem(position)
            return item.viewData.viewtype
        }
    }


    /**
     * ViewType から layout resource id を取得
     */
    override fun getLayoutResId(viewtype: Int): Int {
        return if (cellManager.isDummyViewType(viewtype)) {
            cellManager.getCellLayoutResId()
        }
        else {
            // first throws NoSuchElementException for a view type no CellType has; the real types
            // are 0 to 3.
            CellType.values().first { it.viewtype == viewtype }.cellLayoutResId
        }
    }


    /**
     * Placeholder span sizes come from the cell manager; real items use the span size of their
     * CellType.
     */
    override fun getSpanSize2(position: Int): Int {
        if (cellManager.isDummyPosition(position)) {
            return cellManager.getSpanSize(position)
        }
        else {
            val item = getItem(position)
            return item.viewData.spanSize
        }
    }


    /**
     * The count covers the real items plus every placeholder the cell manager reports.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + cellManager.getItemCount()
    }


    /**
     * Header and slider ids are fixed values just below Long.MAX_VALUE, so they stay distinct from
     * each other and from event ids outside that range. Event cells use the event's own id, and a
     * null item or an unmatched type yields -1.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        var id: Long = -1

        item?.let { item ->
            if (item.viewData == CellType.RECRUIT_HEADER) {
                id = Long.MAX_VALUE - 1
            }
            else if (item.viewData == CellType.EVENT_HEADER) {
                id = Long.MAX_VALUE - 3
            }
            else if (item.viewData == CellType.EVENTS_RECRUIT) {
                id = Long.MAX_VALUE - 2
            }
            else if (item.viewData == CellType.EVENT) {
                val eventData = item.data as EventData
                id = eventData.event.id
            }
        }

        return id
    }


    /**
     * データに設定
     */
    override fun setData(data: List<ListItem>?) {
        super.setData(data)
        // Runs after super.setData so the cell manager is told about the same list the base class
        // now holds.
        cellManager.notifySetData(data)
    }

    override fun clearData() {
        super.clearData()
        cellManager.clear()
    }


    var onMoreResultClickListener: OnMoreResultClickListener? = null

    /**
     * 結果一覧をもっと見る
     */
    interface OnMoreResultClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            onMoreResultClick()
        }

        fun onMoreResultClick()
    }


    var onMoreRecruitClickListener: OnMoreRecruitClickListener? = null

    /**
     * 募集一覧をもっと見る
     */
    interface OnMoreRecruitClickListener: View.OnClickListener {
        override fun onClick(view: View?) {
            onMoreRecruitClick()
        }

        fun onMoreRecruitClick()
    }


    var onRecruitEventClickListener: EventListenerBase? = null


    var onEventClickListener: OnEventClickListener? = null

    interface OnEventClickListener: RowListener {
        fun onOpenEvent(event: LiveEvent, winner: RankingUser? = null)
    }


    /**
     * 1. ヘッダセル(ヘッダータイプ, 対象データ数)
     * 2. コンテンツセル(コンテンツタイプ, ライブイベントデータ)
     */
    override fun bindItem(binding: DataBindingBase2, position: Int, offset: Int) {
        // Placeholder cells are bound by the cell manager with the given offset instead of reading
        // a ListItem.
        if (cellManager.isDummyPosition(position)) {
            cellManager.bindViewModel(binding, offset)
        }
        else {
            val item = getItem(position)
            item?.let { item ->
                if (item.viewData == CellType.EVENT_HEADER) {
                    // A header receives the count parseEvents stored for its section and its "show
                    // more" listener. Because the listener is read here, one set later reaches the
                    // cell only on its next bind.
                    binding.setVariable(132, item.data as Int)
                    binding.setVariable(129, onMoreResultClickListener)
                }
                else if (item.viewData == CellType.RECRUIT_HEADER) {
                    binding.setVariable(132, item.data as Int)
                    binding.setVariable(129, onMoreRecruitClickListener)
                }
                else if (item.viewData == CellType.EVENT) {
                    val eventData = item.data as EventData
                    val data = eventData.event

                    val viewModel = CellModel()
                    viewModel.apply {
                        setData(data)
                        setClickListener(object : CellModel.EventCallback {

                            override fun onEventSelected(event: LiveEvent) {
                                // Sets row to the position captured at bind time before opening
                                // the event, so the listener knows which row was tapped.
                                onEventClickListener?.let { listener ->
                                    listener.row = position

                                    listener.onOpenEvent(data)
                                }
                            }
                        }, eventData.event)
                    }
                    binding.setVariable(266, viewModel)

                    val users = eventData.users
                    binding.setVariable(118, users)

                    // A tapped user is looked up in this event's users list and passed to
                    // onOpenEvent as the winner, along with the row.
                    binding.setVariable(370, object : RankingUserGridView.OnUserClickListener {

                        override var row: Int = -1

                        override fun onUserClick(data: User) {
                            onEventClickListener?.let { listener ->
                                listener.row = position

                                val winnerIndex = users?.indexOf(data)
                                val winner = users?.get(winnerIndex!!)

                                listener.onOpenEvent(eventData.event, winner)
                            }
                        }
                    })
                }
                else if (item.viewData == CellType.EVENTS_RECRUIT) {
                    // The cast is unchecked; parseEvents stores a List<LiveEvent> here. Banners
                    // and the listener are set only when the root view is a
                    // RecruitEventBannerSlider, and the listener only when
                    // onRecruitEventClickListener is set.
                    val events = item.data as List<LiveEvent>
                    (binding.root as? RecruitEventBannerSlider)?.let { slider ->
                        slider.setBanners(events)

                        onRecruitEventClickListener?.let { listener ->
                            slider.setListener(object : RecruitEventBannerSlider.OnEventSelectedListener {

                                // The slider's row is delegated to the recruit listener through
                                // RowPropertyDelegate.
                                override var row by RowPropertyDelegate(listener)

                                override fun onLiveEventSelected(data: LiveEvent) {
                                    listener.onEventClick(data)
                                }
                            })
                        }
                    }
                }
            }

        }
    }


    /**
     * View types chain from 0: RECRUIT_HEADER 0, EVENT_HEADER 1, EVENTS_RECRUIT 2, EVENT 3.
     * getLayoutResId relies on each value being unique. Only EVENTS_RECRUIT has a creator,
     * LiveEvent.CREATOR, which matches its data being a list of LiveEvent.
     */
    enum class CellType : ListItem.ViewDataBase {
        RECRUIT_HEADER {
            override val cellLayoutResId: Int = R.layout.cell_event_recruit_header
            override val viewtype: Int = 0
            override val creator: Nothing? = null
        },
        EVENT_HEADER {
            override val cellLayoutResId: Int = R.layout.cell_event_header
            override val viewtype: Int = RECRUIT_HEADER.viewtype + 1
            override val creator: Nothing? = null
        },
        EVENTS_RECRUIT {
            override val cellLayoutResId: Int = R.layout.cell_events_recruit
            override val viewtype: Int = EVENT_HEADER.viewtype + 1
            override val creator = LiveEvent.CREATOR
        },
        EVENT {
            override val cellLayoutResId: Int = R.layout.cell_event_banner_user
            override val viewtype: Int = EVENTS_RECRUIT.viewtype + 1
            override val creator: Nothing? = null
        }
    }


    /**
     * Pairs an event with its ranked users so one ListItem can carry both. The parcel constructor
     * reads the event and then the users, in the same order writeToParcel writes them.
     */
    data class EventData(val event: LiveEvent, val users: List<RankingUser>) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(LiveEvent::class.java.classLoader),
                parcel.createTypedArrayList(RankingUser.CREATOR)) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(event, flags)
            dest.writeTypedList(users)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventData> = object : Parcelable.Creator<EventData> {
                override fun createFromParcel(parcel: Parcel): EventData {
                    return EventData(parcel)
                }

                override fun newArray(size: Int): Array<EventData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
