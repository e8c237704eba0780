/*
 * Defines an exception carrying an SDK error reason, its message and an optional log entry, for
 * subclasses to extend. The numeric code is read from the reason once, at construction. Equality
 * and hashing use the exact runtime class, the reason, the message and the log entry. A log entry
 * can be attached later through the chainable setter, and both log methods pass the reason, the
 * message and the entry to ColorCacheManager.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SdkErrorException2 extends Exception {

    private final int code;
    private final Sdk.SDKError.Reason loggableReason;
    private final String errorMessage;
    private LogEntry logEntry;

    private SdkErrorException2(Sdk.SDKError.Reason loggableReason, String errorMessage) {
        super(errorMessage);
        this.loggableReason = loggableReason;
        this.errorMessage = errorMessage;
        this.code = loggableReason.getNumber();
    }

    /**
     * Public entry point for subclasses. The marker is ignored, and the call only delegates to the
     * private constructor.
     */
    public SdkErrorException2(Sdk.SDKError.Reason loggableReason, String errorMessage, DefaultConstructorMarker marker) {
        this(loggableReason, errorMessage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Object otherClass = other != null ? other.getClass() : null;
        // An exact class match is required, so two different subclasses with the same reason and
        // message are never equal.
        if (!this.getClass().equals(otherClass)) {
            return false;
        }
        SdkErrorException2 that = (SdkErrorException2) other;
        if (this.loggableReason != that.loggableReason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logEntry, that.logEntry)) {
            return false;
        }

        return true;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String getLocalizedMessage() {
        // Returns the raw message with no localisation.
        return this.errorMessage;
    }

    @Override
    public int hashCode() {
        int result = HashCodes.combine(this.loggableReason.hashCode() * 31, 31, this.errorMessage);
        LogEntry entry = this.logEntry;
        // A null entry adds 0, which agrees with equals, where two null entries compare equal.
        return result + (entry != null ? entry.hashCode() : 0);
    }


    /**
     * Logs and then returns this, so a caller can log and throw in one expression.
     */
    public final SdkErrorException2 logError$vungle_ads_release() {
        this.logErrorNoReturnValue$vungle_ads_release();
        return this;
    }

    public final void logErrorNoReturnValue$vungle_ads_release() {
        ColorCacheManager.INSTANCE.logError$vungle_ads_release(this.loggableReason, this.errorMessage, this.logEntry);
    }

    public final SdkErrorException2 setLogEntry$vungle_ads_release(LogEntry logEntry) {
        // logEntry feeds equals and hashCode, so setting it changes the hash of an exception
        // already stored as a hash key.
        this.logEntry = logEntry;
        return this;
    }
}
