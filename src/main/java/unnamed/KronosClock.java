package unnamed;

/** The NTP-synchronised clock that ServerClock can be given (ServerClock.setKronosClock). */
public interface KronosClock {
}
