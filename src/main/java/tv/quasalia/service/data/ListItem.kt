/*
 * Wraps a ViewDataBase and an arbitrary payload so list rows can travel through a Parcel. Setting
 * data records its runtime class. writeToParcel writes viewData, that class, a type tag and the
 * payload encoded by its type. The Parcel constructor reads them back in the same order and lets
 * readItemData rebuild the payload from the tag.
 */
package tv.quasalia.service.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import tv.quasalia.util.ifNotNull

/**
 * Only viewData is in the primary constructor, so the generated equals, hashCode and copy ignore
 * data, and copy returns an item whose data is null.
 */
data class ListItem (val viewData: ViewDataBase) : Parcelable {
    /**
     * Assigns through the data setter so dataClass is recorded for parcelling.
     */
    constructor(viewData: ViewDataBase, data: Any?) : this(viewData) {
        this.data = data
    }

    /**
     * Implementations are written whole with writeSerializable, so their fields must be
     * serializable; creator is only used to rebuild ArrayList payloads.
     */
    interface ViewDataBase : Serializable  {
        val viewtype: Int
        val cellLayoutResId: Int
        val creator: Parcelable.Creator<*>?
        val spanSize: Int get() = 1
    }

    /**
     * Reads in the order writeToParcel writes: viewData, the payload class, then the tag. The tag
     * string is read even when the class is null, which keeps the parcel position aligned.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as ViewDataBase) {
        dataClass = parcel.readSerializable() as? Class<*>
        ifNotNull(dataClass, parcel.readString()) { clazz, type ->
            readItemData(this, parcel, clazz, type)
        }
    }

    /**
     * Null whenever data is null. Its class loader is used to read a Parcelable payload.
     */
    private var dataClass: Class<*>? = null
    var data: Any? = null
        set(value) {
            field = value
            dataClass = value?.let {
                value.javaClass
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(viewData)
        dest.writeSerializable(dataClass)

        // Branch order matters: String, boxed numbers, arrays, ArrayList and Bundle are also
        // Serializable or Parcelable, so they are tested before the generic Parcelable and
        // Serializable branches to get their specific encoding.
        when {
            data is String -> {
                dest.writeString(DATA_TYPE_STRING)
                dest.writeString(data as? String)
            }
            data is Int -> {
                dest.writeString(DATA_TYPE_INT)
                dest.writeInt(data as? Int ?: -1)
            }
            data is Long -> {
                dest.writeString(DATA_TYPE_LONG)
                dest.writeLong(data as? Long ?: -1L)
            }
            data is Float -> {
                dest.writeString(DATA_TYPE_FLOAT)
                dest.writeFloat(data as? Float ?: -1f)
            }
            data is Byte-> {
                dest.writeString(DATA_TYPE_BYTE)
                dest.writeByte(data as? Byte ?: 0)
            }
            data is ByteArray -> {
                dest.writeString(DATA_TYPE_BYTE_ARRAY)
                dest.writeByteArray(data as? ByteArray ?: byteArrayOf())
            }
            data is CharArray -> {
                dest.writeString(DATA_TYPE_CHART_ARRAY)
                dest.writeCharArray(data as? CharArray)
            }
            data is Bundle -> {
                dest.writeString(DATA_TYPE_BUNDLE)
                dest.writeBundle(data as? Bundle)
            }
            data is Parcelable -> {
                dest.writeString(DATA_TYPE_PARCELABLE)
                dest.writeParcelable(data as? Parcelable, flags)
            }
            // Elements are written with writeTypedList and can only be read back when
            // viewData.creator is set; otherwise the reader stores null.
            data is ArrayList<*> -> {
                dest.writeString(DATA_TYPE_ARRAY_LIST)
                dest.writeTypedList(data as? ArrayList<Parcelable>)
            }
            data is Serializable -> {
                dest.writeString(DATA_TYPE_SERIALIZABLE)
                dest.writeSerializable(data as? Serializable)
            }
            else -> {
                dest.writeString(DATA_TYPE_NO)
            }
        }
    }

    /**
     * The cast is checked against the reified T, so requesting the wrong type throws
     * ClassCastException rather than returning null.
     */
    inline fun <reified T> obtain() : T? {
        return data as T
    }

    companion object {
        /**
         * Tags are written before each payload, and readItemData switches on these same constants,
         * so writer and reader must stay in step.
         */
        private const val DATA_TYPE_STRING = "string"
        private const val DATA_TYPE_INT = "int"
        private const val DATA_TYPE_LONG = "long"
        private const val DATA_TYPE_FLOAT = "float"
        private const val DATA_TYPE_BYTE = "byte"
        private const val DATA_TYPE_BYTE_ARRAY = "byte_array"
        private const val DATA_TYPE_CHART_ARRAY = "chart_array"
        private const val DATA_TYPE_BUNDLE = "bundle"
        private const val DATA_TYPE_ARRAY_LIST = "array_list"
        private const val DATA_TYPE_PARCELABLE = "parcelable"
        private const val DATA_TYPE_SERIALIZABLE = "serializable"
        private const val DATA_TYPE_NO = "no_data"

        // Reads the payload that writeToParcel wrote under the given type tag.
        private fun readItemData(item:ListItem, parcel: Parcel, data: Class<*>, type: String) {
            // Each branch consumes exactly what the matching writeToParcel branch wrote and
            // assigns through the setter, which also refreshes dataClass. An unmatched tag such as
            // DATA_TYPE_NO yields null.
            when(type) {
                DATA_TYPE_STRING -> item.data = parcel.readString()
                DATA_TYPE_INT -> item.data = parcel.readInt()
                DATA_TYPE_BYTE -> item.data = parcel.readByte()
                DATA_TYPE_LONG -> item.data = parcel.readLong()
                DATA_TYPE_FLOAT -> item.data = parcel.readFloat()
                DATA_TYPE_BYTE_ARRAY -> item.data = parcel.createByteArray()
                DATA_TYPE_CHART_ARRAY -> item.data = parcel.createCharArray()
                DATA_TYPE_BUNDLE -> item.data = parcel.readBundle()
                DATA_TYPE_ARRAY_LIST -> item.data = item.viewData.creator?.let { parcel.createTypedArrayList(it) }
                DATA_TYPE_PARCELABLE -> item.data = parcel.readParcelable(data.classLoader)
                DATA_TYPE_SERIALIZABLE -> item.data = parcel.readSerializable()
                else -> item.data = null
            }
        }
        @JvmField
        val CREATOR  = object : Parcelable.Creator<ListItem> {
            override fun createFromParcel(parcel: Parcel): ListItem {
                return ListItem(parcel)
            }
            override fun newArray(size: Int): Array<out ListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
