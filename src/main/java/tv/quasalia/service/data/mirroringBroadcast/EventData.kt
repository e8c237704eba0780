/*
 * Gathers a live event's data from a server JSON response and carries it between Android
 * components as a Parcelable. The JSON constructor sends the response through one parse helper per
 * field. Each helper falls back to a default object, so only rankEventBonusInfo can end up null.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, including
 * the list count and the null flag, or reading the parcel goes out of step.
 */
package tv.quasalia.service.data.mirroringBroadcast

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.service.data.ItemSet
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.eventbonus.BonusCalendar
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo
import kotlinx.parcelize.parcelableCreator

data class EventData(
    val liveEvent: LiveEvent,
    val liveTeam: LiveTeam,
    val eventEndTime: Long,
    val itemSetList: List<ItemSet>,
    val bonusCalender: BonusCalendar,
    val rankEventBonusInfo: RankEventBonusInfo?
) : Parcelable {

    /**
     * eventEndTime, the calendar and the rank bonus are all read from the same "event" sub-object
     * that supplies liveEvent.
     */
    constructor(response: JSONObject) : this(
        liveEvent = parseEvent(response),
        liveTeam = parseTeam(response),
        eventEndTime = parseEndTime(response),
        itemSetList = parseItemSetList(response),
        bonusCalender = parseCalendar(response),
        rankEventBonusInfo = parseRankBonusInfo(response)
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventData> {
            // Reads fields in exactly the order writeToParcel writes them: event, team, end time,
            // item count and items, calendar, then the null flag and bonus info.
            override fun createFromParcel(parcel: Parcel): EventData {
                val liveEvent = LiveEvent.CREATOR.createFromParcel(parcel)
                val liveTeam = LiveTeam.CREATOR.createFromParcel(parcel)
                val eventEndTime = parcel.readLong()
                // The count written ahead of the items sets both the list capacity and how many
                // items are read. For example, 3 means three ItemSet reads follow.
                val itemCount = parcel.readInt()
                val itemList = ArrayList<ItemSet>(itemCount)
                repeat(itemCount) {
                    // ItemSet is read through kotlinx.parcelize's generated creator, while the
                    // other fields use their own CREATOR fields.
                    itemList.add(parcelableCreator<ItemSet>().createFromParcel(parcel))
                }

                val calendar = BonusCalendar.CREATOR.createFromParcel(parcel)
                // A flag of 0 means writeToParcel found rankEventBonusInfo null and wrote nothing
                // after it.
                val bonusInfo =
                    if(parcel.readInt() == 0) null else RankEventBonusInfo.CREATOR.createFromParcel(parcel)


                return EventData(
                    liveEvent = liveEvent,
                    liveTeam = liveTeam,
                    eventEndTime = eventEndTime,
                    itemSetList = itemList,
                    bonusCalender = calendar,
                    rankEventBonusInfo = bonusInfo
                )
            }

            override fun newArray(size: Int): Array<EventData?>  = arrayOfNulls(size)
        }

        // A missing or non-object "event" yields a default LiveEvent() instead of null.
        private fun parseEvent(response: JSONObject?): LiveEvent =
            response?.optJSONObject("event")?.let {
                LiveEvent(it)
            } ?: LiveEvent()

        private fun parseTeam(response: JSONObject?): LiveTeam =
            response?.optJSONObject("team")?.let {
                LiveTeam(jsonObject = it)
            } ?: LiveTeam()

        // Returns 0 when "event" or its "end" key is absent.
        private fun parseEndTime(response: JSONObject?): Long = response?.optJSONObject("event")?.optLong("end") ?: 0L

        // This helper reads the whole response, not a sub-object, and turns a null result into an
        // empty list.
        private fun parseItemSetList(response: JSONObject): List<ItemSet> =
            ItemSet.getListFromJson(response) ?: emptyList()

        private fun parseCalendar(response: JSONObject?): BonusCalendar =
            response?.optJSONObject("event")
                ?.optJSONObject("multiplier")
                ?.let { BonusCalendar(it) } ?: BonusCalendar()

        // Returns null when "event" or "rank_bonus" is absent. This is the only field without a
        // default.
        private fun parseRankBonusInfo(response: JSONObject?): RankEventBonusInfo? =
            response
                ?.optJSONObject("event")
                ?.optJSONObject("rank_bonus")
                ?.let { RankEventBonusInfo.fromJson(it) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        liveEvent.writeToParcel(parcel, flags)
        liveTeam.writeToParcel(parcel, flags)
        parcel.writeLong(eventEndTime)
        // The size goes before the items so the reader knows how many to read back.
        parcel.writeInt(itemSetList.size)
        itemSetList.forEach{ item -> item.writeToParcel(parcel, flags) }
        bonusCalender.writeToParcel(parcel, flags)
        // Writes a 0 or 1 flag so the reader can tell whether bonus info follows.
        if(rankEventBonusInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rankEventBonusInfo.writeToParcel(parcel, flags)
        }
    }
}
