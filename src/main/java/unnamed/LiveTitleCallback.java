package unnamed;

/**
 * Written from its caller ClickDispatcher kind 16 (in no file of the tree): what the live title
 * editor tells its screen when its close button puts it away with an allowed title.
 */
public interface LiveTitleCallback {
    void onCanceled();
}
