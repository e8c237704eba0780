package tv.quasalia.service.reward;

/**
 * Where free coins were asked for (the reward video and offer wall are credited to it): the live,
 * its billing dialog, the lack-of-coins dialog, the my page and its billing.
 * The my page's code names it RewardCaller (tv.quasalia.service.ads).
 */
public enum ServiceSource {
    LIVE,
    LIVE_BILLING,
    LACK_COIN,
    MYPAGE,
    MYPAGE_BILLING
}
