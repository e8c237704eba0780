/*
 * Keeps the file system client next to a SessionEngine built from that same client, the keep-alive
 * time in nanoseconds, the dispatcher and the base path.
 */
package unnamed;

public final class SessionHolder {
    public final FileSystem client;
    public final SessionEngine engine;

    public SessionHolder(final long keepAliveNanos, final CoroutineDispatcher dispatcher, final FileSystem client, final FilePath basePath) {
        this.client = client;
        this.engine = new SessionEngine(keepAliveNanos, dispatcher, client, basePath);
    }
}
