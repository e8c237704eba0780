/*
 * Parcelable creator for the abstract ranking item type. It reads a serialized ItemType tag first,
 * then lets the matching subclass constructor read the rest, so the writer must put that tag
 * before the item's own fields.
 */
package tv.quasalia.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.ConfigurableDispatcher;

public final class ItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        Serializable type = parcel.readSerializable();
        type.getClass();
        switch(((ItemType) type).ordinal()) {
            case 0:
                return new TeamRankingListView.Item.Team(parcel);
            case 1:
                return new TeamRankingListView.Item.Banner(parcel);
            case 2:
                return new TeamRankingListView.Item.TieredRankingSwitchListItems(parcel);
            default:
                // Any ordinal without a case is handed to ConfigurableDispatcher.throwNoMatch.
                ConfigurableDispatcher.throwNoMatch();
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new TeamRankingListView.Item[size];
    }
}
