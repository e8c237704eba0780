/*
 * Deferred task that passes the held request's value, cast to SessionRequest, to the session
 * together with the flags, and returns the session's result.
 */
package unnamed;

public final class SessionCallable implements Task2 {
    public final SessionManager session;
    public final ValueHolder4 request;
    public final int flags;

    public SessionCallable(SessionManager session, ValueHolder4 request, int flags) {
        this.session = session;
        this.request = request;
        this.flags = flags;
    }

    @Override
    public boolean call() {
        // request.value is read only when the task runs, so changes made after construction are
        // seen.
        return session.handleRequest((SessionRequest) request.value, flags);
    }
}
