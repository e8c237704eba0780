// Stand-in for Twitter Kit's Callback (com.twitter.sdk.android.core), which no registry serves:
// the outcome of a call, a Result or a TwitterException.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
