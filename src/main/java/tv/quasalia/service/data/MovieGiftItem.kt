/*
 * Holds a gift catalogue of priced items and the tabs they are grouped under, read from JSON
 * through Moshi and passed between Android components as a Parcelable. The outer writeToParcel
 * writes each list as a count followed by each element's own fields. The Creator reads them back
 * in exactly that order, so the write and read sequences of all three classes must change
 * together.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.util.PurchaseUtils

@JsonClass(generateAdapter = true)
data class MovieGiftItem(
    val items: List<Item> = listOf(),
    val tabs: List<Tab> = listOf()
) : Parcelable {
    /**
     * True when either list is empty, so items with no tabs, or tabs with no items, also count as
     * empty data.
     */
    fun isEmptyData(): Boolean = items.isEmpty() || tabs.isEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The size prefix tells createFromParcel how many Item records to read before the tab
        // count begins; two items and one tab are written as 2, item, item, 1, tab.
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(tabs.size)
        tabs.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieGiftItem> = Creator()
    }

    class Creator : Parcelable.Creator<MovieGiftItem> {
        override fun createFromParcel(parcel: Parcel): MovieGiftItem = parcel.run {
            val itemCount = readInt()
            // Presizes the list to the count just read and hands each element to Item's creator,
            // which consumes exactly the fields Item wrote.
            val items = (0 until itemCount).mapTo(ArrayList<Item>(itemCount)) {
                Item.CREATOR.createFromParcel(parcel)
            }
            val tabCount = readInt()
            val tabs = (0 until tabCount).mapTo(ArrayList<Tab>(tabCount)) {
                Tab.CREATOR.createFromParcel(parcel)
            }
            MovieGiftItem(items, tabs)
        }

        override fun newArray(size: Int): Array<MovieGiftItem?> = arrayOfNulls(size)
    }

    /**
     * One purchasable gift, whose price is reported to PurchaseUtils through getSkuPrice.
     */
    data class Item(
        val id: Long,
        @Json(name = "tab_id") val tabId: Int,
        val price: Int,
        @Json(name = "resource_url") val resourceUrl: String,
        @Json(name = "help_url") val helpUrl: String
    ) : Parcelable, PurchaseUtils.Sku {
        override fun describeContents(): Int = 0

        override fun getSkuPrice(): Int
            = price

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeLong(id)
            writeInt(tabId)
            writeInt(price)
            writeString(resourceUrl)
            writeString(helpUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = Creator()
        }

        class Creator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item = parcel.run {
                // Values are read in the same order writeToParcel wrote them, and each !! throws
                // if a null string was written.
                Item(
                    readLong(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }

    data class Tab(
        val id: Int,
        @Json(name = "resource_url") val resourceUrl: String,
        @Json(name = "selected_resource_url") val selectedResourceUrl: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(id)
            writeString(resourceUrl)
            writeString(selectedResourceUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tab> = Creator()
        }

        class Creator : Parcelable.Creator<Tab> {
            override fun createFromParcel(parcel: Parcel): Tab = parcel.run {
                Tab(
                    readInt(),
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<Tab?> = arrayOfNulls(size)
        }
    }
}
