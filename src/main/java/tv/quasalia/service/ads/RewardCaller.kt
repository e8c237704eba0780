package tv.quasalia.service.ads

/** Where free coins were asked for, as the my page names it (one enum with ServiceSource). */
typealias RewardCaller = tv.quasalia.service.reward.ServiceSource
