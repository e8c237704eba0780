// Stand-in for Twitter Kit's AccountService (not served): the credentials check that the session
// verifier runs for each kept session. Only the interface its callers name; no class here implements it.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterCall;

public interface AccountService {
    TwitterCall<Boolean> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail);
}
