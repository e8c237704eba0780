package unnamed;

/**
 * The optional scope a confirm dialog holds while it is shown; its callers dispose it (as a
 * Disposable2) when the dialog is cancelled.
 */
public interface ScopeHolder2 {
}
