package unnamed;

/** The holder NotificationParams(29) starts with; it keeps no state until a caller fills it. */
public final class StateRegistry {
}
