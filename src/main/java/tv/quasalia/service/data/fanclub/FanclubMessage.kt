/*
 * Holds one fan club message, built either from a server JSON object or from a Parcel, and written
 * back to a Parcel in the same field order. The JSON constructor never sets status or insertId, so
 * parsed messages keep SENT and -1. Those two fields track a locally created message. Kind ids map
 * back through Kind.make, and role ids through Fanclub.Role.make.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User

/**
 * ファンクラブメッセージ
 */
data class FanclubMessage(
    val id: Long,
    val fanclubId: Long,
    val member: FanclubMember,
    val body: String?,

    val created: Long = -1,
    val role: Fanclub.Role = Fanclub.Role.MEMBER,
    val kind: Kind = Kind.MESSAGE,

    /** ローカル */
    val status: STATUS = STATUS.SENT,
    val insertId: Long = -1,  // ローカルでのメッセージIDを管理するもの

    val movie: Movie? = null,
    val image: FanclubLimitedImage? = null
) : Parcelable {

    enum class Kind(val id: Int) {
        MESSAGE(1),
        LIVE_NEW(2),
        MOVIE_NEW(3),
        MEMBER_NEW(4),
        IMAGE_NEW(5);

        companion object {
            /**
             * Returns the constant with a matching id. Any unknown id falls back to MESSAGE,
             * including 0, which optInt returns for a missing "kind" key.
             */
            fun make(id: Int): Kind {
                return values().find {
                    it.id == id
                } ?: MESSAGE
            }
        }
    }

    /**
     * optString returns "" for a missing key, so body is never null on this path. movie and image
     * stay null when their keys are absent or not objects.
     */
    constructor(json: JSONObject) : this(
            json.optLong("id"),
            json.optLong("fanclub_id"),
            FanclubMember(json),
            json.optString("body"),

            json.optLong("created"),
            Fanclub.Role.make(json.optInt("role")),
            Kind.make(json.optInt("kind")),

            movie = json.optJSONObject("movie")?.let { Movie.fromJson(it) },
            image = json.optJSONObject("image")?.let { FanclubLimitedImage(it) }
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FanclubMessage> {

            override fun createFromParcel(parcel: Parcel): FanclubMessage {
                return FanclubMessage(parcel)
            }

            override fun newArray(size: Int): Array<FanclubMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later read. A null member becomes a member built from User(-1).
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readParcelable(FanclubMember::class.java.classLoader) ?: FanclubMember(User(-1)),
            parcel.readString(),

            parcel.readLong(),
            Fanclub.Role.make(parcel.readInt()),
            Kind.make(parcel.readInt()),
            parcel.readSerializable() as STATUS,
            parcel.readLong(),
            parcel.readParcelable(Movie::class.java.classLoader),
            parcel.readParcelable(FanclubLimitedImage::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(fanclubId)
        parcel.writeParcelable(member, flags)
        parcel.writeString(body)

        parcel.writeLong(created)
        parcel.writeInt(role.id)
        parcel.writeInt(kind.id)
        // status travels as a Serializable and is cast back to STATUS on read.
        parcel.writeSerializable(status)
        parcel.writeLong(insertId)
        parcel.writeParcelable(movie, flags)
        parcel.writeParcelable(image, flags)
    }
}
