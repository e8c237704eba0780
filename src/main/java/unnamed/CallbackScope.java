package unnamed;

/** The scope a kind-1 DismissalCallback was registered in (its constructor takes it; it is not kept). */
public interface CallbackScope {
}
