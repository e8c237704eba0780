// Stand-in for Twitter Kit's SessionManager (not served): holds the active session in memory.
package com.twitter.sdk.android.core;

public class SessionManager<T extends TwitterSession> {
    private T activeSession;

    public synchronized T getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(T session) {
        activeSession = session;
    }

    public synchronized void clearActiveSession() {
        activeSession = null;
    }
}
