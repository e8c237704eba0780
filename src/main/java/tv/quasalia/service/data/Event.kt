/*
 * Event carries one event's data, decoded from JSON by a Moshi-generated adapter (with genre_id
 * and result_link mapped to their JSON names), and can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so the two must always change together. Each nullable Int and each list is preceded by an
 * Int flag, 0 for null and 1 for present. Lists then write their size, followed by each element's
 * own parcel form.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Event(
        val id: Long,
        val banner: String?,
        val link: String?,
        val title: String?,
        val kind: Int,
        @Json(name = "genre_id") val genreId: Int?,
        val value: Int?,
        val thumbnail: String?,
        val end: Long,
        @Json(name = "result_link") val resultLink: String?,
        val cashback: Int?,
        val users: List<EventUser>?,
        val teams: List<EventTeam>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(banner)
        dest.writeString(link)
        dest.writeString(title)
        dest.writeInt(kind)
        // A nullable Int is written as a flag followed by the value. For example, null becomes [0]
        // and 5 becomes [1, 5]. createFromParcel reads the flag first to decide whether a value
        // follows.
        genreId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        value.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(thumbnail)
        dest.writeLong(end)
        dest.writeString(resultLink)
        cashback.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // Each user is written inline through its own writeToParcel rather than as a typed list.
        // Two users give [1, 2, user1 fields, user2 fields]. An empty list gives [1, 0] and comes
        // back empty, not null.
        users.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (e in it) {
                    e.writeToParcel(dest, flags)
                }
            }
        }
        // Teams use the same flag, size and inline-element layout as users.
        teams.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (e in it) {
                    e.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object: Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                // Reads must mirror the write order exactly, because a single mismatch shifts
                // every later field.
                val id = parcel.readLong()
                val banner = parcel.readString()
                val link = parcel.readString()
                val title = parcel.readString()
                val kind = parcel.readInt()
                var genreId: Int? = null
                if (parcel.readInt() != 0) {
                    genreId = parcel.readInt()
                }
                var value: Int? = null
                if (parcel.readInt() != 0) {
                    value = parcel.readInt()
                }
                val thumbnail = parcel.readString()
                val end = parcel.readLong()
                val resultLink = parcel.readString()
                var cashback: Int? = null
                if (parcel.readInt() != 0) {
                    cashback = parcel.readInt()
                }
                var users: ArrayList<EventUser>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    users = ArrayList(count)
                    (0 until count).forEach {
                        // Each element is rebuilt by EventUser's CREATOR, which consumes exactly
                        // the bytes that EventUser.writeToParcel wrote.
                        users.add(EventUser.CREATOR.createFromParcel(parcel))
                    }
                }
                var teams: ArrayList<EventTeam>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    teams = ArrayList(count)
                    (0 until count).forEach {
                        // The parcelize helper looks up EventTeam's creator to read each inline
                        // team back.
                        teams.add(parcelableCreator<EventTeam>().createFromParcel(parcel))
                    }
                }
                return Event(
                    id, banner, link, title, kind, genreId, value, thumbnail,
                    end, resultLink, cashback, users, teams)
            }

            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }
}
