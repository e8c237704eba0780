// Stand-in for Twitter Kit's AccountService (not served): the credentials check that the session
// verifier runs for each kept session. No server: a call answers the session's account as valid
// (a local sign-in is always in force), with nothing else read.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterCall;

public interface AccountService {
    TwitterCall<Boolean> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail);
}
