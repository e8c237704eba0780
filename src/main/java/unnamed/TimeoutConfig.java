package unnamed;

public interface TimeoutConfig {
    DurationValue DEFAULT_TIMEOUT = new DurationValue(6000L, 0);

    // Evaluated while the interface is initialized, for the constructor call below
    boolean STATICS_INITIALIZED = initStatics();

    /**
     * Builds a DurationValue only for its side effects and discards it.
     */
    static boolean initStatics() {
        new DurationValue(6000L, 1);
        return true;
    }

    long getTimeout();

    ConfiguredRequest createRequest(RequestContext net);
}
