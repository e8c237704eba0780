/*
 * Declares the binder interface through which a client drives a remote player session, as an
 * IInterface whose every method can throw RemoteException when the call to the other process
 * fails. Each call passes a PlayerCallback, and all except disconnectClient also pass an int flags
 * value before their own arguments. Payloads travel as Bundle, IBinder, Surface or primitive
 * values, so whatever callers put in them must be parcelable across the process boundary.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

public interface IPlayerCallbackService extends IInterface {

    /**
     * The IBinder crosses processes as a reference to the same binder object, not a copy, so the
     * receiver can call back into it.
     */
    void attachBinderWithTimeout(PlayerCallback playerCallback, int flags,
                                 IBinder binder, int timeout, long timestamp) throws RemoteException;

    void setBinderFlag(PlayerCallback playerCallback, int flags,
                       IBinder binder, boolean value) throws RemoteException;

    void deliverMessage(PlayerCallback callback, int flags, Bundle data)
            throws RemoteException;

    void dispatchEventData(PlayerCallback playerCallback, int flags, Bundle bundle)
            throws RemoteException;

    void notifyStateChange(PlayerCallback playerCallback, int flags, Bundle bundle)
            throws RemoteException;

    void requestFocus(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void onSessionEnded(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    /**
     * The only method without a flags argument; it takes just the callback.
     */
    void disconnectClient(PlayerCallback playerCallback)
            throws RemoteException;

    void sendErrorInfo(PlayerCallback playerCallback, int flags, Bundle bundle)
            throws RemoteException;

    void sendResultWithFlag(PlayerCallback playerCallback, int flags,
                            Bundle bundle, boolean value) throws RemoteException;

    void sendCommandWithTimestamp(PlayerCallback playerCallback, int flags, Bundle bundle, long timestamp)
            throws RemoteException;

    void setTrackIndex(PlayerCallback playerCallback, int flags, int value)
            throws RemoteException;

    void sendCustomAction(PlayerCallback playerCallback, int flags, Bundle bundle)
            throws RemoteException;

    void releaseSession(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void updatePosition(PlayerCallback playerCallback, int flags, long position)
            throws RemoteException;

    /**
     * Takes two separate Bundle payloads of the same type, so nothing but argument order tells
     * bundle and bundle2 apart.
     */
    void sendTwoBundles(PlayerCallback playerCallback, int flags, Bundle bundle, Bundle bundle2)
            throws RemoteException;

    void pauseSession(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void onSessionReady(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void resumeSession(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void stopPlayback(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    /**
     * Unlike updatePosition, which sends only a long position, this pairs the position with an
     * extra int value.
     */
    void seekToTimestamp(PlayerCallback playerCallback, int flags, int value, long position)
            throws RemoteException;

    void skipForward(PlayerCallback playerCallback, int flags) 
            throws RemoteException;
                                 
    void skipBackward(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void setActiveFlag(PlayerCallback playerCallback, int flags, 
                       boolean value) throws RemoteException;

    void setMuted(PlayerCallback playerCallback, int flags, 
                  boolean isMuted) throws RemoteException;

    /**
     * Surface is Parcelable, so a rendering surface can be handed to the other process through
     * this call.
     */
    void setSurface(PlayerCallback playerCallback, int flags, 
                    Surface surface) throws RemoteException;

    void startSession(PlayerCallback playerCallback, int flags)
            throws RemoteException;

    void prepareSession(PlayerCallback playerCallback, int flags)
            throws RemoteException;
}
