/*
 * Groups a media session with its configuration and listener in three final references.
 */
package unnamed;

public final class SessionBundle {
    public final MediaSource session;
    public final SessionConfig config;
    public final SessionListener listener;

    public SessionBundle(MediaSource session, SessionConfig config, SessionListener listener) {
        super();
        this.session = session;
        this.config = config;
        this.listener = listener;
    }
}
