/*
 * Log environments, each with a fixed number that getNumber returns.
 */
package unnamed;

public enum LogEnvironment implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);
    /**
     * Set by each constant; here it matches the ordinal but is stored on its own.
     */
    public final int number;

    LogEnvironment(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
