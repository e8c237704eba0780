package unnamed;

/**
 * What the gift row's view model (GiftViewModel2.stateHolder) holds to reach the screen that shows
 * it: the holder (ContextHolder2) carries that screen, whose context shows the row's error toasts.
 */
public interface ShareState {
}
