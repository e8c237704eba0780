package unnamed;

/**
 * Load state of the rewarded video ad held by {@link RewardedVideoManager}: a load starts only from
 * NEED_LOAD, and the ad can be shown once LOADED.
 */
public enum AdLoadState {
    NEED_LOAD,
    LOADING,
    LOADED
}
