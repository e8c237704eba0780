/*
 * Data-free placeholder HomeMovie that pads channel movie lists. It writes nothing to a parcel and
 * its creator reads nothing back, so both sides stay in step.
 */
package tv.quasalia.service.data

import android.os.Parcel
import android.os.Parcelable

class DummyData(): HomeMovie {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<DummyData> {

        override fun createFromParcel(parcel: Parcel): DummyData {
            return DummyData()
        }

        override fun newArray(size: Int): Array<DummyData?> {
            return arrayOfNulls(size)
        }

    }

}
