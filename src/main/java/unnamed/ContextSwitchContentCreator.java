/*
 * Parcelable creator that rebuilds ContextSwitchContent from a Parcel and allocates typed arrays
 * of it for Android's unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.gamingservices.model.ContextSwitchContent;

public final class ContextSwitchContentCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new ContextSwitchContent(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContextSwitchContent[size];
    }
}
