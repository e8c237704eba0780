/*
 * Wraps a platform MediaSession together with a legacy compat token, so framework and compat
 * clients address the same session. The constructor creates the session through an overridable
 * factory, builds the legacy implementation around this object, derives the token from the
 * session's own token, then sets the session flags. setCallback installs a callback on the
 * framework session and links that callback back to this object and to a message handler on the
 * caller's looper.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteCallbackList;

import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.MediaSessionCompat$Token;
import androidx.media3.session.legacy.PlaybackStateCompat;

import java.lang.ref.WeakReference;
import java.util.List;

public class MediaSessionImpl {
    public SessionCallback callback;
    public final RemoteCallbackList callbacks = new RemoteCallbackList();
    public int currentIndex;
    public final Object lock = new Object();
    public final androidx.media3.session.legacy.d legacyImpl;
    public MediaMetadataCompat metadata;
    public PlaybackStateCompat playbackState;
    public List queue;
    public int ratingType;
    public final MediaSession session;
    public final MediaSessionCompat$Token token;
    public final Bundle extras;

    public MediaSessionImpl(Context context, String str, Bundle bundle) {
        // The factory runs inside the constructor, so an override executes before any subclass
        // field initialisers; the default ignores the bundle.
        MediaSession createMediaSession = createMediaSession(context, str, bundle);
        this.session = createMediaSession;
        androidx.media3.session.legacy.d dVar = new androidx.media3.session.legacy.d(this);
        this.legacyImpl = dVar;
        this.token = new MediaSessionCompat$Token(createMediaSession.getSessionToken(), dVar, null);
        this.extras = bundle;
        createMediaSession.setFlags(3);
    }

    public MediaSession createMediaSession(Context context, String str, Bundle bundle) {
        return new MediaSession(context, str);
    }

    public final void setCallback(SessionCallback sessionCallback, Handler handler) {
        // The session lock guards the callback swap so concurrent calls do not interleave; the
        // callback's own lock is taken nested inside it.
        synchronized (this.lock) {
            this.callback = sessionCallback;
            MediaSession mediaSession = this.session;
            MessageHandler messageHandler = null;
            mediaSession.setCallback(sessionCallback == null ? null : (FrameworkCallback) sessionCallback.frameworkCallback, handler);
            if (sessionCallback != null) {
                synchronized (sessionCallback.lock) {
                    sessionCallback.sessionRef = new WeakReference(this);
                    Handler handler2 = (MessageHandler) sessionCallback.callbackHandler;
                    if (handler2 != null) {
                        // Messages still queued on the previous handler are dropped before it is
                        // replaced; a null handler leaves the callback with no message handler.
                        handler2.removeCallbacksAndMessages(null);
                    }
                    if (handler != null) {
                        messageHandler = new MessageHandler(sessionCallback, handler.getLooper(), 12);
                    }
                    sessionCallback.callbackHandler = messageHandler;
                }
            }
        }
    }
}
