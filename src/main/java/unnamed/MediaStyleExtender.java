/*
 * Styles a notification for a media session. applyToBuilder sets a Notification.MediaStyle tied to
 * the session's platform token on the builder held by the AsyncResultFetcher. It also adds the
 * session token as a Bundle in the extras under "androidx.media3.session". compactActions is a
 * mutable field; when it is not null at apply time, it picks the actions shown in the compact
 * view.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class MediaStyleExtender extends ChangeObserverBase {
    public final SessionHandle session;
    public int[] compactActions;

    @Override
    public final void applyToBuilder(AsyncResultFetcher asyncResultFetcher) {
        // The fetcher's builder field must hold a Notification.Builder, or this cast throws.
        Notification.Builder builder = (Notification.Builder) asyncResultFetcher.builder;
        Notification.MediaStyle style = new Notification.MediaStyle()
                .setMediaSession((MediaSession.Token) ((CompatSessionImpl) this.session.impl.legacyStub.compat.impl).token.platformToken);
        int[] compactActions = this.compactActions;
        if (compactActions != null) {
            style.setShowActionsInCompactView(compactActions);
        }
        int utilValue = q3d.a;
        builder.setStyle(style);
        Bundle bundle = new Bundle();
        bundle.putBundle("androidx.media3.session", this.session.impl.sessionToken.toBundle());
        builder.addExtras(bundle);
    }

    public MediaStyleExtender(SessionHandle session2) {
        super(0);
        this.session = session2;
    }
}
