package unnamed;

/** Where a DismissalCallback was registered (its constructors take it; it is not kept). */
public interface CallbackSource {
}
