// Part of the Twitter Kit stand-in (not served): a sign-in that did not complete (cancelled, or
// refused), as the OAuth screen reports it.
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
