/*
 * Shows an event's ranking as a vertical list whose rows are the sealed Item types: a banner,
 * possibly a tier switch row or separator, an optional result header, rank headers and user rows.
 * The companion builders turn a LiveEvent plus a ranking JSONObject into the item list and a user
 * total. They also write the shared useCase, showCategories and movieRanking fields that binding,
 * updateMaxScore and the Compose row contents read later, so a builder must run before rows bind.
 * onBindItem attaches view models or Compose content per row type and routes taps and tier choices
 * to the single listener. Items are Parcelable by writing their ViewData tag first and, for
 * banners and user rows, their payload after it.
 */
package tv.quasalia.widget.user

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import callbacks.EventBannerCallback
import callbacks.ItemPositionCallback
import callbacks.TierSwitchCallback

import databinding.RankHeaderBinding
import databinding.RankingResultHeaderBinding
import databinding.TieredSwitchBinding
import databinding.PersonalRankSeparatorBinding

import org.json.JSONArray
import org.json.JSONObject

import unnamed.RankingUseCase as EventDisplayMode
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.User
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.util.getDp
import tv.quasalia.util.setMarginTopDp
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.viewmodel.BannerViewModel
import tv.quasalia.viewmodel.UserActions
import tv.quasalia.viewmodel.RankingUserViewModel
import tv.quasalia.viewmodel.RoundedCornersViewModel
import tv.quasalia.widget.BaseRecyclerView

import ui.PersonalRankSeparatorContent
import ui.RankingResultHeaderContent

/**
 * A BaseRecyclerView that lays its rows out vertically and fills them through the overrides below.
 */
class EventRankingUserListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRecyclerView(context, attrs, defStyle) {

    /**
     * Bundles every callback the list raises: user taps, the tapped row's position, tier choices
     * and banner taps in the dialog.
     */
    interface Listener :
        UserActions.Listener,
        TierSwitchCallback,
        ItemPositionCallback,
        EventBannerCallback

    /**
     * Pads a row vertically only where isGroupStart or isGroupEnd holds; inner rows get zero top
     * and bottom, so a group reads as one block. In the dialog the top is 12dp, or 7dp when the
     * row directly follows a rank header, and the bottom is 12dp; elsewhere both are 6dp. Example:
     * in the dialog, a user row that starts a group right under a header gets 7dp on top.
     */
    private fun View.applyItemPadding(itemIndex: Int, isInDialog: Boolean) {
        val paddingTop = when {
            isInDialog && isAfterRankHeader(itemIndex) -> getDp(7)
            isInDialog -> getDp(12)
            else -> getDp(6)
        }
        val paddingBottom = if (isInDialog) getDp(12) else getDp(6)

        setPadding(
            paddingLeft,
            (if (isGroupStart(itemIndex)) paddingTop else 0),
            paddingRight,
            (if (isGroupEnd(itemIndex)) paddingBottom else 0)
        )
    }
    /**
     * True when the previous data set entry is a rank header; index 0 has no predecessor and gives
     * false.
     */
    private fun isAfterRankHeader(indexAtDataSet: Int): Boolean {
        if (indexAtDataSet - 1 < 0) return false

        return dataSet[indexAtDataSet -1] is Item.RankHeader
    }

    /**
     * Same check as isAfterRankHeader but for a preceding User row; DialogUser rows do not count.
     */
    private fun isAfterUser(indexAtDataSet: Int): Boolean {
        if (indexAtDataSet - 1 < 0) return false

        return dataSet[indexAtDataSet -1] is Item.User
    }

    /**
     * Receives all row callbacks; while null, taps and tier choices go nowhere.
     */
    var listener: Listener? = null

    override fun onBindItem(viewDataBinding: ViewDataBinding, indexAtDataSet: Int, viewType: Int) {

        val item = getItem(indexAtDataSet) as Item? ?: return

        when(item) {
            is Item.User, is Item.DialogUser -> {
                val user = item.payload as? RankingUser ?: TODO("illegal access")
                // Each bind creates a fresh view model and passes the movieRanking flag set by the
                // last builder call along with the user.
                val viewModel = RankingUserViewModel().apply {
                    bind(
                        user,
                        object : UserActions.Listener {
                            // Reports the index captured at bind time before the user, so
                            // onItemPositionSelected always runs ahead of onUserSelected.
                            override fun onUserSelected(user: User) {
                                listener?.run {
                                    onItemPositionSelected(indexAtDataSet)
                                    onUserSelected(user)
                                }
                            }
                        },
                        Item.movieRanking
                    )
                }
                viewDataBinding.setVariable(412, viewModel)
                // Rounds the left corners by 3dp only at group edges: the top when the row starts
                // a group and does not sit directly under a rank header, the bottom when it ends a
                // group. The array holds the top value twice, then the bottom value twice.
                val cornersViewModel = RoundedCornersViewModel()
                val topLeftCorner = (if (isGroupStart(indexAtDataSet) && !isAfterRankHeader(indexAtDataSet)) getDp(3) else getDp(
                    0
                )).toFloat()
                val bottomLeftCorner = (if (isGroupEnd(indexAtDataSet)) getDp(3) else getDp(0)).toFloat()
                cornersViewModel.setCorners(
                    floatArrayOf(
                        topLeftCorner, topLeftCorner,
                        bottomLeftCorner, bottomLeftCorner
                    )
                )
                viewDataBinding.setVariable(53, cornersViewModel)
                viewDataBinding.setVariable(193, Item.showCategories)
                // Uses whatever updateMaxScore last computed; nothing here recomputes it.
                viewDataBinding.setVariable(257, maxScore)
                viewDataBinding.root.applyItemPadding(indexAtDataSet, Item.useCase == EventDisplayMode.EVENT_DETAIL_DIALOG)
            }
            is Item.Banner, is Item.DialogBanner -> {
                val liveEvent = item.payload as? LiveEvent ?: TODO("illegal access")
                val bannerViewModel = BannerViewModel().apply { setEvent(liveEvent) }
                // Banner taps are wired only in the detail dialog; other modes bind the banner
                // without a click listener.
                if (Item.useCase == EventDisplayMode.EVENT_DETAIL_DIALOG)
                    bannerViewModel.setClickListener({ listener?.onEventBannerClicked(it!!) }, liveEvent)
                viewDataBinding.setVariable(119, bannerViewModel)
            }
            is Item.TieredRankingSwitchListItems -> {
                val switches = item.payload as? List<TieredRankingSwitches> ?: TODO("illegal access")
                (viewDataBinding as? TieredSwitchBinding)?.composeView?.setContent {
                    // this is the list view itself, which lets the switch content reach its
                    // listener.
                    TieredSwitchContent(switches, this)
                }
            }
            is Item.RankHeader -> {
                val rank = item.payload as? StreamerRank ?: TODO("illegal access")
                (viewDataBinding as? RankHeaderBinding)?.composeView?.apply {
                    // A header that directly follows a user row starts a later group, so it gets a
                    // 16dp top margin.
                    if (isAfterUser(indexAtDataSet)) {
                        this.setMarginTopDp(16)
                    }
                    setContent {
                        RankHeaderContent(rank)
                    }
                }

            }
            is Item.RankingResultHeader -> {
                (viewDataBinding as? RankingResultHeaderBinding)?.composeView?.run {
                    setContent { RankingResultHeaderContent() }
                }
            }
            is Item.PersonalRankSeparator -> {
                (viewDataBinding as? PersonalRankSeparatorBinding)?.composeView?.run {
                    setContent { PersonalRankSeparatorContent() }
                }
            }
        }
    }
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
    }
    /**
     * Maps a view type back to its layout through ViewData; a view type with no matching entry
     * makes first throw.
     */
    override fun getItemLayoutId(viewType: Int) = Item.ViewData.values().first { it.viewtype == viewType }.cellLayoutResId
    /**
     * Stable ids: user rows use the user's id, single-instance rows take fixed values counting
     * down from Long.MAX_VALUE, and rank headers sit below those, offset by their rank value.
     * Example: a header with rank value 2 gets Long.MAX_VALUE - 6. A null item yields NO_ID.
     */
    override fun getItemIdAt(indexAtDataSet: Int): Long {
        return when(val item = getItem(indexAtDataSet) as Item?){
            is Item.User, is Item.DialogUser -> {
                val user = item.payload as? User ?: TODO("illegal access")
                user.id
            }
            is Item.Banner, is Item.DialogBanner -> Long.MAX_VALUE
            is Item.TieredRankingSwitchListItems -> Long.MAX_VALUE -1
            is Item.RankingResultHeader -> Long.MAX_VALUE -2
            is Item.PersonalRankSeparator -> Long.MAX_VALUE -3
            is Item.RankHeader -> {
                val rankHeader = item.payload as? StreamerRank ?: TODO("illegal access")
                Long.MAX_VALUE -4 - rankHeader.value
            }
            else -> RecyclerView.NO_ID
        }
    }
    /**
     * Assumes an item exists at the index; the non-null cast throws otherwise.
     */
    override fun getItemTypeAt(indexAtDataSet: Int) = (getItem(indexAtDataSet) as Item).viewType.viewtype
    override fun getItemSpanSize(indexAtDataSet: Int): Int {
        return (getItem(indexAtDataSet) as Item).viewType.spanSize
    }
    /**
     * 8 / 4 gives 2.
     */
    override fun getColumnCount() = Item.spanCount / 4

    /**
     * One row of the list. The subtype fixes the ViewData, and payload carries the row's data;
     * parceling writes the ViewData tag in the base class and lets subtypes with a payload append
     * it.
     */
    sealed class Item(val viewType: ViewData) : Parcelable {
        /**
         * viewtype values 0 to 7 are distinct, which getItemLayoutId relies on to find one entry
         * per type; spanSize is what getItemSpanSize reports for the row.
         */
        enum class ViewData(val viewtype: Int, @LayoutRes val cellLayoutResId: Int, val spanSize: Int) {
            User(0, 2131558628, 1),
            Banner(1, 2131558534, 2),
            TieredRankingSwitchList(2, 2131558520, 2),
            RankHeader(3, 2131558543, 2),
            RankingResultHeader(4, 2131558544, 2),
            DialogUser(5, 2131558545, 1),
            DialogBanner(6, 2131558536, 2),
            PersonalRankSeparator(7, 2131558606, 1)
        }
        /**
         * Besides the builders, the companion holds the mutable use case, category flag and movie
         * flag shared by every list instance and the Compose row contents; each builder call that
         * gets a ranking object overwrites them.
         */
        companion object {
            const val spanCount = 8
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                // Dispatches on the serialized ViewData tag. Rank headers come back as
                // StreamerRank.UNKNOWN and switch lists come back with no payload. The Parcel
                // constructors read the tag themselves, so the parcel goes back to it for them.
                override fun createFromParcel(source: Parcel): Item {
                    val tagPosition = source.dataPosition()
                    return when(source.readSerializable() as ViewData){
                        ViewData.User -> User(source.apply { setDataPosition(tagPosition) })
                        ViewData.Banner -> Banner(source.apply { setDataPosition(tagPosition) })
                        ViewData.TieredRankingSwitchList -> TieredRankingSwitchListItems()
                        ViewData.RankHeader -> RankHeader(StreamerRank.UNKNOWN)
                        ViewData.RankingResultHeader -> RankingResultHeader()
                        ViewData.DialogUser -> User(source.apply { setDataPosition(tagPosition) })
                        ViewData.DialogBanner -> DialogBanner(source.apply { setDataPosition(tagPosition) })
                        ViewData.PersonalRankSeparator -> PersonalRankSeparator()
                    } }
                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Categories show when the event's target is above LIVE and the page is not the
             * full-page result view; the builders store the answer in showCategories.
             */
            private fun isRankingEnabled(liveEvent: LiveEvent, useCase: EventDisplayMode): Boolean {
                return liveEvent.eventTarget > BannerViewModel.EventTarget.LIVE.value &&
                    useCase != EventDisplayMode.EVENT_DETAIL_FULLPAGE_RESULT
            }

            /**
             * Only the full-page result view shows a result header, and only when the event has
             * categories to show; buildFlatItems uses this check.
             */
            private fun shouldShowResultHeader(liveEvent: LiveEvent, useCase: EventDisplayMode): Boolean {
                return (useCase == EventDisplayMode.EVENT_DETAIL_FULLPAGE_RESULT
                        && liveEvent.isShowCategories)
            }

            /**
             * Picks which tier switches to offer. An unknown target keeps all entries. With
             * rankDisplay on, Movies is removed unless the target is LIVE_AND_MOVIE outside the
             * dialog. With rankDisplay off, a LIVE_AND_MOVIE target gets just All and Movies, and
             * any other target keeps all entries. Example: rankDisplay on, LIVE_AND_MOVIE, dialog
             * use case gives every entry but Movies.
             */
            private fun buildTierSwitches(liveEvent: LiveEvent, useCase: EventDisplayMode): List<TieredRankingSwitches> {
                val allSwitches = TieredRankingSwitches.entries
                val currentTarget = BannerViewModel.EventTarget.fromValue(liveEvent.eventTarget)
                return if (currentTarget == null) {
                    allSwitches
                } else {
                    if (liveEvent.rankDisplay) {
                        if (currentTarget != BannerViewModel.EventTarget.LIVE_AND_MOVIE ||
                            useCase == EventDisplayMode.EVENT_DETAIL_DIALOG) {
                            allSwitches.filter { it != TieredRankingSwitches.Movies }
                        } else {
                            allSwitches
                        }
                    } else if (currentTarget == BannerViewModel.EventTarget.LIVE_AND_MOVIE) {
                        listOf(TieredRankingSwitches.All, TieredRankingSwitches.Movies)
                    } else {
                        allSwitches
                    }
                }
            }

            /**
             * In the dialog the switch row appears only for a non-movie ranking with rankDisplay
             * on; elsewhere it follows isShowCategories.
             */
            private fun shouldShowSwitches(liveEvent: LiveEvent, useCase: EventDisplayMode, movieRankingMode: Boolean): Boolean {
                return if (useCase == EventDisplayMode.EVENT_DETAIL_DIALOG) {
                    !movieRankingMode && liveEvent.rankDisplay
                } else {
                    liveEvent.isShowCategories
                }
            }

            // Orders ranking groups by descending "rank"
            class RankComparator: Comparator<JSONObject> {
                /**
                 * Passes o2 first to reverse the natural order. A group with no "rank" key reads
                 * as 0 through optInt, so it sorts after positive ranks.
                 */
                override fun compare(o1: JSONObject?, o2: JSONObject?): Int {
                    return object : Comparator<Int> {
                        override fun compare(p0: Int?, p1: Int?): Int {
                            return compareValues(p0, p1)
                        }
                    }.compare(o2?.optInt("rank"), o1?.optInt("rank"))
                }
            }

            /**
             * Defaults until a builder runs; read by binding, updateMaxScore, RankHeaderContent
             * and TieredSwitchContent.
             */
            var useCase = EventDisplayMode.EVENT_DETAIL_FULLPAGE_CURRENT
            var showCategories = false
            var movieRanking = false
            /**
             * Builds the grouped list: banner, tier switches, the result header in the full-page
             * result view, then, for each ranking group in descending rank, a header and its
             * users. A null allRanking returns an empty list and 0 before the shared fields are
             * touched, so they keep their previous values.
             */
            fun buildGroupedItems(event: LiveEvent, allRanking: JSONObject?, useCase: EventDisplayMode): Pair<ArrayList<Item>, Int> {
                var total = 0
                val ungroupedData = ArrayList<Item>()
                allRanking?: return ungroupedData to total

                // Numbers each user as its index + 1 within its own group and writes that same
                // number into total.
                fun addUserItem(dialogUseCase: Boolean, dst: ArrayList<Item>, index: Int, user: JSONObject): Boolean {
                    total = index + 1
                    return (if (dialogUseCase) DialogUser() else User()).apply {
                        payload = RankingUser(
                            user, total
                        )
                    }.let { dst.add(it) }
                }

                fun addRankGroup(dst: ArrayList<Item>,
                                 dialogUseCase: Boolean,
                                 rankingNode: JSONObject,
                                 rankValue: Int,
                                 users: JSONArray) {
                    // A group with an empty users array adds nothing, not even its header.
                    if (users.length() > 0) {
                        // The header's rank comes from StreamerRank.fromValue on the group's rank
                        // number.
                        dst.add(RankHeader(StreamerRank.fromValue(rankValue)))
                        users.mapEachObjectIndexed { index, user ->
                            addUserItem(dialogUseCase, dst, index, user)
                        }
                    }
                }

                showCategories = isRankingEnabled(event, useCase)
                this.useCase = useCase
                // Grouped lists always bind plain scores, so the movie flag is reset here.
                movieRanking = false
                // Unlike buildFlatItems, the result header here depends only on the use case, not
                // on isShowCategories.
                val showResultHeader = useCase == EventDisplayMode.EVENT_DETAIL_FULLPAGE_RESULT
                val dialogUseCase = useCase == EventDisplayMode.EVENT_DETAIL_DIALOG

                // Dialog use swaps in the dialog variants of banner and user rows, which carry
                // their own view types and layouts.
                ungroupedData.add((if (dialogUseCase) DialogBanner() else Banner()).apply { payload = event })
                ungroupedData.add(TieredRankingSwitchListItems().apply { payload = buildTierSwitches(event, useCase) })

                if (showResultHeader) {
                    ungroupedData.add(RankingResultHeader())
                }

                // Null entries in rankings are skipped, and so is a group without a users array; a
                // missing rankings array adds no groups.
                allRanking.optJSONArray("rankings")?.let { node ->
                    mutableListOf<JSONObject>().also { all ->
                        for (index in 0 until node.length()) {
                            all.add(node.optJSONObject(index) ?: continue)
                        }
                    }
                }?.sortedWith(RankComparator())?.onEach { ranking ->
                    val rankValue = ranking.optInt("rank")
                    val users = ranking.optJSONArray("users") ?: return@onEach

                    addRankGroup(
                        ungroupedData, dialogUseCase, ranking, rankValue, users
                    )
                }
                return ungroupedData to total
            }

            /**
             * Builds the flat list from the top-level users array: banner, then the switch row
             * (or, in the dialog when switches are hidden, a personal rank separator), then the
             * optional result header, then the users numbered from 1. total ends as the number of
             * users. A null allRanking returns an empty list and 0 and leaves the shared fields
             * unchanged.
             */
            fun buildFlatItems(event: LiveEvent, allRanking: JSONObject?, useCase: EventDisplayMode, movieRankingMode: Boolean = false): Pair<ArrayList<Item>, Int> {
                var total = 0
                val ungroupedData = ArrayList<Item>()
                allRanking?: return ungroupedData to total

                showCategories = isRankingEnabled(event, useCase)
                this.useCase = useCase
                // Taken from the caller here, so later binds and updateMaxScore use movie scores
                // when it is true.
                movieRanking = movieRankingMode
                val showResultHeader = shouldShowResultHeader(event, useCase)
                val dialogUseCase = useCase == EventDisplayMode.EVENT_DETAIL_DIALOG

                ungroupedData.add((if (dialogUseCase) DialogBanner() else Banner()).apply{ payload = event })

                if (shouldShowSwitches(event, useCase, movieRankingMode)) {
                    ungroupedData.add(TieredRankingSwitchListItems().apply { payload = buildTierSwitches(event, useCase) })
                } else if (dialogUseCase) {
                    ungroupedData.add(PersonalRankSeparator())
                }

                if (showResultHeader) {
                    ungroupedData.add(RankingResultHeader())
                }

                allRanking.optJSONArray("users").mapEachObjectIndexed { index, user ->
                    total = index + 1

                    ungroupedData.add((if (dialogUseCase) DialogUser() else User()).apply{ payload = RankingUser(user, total) })
                }
                return ungroupedData to total
            }
        }
        /**
         * Parcel layout: the ViewData tag written by the base class, then the LiveEvent payload;
         * the Parcel constructor reads them in that order.
         */
        class Banner : Item {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Banner> = object : Parcelable.Creator<Banner> {
                    override fun createFromParcel(source: Parcel): Banner {
                        return Banner(source)
                    }
                    override fun newArray(size: Int): Array<Banner?> {
                        return arrayOfNulls(size)
                    } }
            }
            constructor() : super(ViewData.Banner)
            constructor(source: Parcel): super(source) {
                payload = source.readParcelable<LiveEvent>(LiveEvent::class.java.classLoader)
            }
            override fun describeContents(): Int {
                return 0
            }
            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeParcelable(payload as LiveEvent, flags)
            }
        }
        /**
         * Same parcel layout as Banner, under the DialogBanner tag.
         */
        class DialogBanner : Item {
            constructor() : super(ViewData.DialogBanner)
            constructor(source: Parcel): super(source) {
                payload = source.readParcelable<LiveEvent>(LiveEvent::class.java.classLoader)
            }
            override fun describeContents(): Int {
                return 0
            }
            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeParcelable(payload as LiveEvent, flags)
            }
        }
        /**
         * Parcels only its tag, as the base class writes nothing else.
         */
        class TieredRankingSwitchListItems : Item(ViewData.TieredRankingSwitchList){
            override fun describeContents(): Int {
                return 0
            }
        }
        class RankingResultHeader: Item(ViewData.RankingResultHeader) {
            override fun describeContents(): Int {
                return 0
            }
        }
        class PersonalRankSeparator: Item(ViewData.PersonalRankSeparator) {
            override fun describeContents(): Int {
                return 0
            }
        }
        /**
         * Parcel layout: the tag, then the RankingUser payload.
         */
        class User : Item {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    override fun createFromParcel(source: Parcel): User {
                        return User(source)
                    }
                    override fun newArray(size: Int): Array<User?> {
                        return arrayOfNulls(size)
                    } }
            }
            constructor() : super(ViewData.User)
            constructor(source: Parcel): super(source) {
                payload = source.readParcelable<RankingUser>(RankingUser::class.java.classLoader)
            }
            override fun describeContents(): Int {
                return 0
            }
            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeParcelable(payload as RankingUser, flags)
            }
        }
        class DialogUser : Item(ViewData.DialogUser){
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    override fun createFromParcel(source: Parcel): User {
                        return User(source)
                    }
                    override fun newArray(size: Int): Array<User?> {
                        return arrayOfNulls(size)
                    } }
            }
            override fun describeContents(): Int {
                return 0
            }
            /**
             * Writes the same tag-then-RankingUser layout as User.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                super.writeToParcel(dest, flags)
                dest.writeParcelable(payload as RankingUser, flags)
            }
        }

        /**
         * The rank is kept as the payload so binding and getItemIdAt can read it back.
         */
        class RankHeader(private val rank: StreamerRank) : Item(ViewData.RankHeader) {
            init {
                payload = rank
            }
            override fun describeContents() = 0
        }

        /**
         * Holds the row's data: LiveEvent for banners, RankingUser for user rows, the switch list
         * for the switch row, StreamerRank for rank headers, and null for the result header and
         * separator.
         */
        var payload: Any? = null
        /**
         * Reads the ViewData tag that writeToParcel writes first, so subclasses read their payload
         * after this call returns.
         */
        constructor(source: Parcel): this(source.readSerializable() as ViewData)
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(viewType)
        }
    }

    /**
     * Highest score among the current user rows, cached by updateMaxScore and handed to every user
     * row binding.
     */
    private var maxScore = 0L

    /**
     * Scans the user rows that match the shared use case (DialogUser in the dialog, User
     * elsewhere) and keeps the highest movie score or plain score, depending on movieRanking. No
     * such rows gives 0. Rows bound before this call see the previous value.
     */
    fun updateMaxScore() {
        val users = if (Item.useCase == EventDisplayMode.EVENT_DETAIL_DIALOG)
            dataSet.filterIsInstance<Item.DialogUser>()
        else
            dataSet.filterIsInstance<Item.User>()
        maxScore = users.maxOfOrNull {
            if (Item.movieRanking) {
                val user = it.payload as? RankingUser ?: TODO("illegal access")
                user.movieScore
                } else { val user = it.payload as? RankingUser ?: TODO("illegal access")
                    user.score
            }
        } ?: 0L
    }

}
