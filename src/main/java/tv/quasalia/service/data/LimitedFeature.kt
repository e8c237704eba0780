/*
 * Describes a feature unlocked at a level, parsed from JSON or from a Parcel. Its status for a
 * given user level decides which image to show and which message applies. getStatus checks the
 * level first and then compares the released version against a fixed app version. getImageUrl
 * picks the locked image for the two unachieved statuses.
 */
package tv.quasalia.service.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.R
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.optStringOrDefault
import unnamed.loge

@SuppressLint("ParcelCreator")
data class LimitedFeature(var id: Long = -1, var name: String = "",
                          var imageUrl: String = "", var lockedImageUrl: String = "",
                          var level: Int = 0, var kind: Int = -1,
                          var releasedVersion: String = "", var memo: String = ""
) : Parcelable {
    /**
     * RELEASE_UNACHIEVED and RELEASE_UPDATE carry -1 instead of a string resource, so message must
     * not be resolved for them.
     */
    enum class Status(@StringRes val message: Int) {
        PRE_RELEASE_UNACHIEVED(R.string.pre_release_message),
        PRE_RELEASE(R.string.pre_release_message),
        RELEASE(R.string.release_message),

        RELEASE_UNACHIEVED(-1),
        RELEASE_UPDATE(-1);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitedFeature> = object : Parcelable.Creator<LimitedFeature> {
            override fun createFromParcel(source: Parcel): LimitedFeature = LimitedFeature(source)
            override fun newArray(size: Int): Array<LimitedFeature?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun toLimitedFeatures(jsonArray: JSONArray?): List<LimitedFeature> {
            val limitedFeatures = mutableListOf<LimitedFeature>()
            val length: Int = jsonArray?.length() ?: 0
            for (i in 0 until length) {
                jsonArray?.optJSONObject(i)?.let {
                    limitedFeatures.add(LimitedFeature(it))
                }
            }
            return limitedFeatures
        }

    }

    constructor(jsonObject: JSONObject) : this(
            id = JsonUtils.optLongs(jsonObject, -1L, "id"),
            name = jsonObject.optStringOrDefault("name"),
            imageUrl = jsonObject.optStringOrDefault("image_url"),
            lockedImageUrl = jsonObject.optStringOrDefault("locked_image_url"),
            level = JsonUtils.optInts(jsonObject, 0, "level"),
            kind = JsonUtils.optInts(jsonObject, -1, "kind"),
            releasedVersion = jsonObject.optStringOrDefault("released_version"),
            memo = jsonObject.optStringOrDefault("memo")
    )

    /**
     * Must match writeToParcel field for field, as in id, name, imageUrl, lockedImageUrl, level,
     * kind, releasedVersion, memo. Null strings become empty.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
            source.readInt(),
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    fun getImageUrl(level: Int): String = when (getStatus(level)) {
        Status.PRE_RELEASE_UNACHIEVED, Status.RELEASE_UNACHIEVED -> lockedImageUrl
        else -> imageUrl
    }

    fun getStatus(level: Int): Status {
        // An empty releasedVersion means the feature is not yet released, and reaching the
        // feature's level gives PRE_RELEASE.
        if (releasedVersion.isEmpty()) {
            return if (level >= this.level) {
                Status.PRE_RELEASE
            } else {
                Status.PRE_RELEASE_UNACHIEVED
            }
        }
        if (level < this.level) {
            return Status.RELEASE_UNACHIEVED
        }
        try {
            // Compare the released version with the app version part by part
            val list = releasedVersion.split(".")
            val list1 = "20.3.0".split(".")
            val size = list.size
            for (i in 0 until size) {
                if (list1.size <= i) {
                    return Status.RELEASE_UPDATE
                }
                if (list[i].toInt() < list1[i].toInt()) {
                    return Status.RELEASE
                }
                if (list[i].toInt() > list1[i].toInt()) {
                    return Status.RELEASE_UPDATE
                }
                if (list.size - 1 == i) {
                    return Status.RELEASE
                }
            }
        } catch (e: NumberFormatException) {
            // A non-numeric part, as in 20.x, is logged and the feature is treated as locked.
            loge(e, "")
            return Status.PRE_RELEASE_UNACHIEVED
        }
        return Status.RELEASE_UPDATE
    }

    /**
     * This field order defines the Parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(lockedImageUrl)
        dest.writeInt(level)
        dest.writeInt(kind)
        dest.writeString(releasedVersion)
        dest.writeString(memo)
    }
}
