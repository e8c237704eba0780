/*
 * Holds the ordered elements of a title, built from a JSON array or restored from a Parcel, and is
 * empty when it has no elements. Parcel writing and reading use writeList and readList, which
 * depend on each element being Parcelable with a CREATOR.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import unnamed.Emptiable

data class StructuredTitle(
    val elements: List<StructuredTitleElement>
) : Parcelable, Emptiable {

    constructor(source: Parcel) : this(
        ArrayList<StructuredTitleElement>().apply {
            // The element class's loader lets readList find StructuredTitleElement.CREATOR when it
            // rebuilds the list that writeToParcel wrote.
            source.readList(this, StructuredTitleElement::class.java.classLoader)
        }
    )

    override fun isEmpty() = elements.isEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(elements)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StructuredTitle> = object : Parcelable.Creator<StructuredTitle> {
            override fun createFromParcel(source: Parcel): StructuredTitle {
                return StructuredTitle(source)
            }

            override fun newArray(size: Int) = arrayOfNulls<StructuredTitle>(size)
        }

        @JvmStatic
        fun fromJsonArray(array: JSONArray?): StructuredTitle {
            if(array == null) return StructuredTitle(emptyList())
            val elements = buildList {
                for (i in 0.until(array.length())) {
                    // Entries that are not JSON objects are skipped. Through the opt getters, a
                    // missing body becomes an empty string and a missing tag_id becomes 0.
                    val obj = array.optJSONObject(i) ?: continue
                    add(StructuredTitleElement(
                        body = obj.optString("body"),
                        tagId = obj.optLong("tag_id")
                    ))
                }
            }
            return StructuredTitle(elements)
        }
    }
}
