package unnamed;

public class ConfigUpdateException extends BaseException {

    public final ConfigUpdateReason reason;

    /**
     * The reason is UNKNOWN unless one is given.
     */
    public ConfigUpdateException(String s) {
        super(s);
        reason = ConfigUpdateReason.UNKNOWN;
    }

    public ConfigUpdateException(String s, ConfigUpdateReason configUpdateReason) {
        super(s);
        reason = configUpdateReason;
    }

    public ConfigUpdateException(String s, Exception exception) {
        super(s, exception);
        reason = ConfigUpdateReason.UNKNOWN;
    }

    /**
     * Wrapping a throwable always marks the failure as an invalid update message.
     */
    public ConfigUpdateException(Throwable throwable) {
        super("Unable to parse config update message.", throwable);
        reason = ConfigUpdateReason.CONFIG_UPDATE_MESSAGE_INVALID;
    }
}
