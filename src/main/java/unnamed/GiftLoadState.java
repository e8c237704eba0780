/*
 * Three gift download states: ready, loading, or needing a retry.
 */
package unnamed;

public enum GiftLoadState {
    READY,
    GIFT_LOADING,
    RETRY
}
