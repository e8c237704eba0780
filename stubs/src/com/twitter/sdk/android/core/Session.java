// Part of the Twitter Kit stand-in (not served): the base of a signed-in session (an auth token and
// the account's id), as the session store and its verifier see it; TwitterSession is the one kind here.
package com.twitter.sdk.android.core;

public abstract class Session<T> {
    public abstract T getAuthToken();

    public abstract long getId();
}
