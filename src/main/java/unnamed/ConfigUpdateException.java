/*
 * An exception for failed config updates that keeps a FirebaseRemoteConfigException.Code in
 * reason. Constructors given no code record UNKNOWN. The cause-only constructor supplies a fixed
 * message and CONFIG_UPDATE_MESSAGE_INVALID for update messages that could not be parsed.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public class ConfigUpdateException extends FirebaseRemoteConfigException {

    public final FirebaseRemoteConfigException.Code reason;

    public ConfigUpdateException(String s) {
        super(s);
        reason = FirebaseRemoteConfigException.Code.UNKNOWN;
    }

    public ConfigUpdateException(String s, FirebaseRemoteConfigException.Code configUpdateReason) {
        super(s);
        reason = configUpdateReason;
    }

    public ConfigUpdateException(String s, Exception exception) {
        super(s, exception);
        reason = FirebaseRemoteConfigException.Code.UNKNOWN;
    }

    public ConfigUpdateException(Throwable throwable) {
        super("Unable to parse config update message.", throwable);
        reason = FirebaseRemoteConfigException.Code.CONFIG_UPDATE_MESSAGE_INVALID;
    }
}
