package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo;

/**
 * The shrinker's merged Parcelable.Creator: the kind given to the constructor picks the class it
 * reads. Kind 3 is RankedViewerInfo (its fields in writeToParcel's order, booleans as 1 or 0).
 */
public final class MultiParcelCreator<T> implements Parcelable.Creator<T> {
    private final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 3:
                return (T) new RankedViewerInfo(parcel.readInt(), parcel.readLong(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return (T[]) new RankedViewerInfo[size];
            default:
                throw new IllegalStateException("No Parcelable of kind " + this.kind);
        }
    }
}
