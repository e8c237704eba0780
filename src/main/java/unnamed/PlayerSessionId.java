/*
 * Pairs a session key string with a holder for a platform LogSessionId. On API 31 and above the
 * holder starts as LOG_SESSION_ID_NONE; below that it is null. The getter reads the stored id
 * under the instance's monitor.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class PlayerSessionId {
    public final NotificationParams logSessionIdHolder;
    public final Object lock;
    public final String sessionKey;

    static {
        new PlayerSessionId("");
    }

    public PlayerSessionId(String sessionKey) {
        NotificationParams notificationParams;
        this.sessionKey = sessionKey;
        // LogSessionId exists only from API 31, so earlier versions keep no holder.
        if (AndroidVersion.SDK_INT >= 31) {
            notificationParams = new NotificationParams();
            notificationParams.tweaks = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            notificationParams = null;
        }
        this.logSessionIdHolder = notificationParams;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerSessionId)) {
            return false;
        }
        PlayerSessionId playerSessionId = (PlayerSessionId) obj;
        return Objects.equals(this.sessionKey, playerSessionId.sessionKey) && Objects.equals(this.logSessionIdHolder, playerSessionId.logSessionIdHolder) && Objects.equals(this.lock, playerSessionId.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.sessionKey, this.logSessionIdHolder, this.lock);
    }

    public final synchronized LogSessionId getLogSessionId() {
        NotificationParams notificationParams;
        notificationParams = this.logSessionIdHolder;
        // getClass works as a null check. Below API 31 the holder is null, so this throws
        // NullPointerException, and callers must be on API 31 or later.
        notificationParams.getClass();
        return (LogSessionId) notificationParams.tweaks;
    }
}
