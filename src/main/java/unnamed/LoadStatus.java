package unnamed;

/**
 * Load phases. Reordering the constants changes their ordinals.
 */
public enum LoadStatus {
    READY,
    GIFT_LOADING,
    RETRY,
    // The medal history's loads (MedalHistoryLoadCoroutine, MedalHistoryState).
    LOADING,
    SUCCESS,
    ERROR,
    // A load state before its first load (QuasaliaUiUtils.snapshotOf).
    INITIAL;
}
