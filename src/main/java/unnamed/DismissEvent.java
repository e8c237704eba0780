package unnamed;

/** The event that dismisses a shown sheet or dialog (DismissalCallback takes it; a screen's event handler tests for it). */
public interface DismissEvent {
}
