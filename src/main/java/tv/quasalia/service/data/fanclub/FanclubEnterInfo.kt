/*
 * Combines a fan club, the viewer's role in it and its limited contents, built from a JSON object
 * or a Parcel. The Parcel layout is the Fanclub's fields, then the role name, then the content
 * count followed by each content.
 */
package tv.quasalia.service.data.fanclub

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.util.optStringOrDefault

data class FanclubEnterInfo(
    var fanclub: Fanclub,
    val role: Fanclub.Role,
    val contents: ArrayList<FanclubLimitedContent>
): Parcelable {
    /**
     * Missing numeric keys read as 0 here, not the -1 defaults of Fanclub, and a missing role
     * gives 0, which make maps to MEMBER. The movie and product fields keep Fanclub's defaults,
     * and a missing contents array leaves the list empty.
     */
    constructor(source: JSONObject): this(
        Fanclub(
            source.optLong("fanclub_id"),
            source.optLong("user_id"),
            source.optStringOrDefault("name"),
            source.optStringOrDefault("owner_name"),
            source.optStringOrDefault("memo"),
            source.optStringOrDefault("fanclub_icon_url"),
            source.optInt("member_count")
        ),
        Fanclub.Role.make(source.optInt("role")),
        ArrayList<FanclubLimitedContent>().also { results ->
            source.optJSONArray("contents")?.let { contentsList ->
                for (i in 0 until contentsList.length()) {
                    val content = FanclubLimitedContent(contentsList.optJSONObject(i))
                    results.add(content)
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written inline with no length or marker, so createFromParcel must read the Fanclub
        // first.
        fanclub.writeToParcel(dest, flags)
        // Stored by name, so the Role enum's names must stay stable for the value to be read back.
        dest.writeString(role.name)
        dest.writeInt(contents.size)
        contents.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanclubEnterInfo> =
            object: Parcelable.Creator<FanclubEnterInfo> {
                override fun createFromParcel(source: Parcel): FanclubEnterInfo {
                    return FanclubEnterInfo(
                        Fanclub.CREATOR.createFromParcel(source),
                        Fanclub.Role.valueOf(source.readString()!!),
                        ArrayList<FanclubLimitedContent>().apply {
                            // The count decides how many contents are read, and 0 reads none.
                            var n = source.readInt()
                            while (n != 0) {
                                --n
                                add(FanclubLimitedContent.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<FanclubEnterInfo?> = arrayOfNulls(size)
            }
    }
}
