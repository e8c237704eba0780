// Stand-in for Twitter Kit's TwitterCore (not served): the session manager and the API client
// for the active session.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    /** A client for the active session, or null when nobody is signed in. */
    public TwitterApiClient getApiClient() {
        TwitterSession session = sessionManager.getActiveSession();
        return session == null ? null : new TwitterApiClient(session);
    }
}
