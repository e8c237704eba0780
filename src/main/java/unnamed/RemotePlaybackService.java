/*
 * Binder interface for a remote playback session: listeners are added or removed, and playback
 * state, playback and order modes and an option flag are queried. Each method except
 * removeListener declares RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

public interface RemotePlaybackService extends IInterface {
    void addListener(IMediaSessionListener listener) throws RemoteException;

    void removeListener(IMediaSessionListener listener);

    PlaybackStateCompat getPlaybackState() throws RemoteException;

    int getPlaybackMode() throws RemoteException;

    int getOrderMode() throws RemoteException;

    boolean isOptionEnabled() throws RemoteException;
}
