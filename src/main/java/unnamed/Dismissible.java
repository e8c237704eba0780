package unnamed;

/** What DismissalCallback dismisses when its dismiss event comes. */
public interface Dismissible {
    void dismiss();
}
