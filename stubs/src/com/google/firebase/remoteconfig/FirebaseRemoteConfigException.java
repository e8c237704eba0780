// Stand-in for Firebase Remote Config's base exception
// (com.google.firebase.remoteconfig.FirebaseRemoteConfigException), which no registry serves: a
// FirebaseException with the failure's code. Only the members and codes its callers use.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

    /** Why a Remote Config call failed. */
    public enum Code {
        UNKNOWN,
        CONFIG_UPDATE_MESSAGE_INVALID,
    }

    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
