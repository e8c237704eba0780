package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

/**
 * A user recommended to follow (the search screen's and the follow tab's grids): the user, the
 * kind of recommendation and its similarity score, which the click and impression logs send.
 */
data class RecommendUser(
    val user: User,
    val kind: String,
    val similarity: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeString(kind)
        parcel.writeDouble(similarity)
    }

    override fun describeContents(): Int = 0

    private class Creator : Parcelable.Creator<RecommendUser> {
        override fun createFromParcel(parcel: Parcel): RecommendUser = RecommendUser(
            parcel.readParcelable(User::class.java.classLoader)!!,
            parcel.readString() ?: "",
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<RecommendUser?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendUser> = Creator()

        /** One recommendation: its "user" object, "kind" and "similarity". */
        @JvmStatic
        fun fromJson(json: JSONObject): RecommendUser = RecommendUser(
            User(json.optJSONObject("user") ?: JSONObject()),
            json.optString("kind"),
            json.optDouble("similarity", 0.0)
        )

        /** The recommendations of [array]; elements that are not objects are skipped. */
        @JvmStatic
        fun toRecommendUser(array: JSONArray?): ArrayList<RecommendUser> {
            val users = ArrayList<RecommendUser>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    array.optJSONObject(i)?.let { users.add(fromJson(it)) }
                }
            }
            return users
        }

        /** The same list under the name the search screen's callback uses. */
        @JvmStatic
        fun toRecommendUsers(array: JSONArray?): ArrayList<RecommendUser> = toRecommendUser(array)
    }
}
