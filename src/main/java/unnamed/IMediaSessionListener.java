/*
 * Binder-style callback interface for changes to playback state, repeat mode and shuffle mode;
 * each method may throw RemoteException because calls can cross a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.media3.session.legacy.PlaybackStateCompat;

public interface IMediaSessionListener extends IInterface {
   void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;

   void onRepeatModeChanged(int repeatMode) throws RemoteException;

   void onShuffleModeChanged(int shuffleMode) throws RemoteException;
}
