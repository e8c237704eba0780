/*
 * Holds a bonus calendar event's name, day count, first-time flag and list of bonus days. It can
 * be built from a server JSON object or rebuilt from a Parcel, and writeToParcel writes the fields
 * in the same order the Parcel constructor reads them back.
 */
package tv.quasalia.service

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import tv.quasalia.service.data.BonusDay

class BonusCalendar(
  val eventName: String = "",
  val daysCount: Int = 0,
  val firstTime: Boolean = false,
  val dayList: ArrayList<BonusDay> = arrayListOf()): Parcelable {

  companion object CREATOR : Parcelable.Creator<BonusCalendar> {
    override fun newArray(size: Int) = arrayOfNulls<BonusCalendar>(size)
    override fun createFromParcel(parcel: Parcel) =  BonusCalendar(parcel)
  }

  /**
   * A missing days_count gives 1, not the primary default of 0; firstTime is true only when
   * first_time is exactly 1; a missing list gives an empty one.
   */
  constructor(eventName: String, jsonObject: JSONObject) : this (
    eventName,
    jsonObject.optInt("days_count", 1),
    jsonObject.optInt("first_time", 0) == 1,
    jsonObject.optJSONArray("list")?.let { ArrayList(BonusDay.fromJsonArray(it)) } ?: arrayListOf()
  )

  override fun describeContents() = 0

  /**
   * Throws if the parcelled name is null.
   */
  constructor(parcel: Parcel) : this (
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readByte() != 0.toByte(),
    arrayListOf<BonusDay>().apply { parcel.readTypedList(this, BonusDay.CREATOR) }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(eventName)
    parcel.writeInt(daysCount)
    parcel.writeByte(if (firstTime) 1 else 0)
    parcel.writeTypedList(dayList)
  }

}
