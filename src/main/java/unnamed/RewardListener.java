package unnamed;

/**
 * A screen's request to show a rewarded video (RewardedVideoManager.show): the ad's id, which the
 * manager logs when the video shows (RewardVideoStartLog), and the screen's reward, given once the
 * viewer has earned it.
 */
public abstract class RewardListener {
    public final String adId;

    protected RewardListener(String adId) {
        this.adId = adId;
    }

    public abstract void onRewarded();
}
