/*
 * Vertical single-column list that shows team ranking rows, event banners and a tiered ranking
 * switch list, each drawn by Compose inside its view holder. Each list entry is an Item subclass
 * whose ItemType supplies the view type, group id and column span that the base DataRecyclerView
 * asks for. setData records the first team's score before passing the list on, and bindViewHolder
 * gives each holder a composable built from its item's data. Items are Parcelable: they write
 * their type first and then their payload, so the Parcel constructors read both back in the same
 * order.
 */
package tv.quasalia.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.TieredRankingSwitches
import unnamed.ComposableBlock as ComposableLambda
import unnamed.setContent
import unnamed.ComposeItemHolder
import unnamed.UnsupportedBranch as ConfigurableDispatcher
import unnamed.ContentLambda3
import unnamed.DataViewHolder
import unnamed.eventBannerContent
import unnamed.SwitchListHolder
import unnamed.TeamListener
import unnamed.TeamRowContent

class TeamRankingListView(context: Context, attrs: AttributeSet?) :
    DataRecyclerView(context, attrs, DEFAULT_VALUE) {
    /**
     * Score of the first Team item in the list last passed to setData, or 0 when that list is null
     * or has no team.
     */
    var score: Long = 0L
    var listener: TeamListener? = null

    init {
        // Tells RecyclerView that adapter changes do not alter this view's own size, so it can
        // skip re-measuring itself when items change.
        setHasFixedSize(true)
        isDrawingCacheEnabled = true
    }

    /**
     * Base of every list entry: type selects the view type, group and span, and data carries a
     * payload whose class depends on the subclass.
     */
    sealed class Item(val type: ItemType): Parcelable {
        /**
         * Team rows expect a LiveTeam, banners a LiveEvent and the switch list a List of
         * TieredRankingSwitches; binding, ids and parcelling cast data to these.
         */
        @JvmField var data: Any? = null

        /**
         * Reads only the type, so each subclass reads its payload after this, matching the
         * type-then-data order of its writeToParcel.
         */
        constructor(parcel: Parcel) : this(parcel.readSerializable() as ItemType)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(type)
        }

        class Team : Item {
            constructor(type: ItemType) : super(type)

            constructor(parcel: Parcel) : super(parcel) {
                data = parcel.readParcelable(LiveTeam::class.java.classLoader)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(type)
                // data must already hold a LiveTeam here, or the cast throws while parcelling.
                dest.writeParcelable(data as LiveTeam, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Team> = TeamCreator() as Parcelable.Creator<Team>
            }
        }

        class Banner : Item {
            constructor(type: ItemType) : super(type)

            constructor(parcel: Parcel) : super(parcel) {
                data = parcel.readParcelable(LiveEvent::class.java.classLoader)
            }

            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(type)
                dest.writeParcelable(data as LiveEvent, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Banner> = BannerCreator() as Parcelable.Creator<Banner>
            }
        }

        class TieredRankingSwitchListItems : Item {
            constructor(type: ItemType) : super(type)

            constructor(parcel: Parcel) : super(parcel) {
                val mutableList =  mutableListOf<TieredRankingSwitches>()
                // Entries are read into a mutable list and then copied, so data ends up as a
                // read-only List.
                parcel.readList(mutableList, TieredRankingSwitches::class.java.classLoader)
                data = mutableList.toList()
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeSerializable(type)
                // The soft cast passes null instead of throwing when data is not a list.
                dest.writeList(data as? List<TieredRankingSwitches> )
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TieredRankingSwitchListItems> = TieredRankingSwitchCreator() as Parcelable.Creator<TieredRankingSwitchListItems>
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = ItemCreator() as Parcelable.Creator<Item>
        }
    }

    /**
     * An entry that is not an Item makes this cast throw, so the data set must hold only Items.
     */
    override fun getViewType(position: Int): Int {
        return (getItem(position) as Item).type.viewType
    }

    /**
     * Every row takes the full width; per-type spans come from getColumnSpan.
     */
    override fun getColumnCount(): Int {
        return 1
    }

    /**
     * A null entry binds nothing, and a holder of the wrong class or one with no composeView is
     * skipped without error; values that are not Items fall to the else branch.
     */
    override fun bindViewHolder(holder: DataViewHolder, position: Int, relativePosition: Int) {
        when(val item = getItem(position)) {
            null -> {

            }
            is Item.Team ->{
                val teamHolder = holder as? ComposeItemHolder
                when(val team = item.data as? LiveTeam) {
                    null -> TODO("illegal access")
                    else -> {
                        // The start and end flags come from the base class and go into the row
                        // content along with the position.
                        val isFirst = isGroupStart(position)
                        val isLast = isGroupEnd(position)
                        if (teamHolder != null) {
                            teamHolder.composeView?.setContent(ComposableLambda(TeamRowContent(team, this@TeamRankingListView, isLast, isFirst, position), -518501263, true))
                        }
                    }
                }
            }
            is Item.Banner ->{
                val bannerHolder = holder as? ComposeItemHolder
                when(val banner = item.data as? LiveEvent) {
                    null -> TODO("illegal access")
                    else -> {
                        if (bannerHolder != null)
                            bannerHolder.composeView?.setContent(ComposableLambda(eventBannerContent(banner), -1981485606, true)) // ComposeLambdaDispatcher3 kind 29 (left out) cut at this line
                    }
                }
            }
            is Item.TieredRankingSwitchListItems -> {
                val tieredRankingSwitchHolder = holder as? SwitchListHolder
                if (tieredRankingSwitchHolder != null) {
                    tieredRankingSwitchHolder.composeView?.setContent(ComposableLambda(ContentLambda3(item, this, 9), 1898154873, true))
                }
            }
            else -> ConfigurableDispatcher.throwUnsupportedOperation()
        }
    }

    /**
     * Teams use their own id, while the banner and the switch list get fixed ids at the top of the
     * Long range, so every banner shares one id and every switch list another; a null entry yields
     * -1.
     */
    override fun getStableId(position: Int): Long {
        return when(val item = getItem(position)) {
            null -> -1
            is Item.Team ->{
                when(val team = item.data as? LiveTeam) {
                    null -> TODO("illegal access")
                    else -> team.id
                }
            }
            is Item.Banner -> Long.MAX_VALUE
            is Item.TieredRankingSwitchListItems -> Long.MAX_VALUE - 1
            else -> ConfigurableDispatcher.throwUnsupportedOperation()
        }
    }

    /**
     * All entries of one ItemType share a group id.
     */
    override fun getGroupId(position: Int): Int {
        return (getItem(position) as Item).type.typeId
    }

    /**
     * Example: for [Banner, Team with score 1200, Team with score 900] score becomes 1200, and for
     * a null list or one without teams it becomes 0. It is set before super.setData, so anything
     * that reads score during that call sees the new value.
     */
    override fun setData(dataSet: List<Any?>?) {
        score = dataSet?.asSequence()?.filterIsInstance<Item.Team>()?.firstOrNull()?.let {
            when (val team = it.data as? LiveTeam) {
                null -> TODO("illegal access")
                else -> team.score
            }
        } ?: 0
        super.setData(dataSet)
    }

    override fun createViewHolder(viewType: Int, view: View): DataViewHolder? {
        // Matches viewType against typeId; first throws NoSuchElementException when no entry
        // matches.
        val type: ItemType = ItemType.entries.first { it.typeId == viewType }
        // Item types by declaration order: the first two are compose rows, the third the switch list
        return when(type.ordinal) {
            0, 1 -> {
                ComposeItemHolder(view as ComposeView)
            }
            2 -> {
                SwitchListHolder(view as ComposeView)
            }
            else -> ConfigurableDispatcher.throwUnsupportedOperation()
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            f1(RecyclerView.VERTICAL)
        }
    }

    override fun getColumnSpan(viewType: Int): Int {
        val type: ItemType = ItemType.entries.first { it.typeId == viewType }
        return type.columnSpan
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
