package unnamed;

/**
 * Renaming or reordering constants changes name() and ordinal() for any code that stores them.
 */
public enum MonitoringService {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
