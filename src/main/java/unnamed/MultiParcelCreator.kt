package unnamed

import android.os.Parcel
import android.os.Parcelable
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo

/**
 * The Parcelable.Creator of several classes in one, chosen by [kind]; kind 3 reads
 * RankedViewerInfo, in the order its writeToParcel writes.
 */
class MultiParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        3 -> RankedViewerInfo(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        3 -> arrayOfNulls<RankedViewerInfo>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as Array<T?>
}
