/*
 * One Parcelable.Creator serves many parcelable types, and the kind given at construction picks
 * the type. createFromParcel and newArray switch on the same kind values, 0 to 28. For example,
 * kind 19 rebuilds an ObservableInt and allocates ObservableInt arrays. Any value outside 0 to 28
 * falls to PlaybackStateCompat in both methods. Each branch consumes the parcel in a fixed order,
 * so the data must have been written in that same order.
 */
package unnamed;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.media3.session.legacy.MediaBrowserCompat;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.MediaSessionCompat;
import androidx.media3.session.legacy.ParcelableVolumeInfo;
import androidx.media3.session.legacy.PlaybackStateCompat;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache;

import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.linecorp.linesdk.internal.pkce.PKCECode;
import com.linecorp.linesdk.openchat.OpenChatRoomInfo;
import com.twitter.sdk.android.core.internal.oauth.OAuth2Token;
import com.twitter.sdk.android.core.internal.oauth.OAuthResponse;

import java.util.LinkedHashMap;
import java.util.Objects;

import tv.quasalia.service.MediaStoreService;

public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Set once in the constructor; both methods rely on it naming the same type.
     */
    public final int kind;

    public ParcelCreator2(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Loop counter shared by the map and sparse-array branches (11, 25, 26); it can start at 0
        // for each because a call takes only one branch.
        int i = 0;
        // Default for kind 14, which clears it unless the stored int is exactly 1.
        boolean z = true;
        switch (kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1:
                return new android.support.v4.media.MediaBrowserCompat.MediaItem(parcel);
            case 2:
                // The getClass call makes a null result from fromMediaDescription fail here with a
                // NullPointerException instead of being returned; kind 3 returns its result
                // unchecked.
                MediaDescriptionCompat description = MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
                description.getClass();
                return description;
            case 3:
                return android.support.v4.media.MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 4:
                return new MediaMetadataCompat(parcel);
            case 5:
                return new android.support.v4.media.MediaMetadataCompat(parcel);
            case 6:
                return new MediaSessionCompat.QueueItem(parcel);
            case 7:
                return new android.support.v4.media.session.MediaSessionCompat.QueueItem(parcel);
            case 8:
                // A null class loader makes readParcelable use the default loader; kind 8 then
                // rejects a null parcelable with requireNonNull, while kind 9 passes whatever was
                // read straight to the Token constructor.
                Parcelable readParcelable = parcel.readParcelable(null);
                return new MediaSessionCompat.Token(Objects.requireNonNull(readParcelable), null, null);
            case 9:
                Parcelable readParcelable2 = parcel.readParcelable(null);
                return new android.support.v4.media.session.MediaSessionCompat.Token(readParcelable2);
            case 10:
                // getClass only forces a NullPointerException for a null parcel; kind 22 does the
                // same.
                parcel.getClass();
                // Java evaluates arguments left to right, so the reads run as: int, int flag (any
                // nonzero is true), four strings, three ints, one float. Reordering the arguments
                // changes which parcel value each field gets.
                return new MediaStoreService.MediaObject(parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat());
            case 11:
                // Layout: a non-null string, an entry count n, then n key/value string pairs; any
                // null string throws through getClass, and a negative n makes the LinkedHashMap
                // constructor throw IllegalArgumentException.
                String readString = parcel.readString();
                readString.getClass();
                int readInt = parcel.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
                while (i < readInt) {
                    String readString2 = parcel.readString();
                    readString2.getClass();
                    String readString3 = parcel.readString();
                    readString3.getClass();
                    // Insertion order is kept; a repeated key keeps its first position but ends
                    // with the later value, so pairs (a,1),(a,2) give {a=2}.
                    linkedHashMap.put(readString2, readString3);
                    i++;
                }
                return new MemoryCache.Key(readString, linkedHashMap);
            case 12:
                return new OAuth2Token(parcel);
            case 13:
                return new OAuthResponse(parcel);
            case 14:
                // Only exactly 1 means true: a stored 2 or -1 gives false.
                if (parcel.readInt() != 1) {
                    z = false;
                }
                ObservableBoolean observableBoolean = new ObservableBoolean();
                observableBoolean.set(z);
                return observableBoolean;
            case 15:
                byte readByte = parcel.readByte();
                ObservableByte observableByte = new ObservableByte();
                observableByte.set(readByte);
                return observableByte;
            case 16:
                // The cast keeps the low 16 bits, so a stored 65601 (0x10041) becomes 'A' (0x41).
                char readInt2 = (char) parcel.readInt();
                ObservableChar observableChar = new ObservableChar();
                observableChar.set(readInt2);
                return observableChar;
            case 17:
                double readDouble = parcel.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.set(readDouble);
                return observableDouble;
            case 18:
                float readFloat = parcel.readFloat();
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.set(readFloat);
                return observableFloat;
            case 19:
                int readInt3 = parcel.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.set(readInt3);
                return observableInt;
            case 20:
                long readLong = parcel.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.set(readLong);
                return observableLong;
            case 21:
                // Same low-16-bit truncation as kind 16: 65537 becomes 1 and 32768 becomes -32768.
                short readInt4 = (short) parcel.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.set(readInt4);
                return observableShort;
            case 22:
                parcel.getClass();
                return new OpenChatRoomInfo(parcel.readString(), parcel.readString());
            case 23:
                return new PKCECode(parcel);
            case 24:
                return new ParcelImpl(parcel);
            case 25:
                // Layout: count n, an int array of keys, then a boolean array of values. Parcel's
                // readIntArray and readBooleanArray throw when the stored array length differs
                // from n, so keys and values must pair up one to one.
                int readInt5 = parcel.readInt();
                SparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(readInt5);
                int[] iArr = new int[readInt5];
                boolean[] zArr = new boolean[readInt5];
                parcel.readIntArray(iArr);
                parcel.readBooleanArray(zArr);
                while (i < readInt5) {
                    // put replaces an existing key, so a repeated key keeps the later value.
                    parcelableSparseBooleanArray.put(iArr[i], zArr[i]);
                    i++;
                }
                return parcelableSparseBooleanArray;
            case 26:
                // Same layout as kind 25, with an int array of values in place of the booleans.
                int readInt6 = parcel.readInt();
                SparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(readInt6);
                int[] iArr2 = new int[readInt6];
                int[] iArr3 = new int[readInt6];
                parcel.readIntArray(iArr2);
                parcel.readIntArray(iArr3);
                while (i < readInt6) {
                    parcelableSparseIntArray.put(iArr2[i], iArr3[i]);
                    i++;
                }
                return parcelableSparseIntArray;
            case 27:
                // Five ints are read in fixed order: volumeType, controlType, maxVolume,
                // currentVolume, audioStream; kind 28 repeats this for the android.support class.
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            case 28:
                android.support.v4.media.session.ParcelableVolumeInfo parcelableVolumeInfo2 = new android.support.v4.media.session.ParcelableVolumeInfo();
                parcelableVolumeInfo2.volumeType = parcel.readInt();
                parcelableVolumeInfo2.controlType = parcel.readInt();
                parcelableVolumeInfo2.maxVolume = parcel.readInt();
                parcelableVolumeInfo2.currentVolume = parcel.readInt();
                parcelableVolumeInfo2.audioStream = parcel.readInt();
                return parcelableVolumeInfo2;
            default:
                return new PlaybackStateCompat(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem[i];
            case 1:
                return new android.support.v4.media.MediaBrowserCompat.MediaItem[i];
            case 2:
                return new MediaDescriptionCompat[i];
            case 3:
                return new android.support.v4.media.MediaDescriptionCompat[i];
            case 4:
                return new MediaMetadataCompat[i];
            case 5:
                return new android.support.v4.media.MediaMetadataCompat[i];
            case 6:
                return new MediaSessionCompat.QueueItem[i];
            case 7:
                return new android.support.v4.media.session.MediaSessionCompat.QueueItem[i];
            case 8:
                return new MediaSessionCompat.Token[i];
            case 9:
                return new android.support.v4.media.session.MediaSessionCompat.Token[i];
            case 10:
                return new MediaStoreService.MediaObject[i];
            case 11:
                return new MemoryCache.Key[i];
            case 12:
                return new OAuth2Token[i];
            case 13:
                return new OAuthResponse[i];
            case 14:
                return new ObservableBoolean[i];
            case 15:
                return new ObservableByte[i];
            case 16:
                return new ObservableChar[i];
            case 17:
                return new ObservableDouble[i];
            case 18:
                return new ObservableFloat[i];
            case 19:
                return new ObservableInt[i];
            case 20:
                return new ObservableLong[i];
            case 21:
                return new ObservableShort[i];
            case 22:
                return new OpenChatRoomInfo[i];
            case 23:
                return new PKCECode[i];
            case 24:
                return new ParcelImpl[i];
            case 25:
                return new ParcelableSparseBooleanArray[i];
            case 26:
                return new ParcelableSparseIntArray[i];
            case 27:
                return new ParcelableVolumeInfo[i];
            case 28:
                return new android.support.v4.media.session.ParcelableVolumeInfo[i];
            default:
                return new PlaybackStateCompat[i];
        }
    }
}
