/*
 * Rebuilds one of several saved-state or snapshot collection types from a Parcel, and the int kind
 * fixed at construction chooses which one. Kind 0 yields a SnapshotStateList, kind 1 the shared
 * empty AbsSavedState, and kinds 2 to 5 the drawer, extendable, navigation and sparse-array
 * states. Any other kind yields a SnapshotStateSet. Both createFromParcel overloads use the same
 * dispatch, and the one-argument form passes a null class loader. newArray follows the same kind
 * mapping, so its arrays match the element type that kind creates. The two static readers expect
 * an int count followed by that many values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.stateful.ExtendableSavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Final, so an instance builds one type for its whole life: 0 to 5 select the branches below,
     * and any other value, negatives included, selects the snapshot set.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public static SnapshotStateList readSnapshotStateList(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to the loader of ParcelCreator itself, so readValue still has a
        // loader for custom Parcelable values.
        if (loader == null) {
            loader = ParcelCreator.class.getClassLoader();
        }
        int count = parcel.readInt();
        // A zero count reads nothing more from the parcel and skips the builder. A negative count
        // also reads no values, but it goes through the builder and builds from an empty one.
        if (count == 0) {
            return new SnapshotStateList<>();
        }
        // Values are appended in parcel order to a builder started from the empty SmallVector, and
        // the built vector becomes the list's initial contents; for example, count 3 reads three
        // values into a three-element list.
        VectorBuilder builder = SmallVector.EMPTY.builder();
        for (int i = 0; i < count; i++) {
            builder.add(parcel.readValue(loader));
        }
        return new SnapshotStateList<>(builder.build());
    }

    public static SnapshotStateSet readSnapshotStateSet(Parcel parcel, ClassLoader loader) {
        // The state record is created and installed before any element is added, so every set.add
        // below writes into it. Because the result is a set, duplicate values in the parcel
        // collapse to one element.
        SnapshotStateSet set = new SnapshotStateSet<>();
        PersistentSetImpl empty = PersistentSetImpl.EMPTY;
        // The record is tagged with the id of the snapshot current at read time.
        SetStateRecord record = new SetStateRecord(Snapshots.currentSnapshot().getId(), empty);
        // inside a snapshot, also keep a record that predates it
        if (Snapshots.threadSnapshot.get() != null) {
            record.next = new SetStateRecord(1L, empty);
        }
        set.a = record;
        if (loader == null) {
            // Unlike readSnapshotStateList, this fallback uses the class loader of
            // SnapshotStateSet rather than ParcelCreator.
            loader = SnapshotStateSet.class.getClassLoader();
        }
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            set.add(parcel.readValue(loader));
        }
        return set;
    }

    /**
     * Entry point when no loader is supplied: null is passed on, so each reader or SavedState
     * constructor applies its own default, and the branches match the two-argument overload case
     * for case.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        if (i == 0) {
            return ParcelCreator.readSnapshotStateList(parcel, (ClassLoader) null);
        }
        switch (i) {
            case 1:
                // Kind 1 accepts only a null nested state, which returns the shared
                // AbsSavedState.EMPTY_STATE singleton. A non-null state is handed to
                // Errors.illegalState, and null is returned if that call comes back.
                Parcelable superState = parcel.readParcelable((ClassLoader) null);
                if (superState == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                Errors.illegalState("superState must be null");
                return null;
            case 2:
                return new DrawerLayout.SavedState(parcel, (ClassLoader) null);
            case 3:
                return new ExtendableSavedState(parcel, (ClassLoader) null);
            case 4:
                return new NavigationView.SavedState(parcel, (ClassLoader) null);
            case 5:
                return new ParcelableSparseArray(parcel, (ClassLoader) null);
            default:
                // Reached by every kind outside 0 to 5.
                return ParcelCreator.readSnapshotStateSet(parcel, (ClassLoader) null);
        }
    }

    /**
     * Same dispatch as the one-argument overload, except that the caller's loader is forwarded to
     * every reader and SavedState constructor.
     */
    @Override // android.os.Parcelable.ClassLoaderCreator
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        int i = this.kind;
        if (i == 0) {
            return ParcelCreator.readSnapshotStateList(parcel, loader);
        }
        switch (i) {
            case 1:
                Parcelable superState = parcel.readParcelable(loader);
                if (superState == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                Errors.illegalState("superState must be null");
                return null;
            case 2:
                return new DrawerLayout.SavedState(parcel, loader);
            case 3:
                return new ExtendableSavedState(parcel, loader);
            case 4:
                return new NavigationView.SavedState(parcel, loader);
            case 5:
                return new ParcelableSparseArray(parcel, loader);
            default:
                return ParcelCreator.readSnapshotStateSet(parcel, loader);
        }
    }

    /**
     * Allocates an array of the element type for this kind, with every slot null; for example,
     * kind 4 with size 2 gives NavigationView.SavedState[2].
     */
    @Override
    public Object[] newArray(int size) {
        int i = this.kind;
        if (i == 0) {
            return new SnapshotStateList[size];
        }
        switch (i) {
            case 1:
                return new AbsSavedState[size];
            case 2:
                return new DrawerLayout.SavedState[size];
            case 3:
                return new ExtendableSavedState[size];
            case 4:
                return new NavigationView.SavedState[size];
            case 5:
                return new ParcelableSparseArray[size];
            default:
                return new SnapshotStateSet[size];
        }
    }
}
