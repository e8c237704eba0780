package unnamed;

/**
 * Told how a save ended (CallbackAdapter kind 2, the profile editor's name save): ProfileEditView
 * hands in its field's ContextHolder (kind 14), which shows the saved field or restores it.
 */
public interface StatusBarColorUpdater {
    void onSucceeded();

    void onFailed();
}
