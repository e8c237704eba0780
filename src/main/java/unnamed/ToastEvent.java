package unnamed;

/** Supertype of ShowSuccessToast; the shrinker left no members in it, and its subtypes call none. */
public interface ToastEvent {
}
