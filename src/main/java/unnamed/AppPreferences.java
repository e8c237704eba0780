/*
 * Keeps the app's persisted settings and flags in one SharedPreferences file, with each key
 * reached through a holder object built on that file. The static block fills a 97-slot table of
 * property references. Every accessor that goes through a holder passes it a fixed slot from that
 * table, along with the value when writing. Boolean, int, String and long keys use ContextHolder,
 * ConfigHolder6, TypedHolder2 and TaggedHolder2, and several accessors are extra names over the
 * same slot and key. The startup_url and startup_tab keys skip the holders and use
 * SharedPreferences directly, and getInstance lazily makes the one shared object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Objects;
import kotlin.reflect.KProperty;

public final class AppPreferences {
    // Property references for the delegated preferences; accessors index into this array.
    public static final KProperty[] delegates;
    /**
     * Built in the static block after the table, and published again under Companion, INSTANCE,
     * FACTORY and factory near the end of the class.
     */
    public static final DialogShape companion;
    /**
     * Written once, inside the lock in getInstance. It is volatile so that a thread reading it
     * without the lock sees a fully constructed object, not a partly built one.
     */
    public static volatile AppPreferences instance;
    /**
     * The one SharedPreferences every holder below is built on; the startup_url and startup_tab
     * accessors and getPreferences use it directly.
     */
    public final SharedPreferences prefs;
    /**
     * ContextHolder fields hold boolean keys: the constructor gives each a key and a boolean
     * default, and accessors read it with get and write it with set.
     */
    public final ContextHolder liveSupercommentOmitConfirm;
    /**
     * ConfigHolder6 fields hold int keys, each built with a key and an int default; get returns
     * the int and set takes one.
     */
    public final ConfigHolder6 countSendSuperComment40304;
    /**
     * TypedHolder2 fields hold String keys and are built without a default argument;
     * getStringPreference and setStringPreference move the value.
     */
    public final TypedHolder2 agreedTermsIds;
    public final TypedHolder2 agreedCoinConfirmIds;
    public final TypedHolder2 loginHistoriesDaily;
    public final TypedHolder2 loginHistoriesHourly;
    public final TypedHolder2 loginHistoriesMinutely;
    public final TypedHolder2 reviewNavigationLog;
    public final TypedHolder2 rewardVideoData;
    public final TypedHolder2 todayBroadcastEventBonusShownTimestamps;
    public final TypedHolder2 limitedFeatureCache;
    /**
     * TaggedHolder2 fields hold long keys, built without a default; getLongValue and get both
     * return the long, and set writes it.
     */
    public final TaggedHolder2 latestBoardCommentId;
    public final TypedHolder2 searchHistory;
    public final ContextHolder omitSaveScreenshot;
    public final TaggedHolder2 latestLiveVisitorNoticeTime;
    public final ConfigHolder6 countSendSignupEvent;
    public final ContextHolder liveScheduleNotificationsEnabled;
    public final ContextHolder isLiveScheduleReserved;
    public final TypedHolder2 enterLiveTime;
    public final ContextHolder omitVipLineNavigation;
    public final ContextHolder isShowCawaiiPlusTutorial;
    public final ContextHolder isShowedVirtualThemeTutorial;
    public final ConfigHolder6 cawaiiPlusButtonTapVersion;
    public final TypedHolder2 liveSelectedColorFilterV2;
    public final TypedHolder2 liveBeautyFilterParams;
    public final TypedHolder2 liveMakeUpFilterColorSelected;
    public final TypedHolder2 liveMakeUpFilterParams;
    public final TypedHolder2 liveColorFilterParams;
    public final TypedHolder2 liveVirtualThemeSelected;
    public final ContextHolder isLiveViewed;
    public final ContextHolder isRewardVideoViewed;
    public final ContextHolder isCommentPosted;
    public final ContextHolder isSuperCommentPosted;
    public final ContextHolder isGiftItemUsed;
    public final ContextHolder isPurchased;
    public final ConfigHolder6 debugHostIdx;
    public final ContextHolder enableDebugHost;
    public final ContextHolder isFirstCoinAcquisition;
    public final ContextHolder isShowedMirroringTutorial;
    public final ContextHolder isShowedNewWelcomeLimitedTutorial;
    public final ContextHolder isShowedSuperFanLimitedTutorial;
    public final TypedHolder2 selectGameHistory;
    public final ConfigHolder6 lastSelectedGameId;
    public final TypedHolder2 lastViewedRecommendMovie;
    public final TypedHolder2 lastViewedFollowMovie;
    public final ConfigHolder6 lastViewedMovieTab;
    public final TaggedHolder2 recommendedMoviesUpdated;
    public final TypedHolder2 recommendedMoviesResponse;
    public final TypedHolder2 otherMovieList;
    public final TypedHolder2 otherMovieThumbnailList;
    public final ContextHolder isSendMovieGift;
    public final ConfigHolder6 openSLAudioPreset;
    public final ConfigHolder6 aaudioInputPreset;
    public final TypedHolder2 scheduledLoginBonusDisplayedDate;
    public final ConfigHolder6 scheduledLoginBonusDisplayCount;
    public final ContextHolder appIsInstalledActivated;
    public final ContextHolder sendLiveItemFirstTime;
    public final TypedHolder2 liveOwnCommentCountItemList;
    public final TypedHolder2 adjustRewardedAdsTargetUserInfo;
    public final TypedHolder2 adjustRewardedAdsProgressList;
    public final TypedHolder2 adjustRewardedAdsAchievedConditions;
    public final TypedHolder2 installReferrerData;
    public final TypedHolder2 groupchatUsedTopicsTemplate;
    public final ContextHolder groupchatMessageNotificationsEnabled;
    public final ConfigHolder6 broadcastMicVolumePercent;
    public final ConfigHolder6 broadcastBgmVolumePercent;
    public final TypedHolder2 sendCoinCountItemList;
    public final ContextHolder firstTimeLiveBroadcastEntered;
    public final TaggedHolder2 lastOfferWallRecommendationShown;
    public final ConfigHolder6 smsStatus;
    public final ContextHolder attackMovieAdMuteStatus;
    public final ConfigHolder6 xmagicAssetVersion;
    public final ContextHolder livePipEnabled;
    public final TaggedHolder2 latestNotificationId;
    public final ContextHolder isMovieViewed;
    public final ContextHolder isSendFanRequestFirstTime;
    public final ContextHolder isBecomeSuperfanFirstTime;
    public final ContextHolder isEnterBoardFirstTime;
    public final ContextHolder isInPromoter;
    public final TypedHolder2 avatarParameterConfig;
    public final ConfigHolder6 avatarLastSelectedId;
    public final ConfigHolder6 avatarLastSelectedBackgroundId;
    public final ConfigHolder6 avatarLastSelectedBackgroundColor;

    static {
        // The length, 97, covers slots 0 to 96 below. Entries are positional, so inserting one in
        // the middle would shift every later slot the accessors hard-code. A new property belongs
        // at the end, with the length raised.
        KProperty[] refs = new KProperty[97];
        // The factory is read once and passed to every entry.
        PropertyReferenceFactory f = PropertyReflection.factory;
        // Slot 0 is the only entry wrapped directly through the factory's wrapBound; slots 1 to 96
        // all go through PropertyReferences.createInjectionBinding with the same factory.
        refs[0] = f.wrapBound(new EventPropertyRef(AppPreferences.class, "omitConfirm", "getOmitConfirm()Z", 0));
        refs[1] = PropertyReferences.createInjectionBinding(AppPreferences.class, "resourceVersion", "getResourceVersion()I", 0, f);
        refs[2] = PropertyReferences.createInjectionBinding(AppPreferences.class, "countSendSuperComment40304", "getCountSendSuperComment40304()I", 0, f);
        refs[3] = PropertyReferences.createInjectionBinding(AppPreferences.class, "receipts", "getReceipts()Ljava/lang/String;", 0, f);
        refs[4] = PropertyReferences.createInjectionBinding(AppPreferences.class, "agreedTermsIds", "getAgreedTermsIds()Ljava/lang/String;", 0, f);
        refs[5] = PropertyReferences.createInjectionBinding(AppPreferences.class, "agreedCoinConfirmIds", "getAgreedCoinConfirmIds()Ljava/lang/String;", 0, f);
        refs[6] = PropertyReferences.createInjectionBinding(AppPreferences.class, "useLightHome", "getUseLightHome()Z", 0, f);
        refs[7] = PropertyReferences.createInjectionBinding(AppPreferences.class, "audioDubbingLatencyMs", "getAudioDubbingLatencyMs()I", 0, f);
        refs[8] = PropertyReferences.createInjectionBinding(AppPreferences.class, "loginHistoriesDaily", "getLoginHistoriesDaily()Ljava/lang/String;", 0, f);
        refs[9] = PropertyReferences.createInjectionBinding(AppPreferences.class, "loginHistoriesHourly", "getLoginHistoriesHourly()Ljava/lang/String;", 0, f);
        refs[10] = PropertyReferences.createInjectionBinding(AppPreferences.class, "loginHistoriesMinutely", "getLoginHistoriesMinutely()Ljava/lang/String;", 0, f);
        refs[11] = PropertyReferences.createInjectionBinding(AppPreferences.class, "reviewNavigationLog", "getReviewNavigationLog()Ljava/lang/String;", 0, f);
        refs[12] = PropertyReferences.createInjectionBinding(AppPreferences.class, "rewardVideoData", "getRewardVideoData()Ljava/lang/String;", 0, f);
        refs[13] = PropertyReferences.createInjectionBinding(AppPreferences.class, "lastEventBonusDialogDate", "getLastEventBonusDialogDate()Ljava/lang/String;", 0, f);
        refs[14] = PropertyReferences.createInjectionBinding(AppPreferences.class, "todayBroadcastEventBonusShownTimestamps", "getTodayBroadcastEventBonusShownTimestamps()Ljava/lang/String;", 0, f);
        refs[15] = PropertyReferences.createInjectionBinding(AppPreferences.class, "eventBonusDialogCount", "getEventBonusDialogCount()I", 0, f);
        refs[16] = PropertyReferences.createInjectionBinding(AppPreferences.class, "channelId", "getChannelId()Ljava/lang/String;", 0, f);
        refs[17] = PropertyReferences.createInjectionBinding(AppPreferences.class, "limitedFeatureCache", "getLimitedFeatureCache()Ljava/lang/String;", 0, f);
        refs[18] = PropertyReferences.createInjectionBinding(AppPreferences.class, "latestBoardCommentId", "getLatestBoardCommentId()J", 0, f);
        refs[19] = PropertyReferences.createInjectionBinding(AppPreferences.class, "searchHistory", "getSearchHistory()Ljava/lang/String;", 0, f);
        refs[20] = PropertyReferences.createInjectionBinding(AppPreferences.class, "omitSaveScreenshot", "getOmitSaveScreenshot()Z", 0, f);
        refs[21] = PropertyReferences.createInjectionBinding(AppPreferences.class, "latestLiveVisitorNoticeTime", "getLatestLiveVisitorNoticeTime()J", 0, f);
        refs[22] = PropertyReferences.createInjectionBinding(AppPreferences.class, "countSendSignupEvent", "getCountSendSignupEvent()I", 0, f);
        refs[23] = PropertyReferences.createInjectionBinding(AppPreferences.class, "enablePushFirebaseEvent", "getEnablePushFirebaseEvent()Z", 0, f);
        refs[24] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveScheduleNotificationsEnabled", "getLiveScheduleNotificationsEnabled()Z", 0, f);
        refs[25] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isLiveScheduleReserved", "isLiveScheduleReserved()Z", 0, f);
        refs[26] = PropertyReferences.createInjectionBinding(AppPreferences.class, "enterLiveTime", "getEnterLiveTime()Ljava/lang/String;", 0, f);
        refs[27] = PropertyReferences.createInjectionBinding(AppPreferences.class, "omitVipLIneNavigation", "getOmitVipLIneNavigation()Z", 0, f);
        refs[28] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isShowCawaiiPlusTutorial", "isShowCawaiiPlusTutorial()Z", 0, f);
        refs[29] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isShowedVirtualThemeTutorial", "isShowedVirtualThemeTutorial()Z", 0, f);
        refs[30] = PropertyReferences.createInjectionBinding(AppPreferences.class, "cawaiiPlusButtonTapVersion", "getCawaiiPlusButtonTapVersion()I", 0, f);
        refs[31] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveSelectedColorFilter", "getLiveSelectedColorFilter()Ljava/lang/String;", 0, f);
        refs[32] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveSelectedColorFilterV2", "getLiveSelectedColorFilterV2()Ljava/lang/String;", 0, f);
        refs[33] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveFaceStyleSelected", "getLiveFaceStyleSelected()Ljava/lang/String;", 0, f);
        refs[34] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveFaceStyleRatioValues", "getLiveFaceStyleRatioValues()Ljava/lang/String;", 0, f);
        refs[35] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveBeautyFilterRatioValues", "getLiveBeautyFilterRatioValues()Ljava/lang/String;", 0, f);
        refs[36] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveBeautyFilterParams", "getLiveBeautyFilterParams()Ljava/lang/String;", 0, f);
        refs[37] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveMakeUpFilterColorSelected", "getLiveMakeUpFilterColorSelected()Ljava/lang/String;", 0, f);
        refs[38] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveMakeUpFilterColorRatioValues", "getLiveMakeUpFilterColorRatioValues()Ljava/lang/String;", 0, f);
        refs[39] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveMakeUpFilterParams", "getLiveMakeUpFilterParams()Ljava/lang/String;", 0, f);
        refs[40] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveColorFilterRatioValues", "getLiveColorFilterRatioValues()Ljava/lang/String;", 0, f);
        refs[41] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveColorFilterParams", "getLiveColorFilterParams()Ljava/lang/String;", 0, f);
        refs[42] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveVirtualThemeSelected", "getLiveVirtualThemeSelected()Ljava/lang/String;", 0, f);
        refs[43] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isLiveViewed", "isLiveViewed()Z", 0, f);
        refs[44] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isRewardVideoViewed", "isRewardVideoViewed()Z", 0, f);
        refs[45] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isCommentPosted", "isCommentPosted()Z", 0, f);
        refs[46] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isSuperCommentPosted", "isSuperCommentPosted()Z", 0, f);
        refs[47] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isGiftItemUsed", "isGiftItemUsed()Z", 0, f);
        refs[48] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isPurchased", "isPurchased()Z", 0, f);
        refs[49] = PropertyReferences.createInjectionBinding(AppPreferences.class, "debugHostIdx", "getDebugHostIdx()I", 0, f);
        refs[50] = PropertyReferences.createInjectionBinding(AppPreferences.class, "enableDebugHost", "getEnableDebugHost()Z", 0, f);
        refs[51] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isFirstCoinAcquisition", "isFirstCoinAcquisition()Z", 0, f);
        refs[52] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isShowedMirroringTutorial", "isShowedMirroringTutorial()Z", 0, f);
        refs[53] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isShowedNewUserLimitedTutorial", "isShowedNewUserLimitedTutorial()Z", 0, f);
        refs[54] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isShowedSuperFanLimitedTutorial", "isShowedSuperFanLimitedTutorial()Z", 0, f);
        refs[55] = PropertyReferences.createInjectionBinding(AppPreferences.class, "selectGameHistory", "getSelectGameHistory()Ljava/lang/String;", 0, f);
        refs[56] = PropertyReferences.createInjectionBinding(AppPreferences.class, "lastSelectedGameId", "getLastSelectedGameId()I", 0, f);
        refs[57] = PropertyReferences.createInjectionBinding(AppPreferences.class, "lastViewedRecommendMovie", "getLastViewedRecommendMovie()Ljava/lang/String;", 0, f);
        refs[58] = PropertyReferences.createInjectionBinding(AppPreferences.class, "lastViewedFollowMovie", "getLastViewedFollowMovie()Ljava/lang/String;", 0, f);
        refs[59] = PropertyReferences.createInjectionBinding(AppPreferences.class, "lastViewedMovieTab", "getLastViewedMovieTab()I", 0, f);
        refs[60] = PropertyReferences.createInjectionBinding(AppPreferences.class, "recommendedMoviesUpdated", "getRecommendedMoviesUpdated()J", 0, f);
        refs[61] = PropertyReferences.createInjectionBinding(AppPreferences.class, "recommendedMoviesResponse", "getRecommendedMoviesResponse()Ljava/lang/String;", 0, f);
        refs[62] = PropertyReferences.createInjectionBinding(AppPreferences.class, "otherMovieList", "getOtherMovieList()Ljava/lang/String;", 0, f);
        refs[63] = PropertyReferences.createInjectionBinding(AppPreferences.class, "otherMovieThumbnailList", "getOtherMovieThumbnailList()Ljava/lang/String;", 0, f);
        refs[64] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isSendMovieGift", "isSendMovieGift()Z", 0, f);
        refs[65] = PropertyReferences.createInjectionBinding(AppPreferences.class, "openSLAudioPreset", "getOpenSLAudioPreset()I", 0, f);
        refs[66] = PropertyReferences.createInjectionBinding(AppPreferences.class, "aaudioInputPreset", "getAaudioInputPreset()I", 0, f);
        refs[67] = PropertyReferences.createInjectionBinding(AppPreferences.class, "scheduledLoginBonusDisplayedDate", "getScheduledLoginBonusDisplayedDate()Ljava/lang/String;", 0, f);
        refs[68] = PropertyReferences.createInjectionBinding(AppPreferences.class, "scheduledLoginBonusDisplayCount", "getScheduledLoginBonusDisplayCount()I", 0, f);
        refs[69] = PropertyReferences.createInjectionBinding(AppPreferences.class, "appIsInstalledActivated", "getAppIsInstalledActivated()Z", 0, f);
        refs[70] = PropertyReferences.createInjectionBinding(AppPreferences.class, "sendLiveItemFirstTime", "getSendLiveItemFirstTime()Z", 0, f);
        refs[71] = PropertyReferences.createInjectionBinding(AppPreferences.class, "liveOwnCommentCountItemList", "getLiveOwnCommentCountItemList()Ljava/lang/String;", 0, f);
        refs[72] = PropertyReferences.createInjectionBinding(AppPreferences.class, "adjustRewardedAdsTargetUserInfo", "getAdjustRewardedAdsTargetUserInfo()Ljava/lang/String;", 0, f);
        refs[73] = PropertyReferences.createInjectionBinding(AppPreferences.class, "adjustRewardedAdsProgressList", "getAdjustRewardedAdsProgressList()Ljava/lang/String;", 0, f);
        refs[74] = PropertyReferences.createInjectionBinding(AppPreferences.class, "adjustRewardedAdsAchievedConditions", "getAdjustRewardedAdsAchievedConditions()Ljava/lang/String;", 0, f);
        refs[75] = PropertyReferences.createInjectionBinding(AppPreferences.class, "installReferrerData", "getInstallReferrerData()Ljava/lang/String;", 0, f);
        refs[76] = PropertyReferences.createInjectionBinding(AppPreferences.class, "groupchatUsedTopicsTemplate", "getGroupchatUsedTopicsTemplate()Ljava/lang/String;", 0, f);
        refs[77] = PropertyReferences.createInjectionBinding(AppPreferences.class, "groupchatMessageNotificationsEnabled", "getGroupchatMessageNotificationsEnabled()Z", 0, f);
        refs[78] = PropertyReferences.createInjectionBinding(AppPreferences.class, "broadcastMicVolumePercent", "getBroadcastMicVolumePercent()I", 0, f);
        refs[79] = PropertyReferences.createInjectionBinding(AppPreferences.class, "broadcastBgmVolumePercent", "getBroadcastBgmVolumePercent()I", 0, f);
        refs[80] = PropertyReferences.createInjectionBinding(AppPreferences.class, "sendCoinCountItemList", "getSendCoinCountItemList()Ljava/lang/String;", 0, f);
        refs[81] = PropertyReferences.createInjectionBinding(AppPreferences.class, "firstTimeLiveBroadcastEntered", "getFirstTimeLiveBroadcastEntered()Z", 0, f);
        refs[82] = PropertyReferences.createInjectionBinding(AppPreferences.class, "lastOfferWallRecommendationShown", "getLastOfferWallRecommendationShown()J", 0, f);
        refs[83] = PropertyReferences.createInjectionBinding(AppPreferences.class, "smsStatus", "getSmsStatus()I", 0, f);
        refs[84] = PropertyReferences.createInjectionBinding(AppPreferences.class, "attackMovieAdMuteStatus", "getAttackMovieAdMuteStatus()Z", 0, f);
        refs[85] = PropertyReferences.createInjectionBinding(AppPreferences.class, "xmagicAssetVersion", "getXmagicAssetVersion()I", 0, f);
        refs[86] = PropertyReferences.createInjectionBinding(AppPreferences.class, "livePipEnabled", "getLivePipEnabled()Z", 0, f);
        refs[87] = PropertyReferences.createInjectionBinding(AppPreferences.class, "latestNotificationId", "getLatestNotificationId()J", 0, f);
        refs[88] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isMovieViewed", "isMovieViewed()Z", 0, f);
        refs[89] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isSendFanRequestFirstTime", "isSendFanRequestFirstTime()Z", 0, f);
        refs[90] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isBecomeSuperfanFirstTime", "isBecomeSuperfanFirstTime()Z", 0, f);
        refs[91] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isEnterBoardFirstTime", "isEnterBoardFirstTime()Z", 0, f);
        refs[92] = PropertyReferences.createInjectionBinding(AppPreferences.class, "isInPromoter", "isInPromoter()Z", 0, f);
        refs[93] = PropertyReferences.createInjectionBinding(AppPreferences.class, "avatarParameterConfig", "getAvatarParameterConfig()Ljava/lang/String;", 0, f);
        refs[94] = PropertyReferences.createInjectionBinding(AppPreferences.class, "avatarLastSelectedId", "getAvatarLastSelectedId()I", 0, f);
        refs[95] = PropertyReferences.createInjectionBinding(AppPreferences.class, "avatarLastSelectedBackgroundId", "getAvatarLastSelectedBackgroundId()I", 0, f);
        refs[96] = PropertyReferences.createInjectionBinding(AppPreferences.class, "avatarLastSelectedBackgroundColor", "getAvatarLastSelectedBackgroundColor()I", 0, f);
        // Assigned once, after every slot has been filled.
        delegates = refs;
        companion = new DialogShape();
    }

    /**
     * Builds one holder per key, all over the same SharedPreferences. getInstance passes the
     * application context here; calling this constructor directly makes a second, separate object
     * over the same file.
     */
    public AppPreferences(Context context) {
        super();
        // Calling getClass on a null context throws NullPointerException, so a null context fails
        // here before the file is opened.
        context.getClass();

        // All keys live in one file named "quasalia_preferences". Renaming it would start from an
        // empty file, and every holder would fall back to its default. MODE_PRIVATE keeps the file
        // readable only by this app's user ID.
        var prefs = context.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE);
        // The same null check for the returned preferences, made before any holder receives them.
        prefs.getClass();

        this.prefs = prefs;
        // Boolean holders take the key, a default and the constant 3. Most default to false, but
        // live_schedule_notifications_enabled, groupchat_message_notifications_enabled,
        // first_time_live_broadcast_entered and live_pip_enabled are built with true.
        this.liveSupercommentOmitConfirm = new ContextHolder(prefs, "live_supercomment_omit_confirm", false, 3);
        // Int holders take the key, a default and the constant 8. All default to 0 except
        // avatar_last_selected_background_id (-1) and avatar_last_selected_background_color
        // (-16777216), so treating 0 as unset does not hold for those two.
        this.countSendSuperComment40304 = new ConfigHolder6(prefs, "count_send_super_comment_40304", 0, 8);
        // String holders take only the key and the constant 11.
        this.agreedTermsIds = new TypedHolder2(prefs, "agreed_terms_ids", 11);
        this.agreedCoinConfirmIds = new TypedHolder2(prefs, "agreed_coin_confirm_ids", 11);
        this.loginHistoriesDaily = new TypedHolder2(prefs, "login_histories_daily", 11);
        this.loginHistoriesHourly = new TypedHolder2(prefs, "login_histories_hourly", 11);
        this.loginHistoriesMinutely = new TypedHolder2(prefs, "login_histories_minutely", 11);
        this.reviewNavigationLog = new TypedHolder2(prefs, "review_navigation_log", 11);
        this.rewardVideoData = new TypedHolder2(prefs, "reward_video_data", 11);
        this.todayBroadcastEventBonusShownTimestamps = new TypedHolder2(prefs, "today_broadcast_event_bonus_shown_timestamps", 11);
        // Key strings are the names of stored entries and must stay exactly as written, including
        // the camelCase limitedFeatureCache and isSendMovieGift. Converting them to snake_case
        // would leave the existing entries unread.
        this.limitedFeatureCache = new TypedHolder2(prefs, "limitedFeatureCache", 11);
        // Long holders take only the key and the constant 15.
        this.latestBoardCommentId = new TaggedHolder2(prefs, "latest_board_comment_id", 15);
        this.searchHistory = new TypedHolder2(prefs, "search_history", 11);
        this.omitSaveScreenshot = new ContextHolder(prefs, "omit_save_screenshot", false, 3);
        this.latestLiveVisitorNoticeTime = new TaggedHolder2(prefs, "latest_live_visitor_notice_time", 15);
        this.countSendSignupEvent = new ConfigHolder6(prefs, "count_send_signup_event", 0, 8);
        this.liveScheduleNotificationsEnabled = new ContextHolder(prefs, "live_schedule_notifications_enabled", true, 3);
        this.isLiveScheduleReserved = new ContextHolder(prefs, "is_live_schedule_reserved", false, 3);
        this.enterLiveTime = new TypedHolder2(prefs, "enter_live_time", 11);
        this.omitVipLineNavigation = new ContextHolder(prefs, "omit_vip_line_navigation", false, 3);
        this.isShowCawaiiPlusTutorial = new ContextHolder(prefs, "is_show_cawaii_plus_tutorial", false, 3);
        this.isShowedVirtualThemeTutorial = new ContextHolder(prefs, "is_showed_virtual_theme_tutorial", false, 3);
        this.cawaiiPlusButtonTapVersion = new ConfigHolder6(prefs, "cawaii_plus_button_tap_version", 0, 8);
        this.liveSelectedColorFilterV2 = new TypedHolder2(prefs, "live_selected_color_filter_v2", 11);
        this.liveBeautyFilterParams = new TypedHolder2(prefs, "live_beauty_filter_params", 11);
        this.liveMakeUpFilterColorSelected = new TypedHolder2(prefs, "live_make_up_filter_color_selected", 11);
        this.liveMakeUpFilterParams = new TypedHolder2(prefs, "live_make_up_filter_params", 11);
        this.liveColorFilterParams = new TypedHolder2(prefs, "live_color_filter_params", 11);
        this.liveVirtualThemeSelected = new TypedHolder2(prefs, "live_virtual_theme_selected", 11);
        this.isLiveViewed = new ContextHolder(prefs, "is_live_viewed", false, 3);
        this.isRewardVideoViewed = new ContextHolder(prefs, "is_reward_video_viewed", false, 3);
        this.isCommentPosted = new ContextHolder(prefs, "is_comment_posted", false, 3);
        this.isSuperCommentPosted = new ContextHolder(prefs, "is_super_comment_posted", false, 3);
        this.isGiftItemUsed = new ContextHolder(prefs, "is_gift_item_used", false, 3);
        this.isPurchased = new ContextHolder(prefs, "is_purchased", false, 3);
        this.debugHostIdx = new ConfigHolder6(prefs, "debug_host_idx", 0, 8);
        this.enableDebugHost = new ContextHolder(prefs, "enable_debug_host", false, 3);
        this.isFirstCoinAcquisition = new ContextHolder(prefs, "is_first_coin_acquisition", false, 3);
        this.isShowedMirroringTutorial = new ContextHolder(prefs, "is_showed_mirroring_tutorial", false, 3);
        this.isShowedNewWelcomeLimitedTutorial = new ContextHolder(prefs, "is_showed_new_welcome_limited_tutorial", false, 3);
        this.isShowedSuperFanLimitedTutorial = new ContextHolder(prefs, "is_showed_super_fan_limited_tutorial", false, 3);
        this.selectGameHistory = new TypedHolder2(prefs, "select_game_history", 11);
        this.lastSelectedGameId = new ConfigHolder6(prefs, "last_selected_game_id", 0, 8);
        this.lastViewedRecommendMovie = new TypedHolder2(prefs, "last_viewed_recommend_movie", 11);
        this.lastViewedFollowMovie = new TypedHolder2(prefs, "last_viewed_follow_movie", 11);
        this.lastViewedMovieTab = new ConfigHolder6(prefs, "last_viewed_movie_tab", 0, 8);
        this.recommendedMoviesUpdated = new TaggedHolder2(prefs, "recommended_movies_updated", 15);
        this.recommendedMoviesResponse = new TypedHolder2(prefs, "recommended_movies_response", 11);
        this.otherMovieList = new TypedHolder2(prefs, "other_movie_list", 11);
        this.otherMovieThumbnailList = new TypedHolder2(prefs, "other_movie_thumbnail_list", 11);
        this.isSendMovieGift = new ContextHolder(prefs, "isSendMovieGift", false, 3);
        this.openSLAudioPreset = new ConfigHolder6(prefs, "opensl_audio_preset", 0, 8);
        this.aaudioInputPreset = new ConfigHolder6(prefs, "aaudio_input_preset", 0, 8);
        this.scheduledLoginBonusDisplayedDate = new TypedHolder2(prefs, "scheduled_login_bonus_displayed_date", 11);
        this.scheduledLoginBonusDisplayCount = new ConfigHolder6(prefs, "scheduled_login_bonus_display_count", 0, 8);
        this.appIsInstalledActivated = new ContextHolder(prefs, "app_is_installed_activated", false, 3);
        this.sendLiveItemFirstTime = new ContextHolder(prefs, "send_live_item_first_time", false, 3);
        this.liveOwnCommentCountItemList = new TypedHolder2(prefs, "live_own_comment_count_item_list", 11);
        this.adjustRewardedAdsTargetUserInfo = new TypedHolder2(prefs, "adjust_rewarded_ads_target_user_info", 11);
        this.adjustRewardedAdsProgressList = new TypedHolder2(prefs, "adjust_rewarded_ads_progress_list", 11);
        this.adjustRewardedAdsAchievedConditions = new TypedHolder2(prefs, "adjust_rewarded_ads_achieved_conditions", 11);
        this.installReferrerData = new TypedHolder2(prefs, "install_referrer_data", 11);
        this.groupchatUsedTopicsTemplate = new TypedHolder2(prefs, "groupchat_used_topics_template", 11);
        this.groupchatMessageNotificationsEnabled = new ContextHolder(prefs, "groupchat_message_notifications_enabled", true, 3);
        this.broadcastMicVolumePercent = new ConfigHolder6(prefs, "broadcast_mic_volume_percent", 0, 8);
        this.broadcastBgmVolumePercent = new ConfigHolder6(prefs, "broadcast_bgm_volume_percent", 0, 8);
        this.sendCoinCountItemList = new TypedHolder2(prefs, "send_coin_count_item_list", 11);
        this.firstTimeLiveBroadcastEntered = new ContextHolder(prefs, "first_time_live_broadcast_entered", true, 3);
        this.lastOfferWallRecommendationShown = new TaggedHolder2(prefs, "last_offer_wall_recommendation_shown", 15);
        this.smsStatus = new ConfigHolder6(prefs, "sms_status", 0, 8);
        this.attackMovieAdMuteStatus = new ContextHolder(prefs, "attack_movie_ad_mute_status", false, 3);
        this.xmagicAssetVersion = new ConfigHolder6(prefs, "xmagic_asset_version", 0, 8);
        this.livePipEnabled = new ContextHolder(prefs, "live_pip_enabled", true, 3);
        this.latestNotificationId = new TaggedHolder2(prefs, "latest_notification_id", 15);
        this.isMovieViewed = new ContextHolder(prefs, "is_movie_viewed", false, 3);
        this.isSendFanRequestFirstTime = new ContextHolder(prefs, "is_send_fan_request_first_time", false, 3);
        this.isBecomeSuperfanFirstTime = new ContextHolder(prefs, "is_become_superfan_first_time", false, 3);
        this.isEnterBoardFirstTime = new ContextHolder(prefs, "is_enter_board_first_time", false, 3);
        this.isInPromoter = new ContextHolder(prefs, "is_in_promoter", false, 3);
        this.avatarParameterConfig = new TypedHolder2(prefs, "avatar_parameter_config", 11);
        this.avatarLastSelectedId = new ConfigHolder6(prefs, "avatar_last_selected_id", 0, 8);
        this.avatarLastSelectedBackgroundId = new ConfigHolder6(prefs, "avatar_last_selected_background_id", -1, 8);
        this.avatarLastSelectedBackgroundColor = new ConfigHolder6(prefs, "avatar_last_selected_background_color", -16777216, 8);
    }

    /**
     * Holders get no property reference at construction; each call hands over the slot's
     * reference, here slot 0, together with the value.
     */
    public final void setLiveSupercommentOmitConfirm(boolean value) {
        liveSupercommentOmitConfirm.set(delegates[0], value);
    }

    /**
     * Writes slot 22; setRegisteredAccountFollowingStatus reaches the same key through this
     * method.
     */
    public final void setCountSendSignupEvent(int value) {
        countSendSignupEvent.set(delegates[22], value);
    }

    /**
     * Passes value to the holder unchecked, unlike setOtherMovieList and
     * setOtherMovieThumbnailList, which reject null first.
     */
    public final void setLastViewedFollowMovie(String value) {
        lastViewedFollowMovie.setStringPreference(delegates[58], value);
    }

    /**
     * Stores the list under other_movie_list, slot 62; getOtherMovieList reads it back.
     */
    public final void setOtherMovieList(String value) {
        String property;
        property = value;
        // Throws NullPointerException on null, so a null never reaches the holder.
        Objects.requireNonNull(property);
        otherMovieList.setStringPreference(delegates[62], property);
    }

    public final void setOtherMovieThumbnailList(String value) {
        String property;
        property = value;
        // The same null check. setMovieListJson also lands here, so it rejects null too.
        Objects.requireNonNull(property);
        otherMovieThumbnailList.setStringPreference(delegates[63], property);
    }

    /**
     * Writes slot 68; setBonusDialogCount forwards here, so both names change one count.
     */
    public final void setScheduledLoginBonusDisplayCount(int value) {
        scheduledLoginBonusDisplayCount.set(delegates[68], value);
    }

    /**
     * Reads is_gift_item_used through slot 47.
     */
    public final boolean isGiftItemUsed2() {
        return isGiftItemUsed.get(delegates[47]);
    }

    /** Slot 83 under the name the SMS verification screen reads it by. */
    public final int getSmsStatus() {
        return getSmsStatus2();
    }

    /**
     * Reads slot 83 from the int holder that was built with default 0.
     */
    public final int getSmsStatus2() {
        return smsStatus.get(delegates[83]);
    }

    /**
     * Reads slot 90; setBecomeSuperfanFirstTime writes the same slot.
     */
    public final boolean isBecomeSuperfanFirstTime2() {
        return isBecomeSuperfanFirstTime.get(delegates[90]);
    }

    /*
     * Value accessors for Kotlin callers: Kotlin reads `prefs.x` as the public holder field above,
     * so its callers call these (the getters and setters that R8 inlined into the Java callers).
     */
    public final String getSearchHistory() {
        // Getter and setter share slot 19 and the search_history key.
        return searchHistory.getStringPreference(delegates[19]);
    }

    public final void setSearchHistory(String value) {
        searchHistory.setStringPreference(delegates[19], value);
    }

    /** countSendSignupEvent under the follow step's name (slot 22). */
    public final ConfigHolder6 getRegisteredAccountFollowingStatusPref() {
        // Hands out the holder object itself rather than its int, so the caller works with
        // ConfigHolder6 directly. The caller then passes the property reference itself, as the
        // accessors here pass slot 22.
        return countSendSignupEvent;
    }

    /** setCountSendSignupEvent under the follow step's name. */
    public final void setRegisteredAccountFollowingStatus(int value) {
        // Forwards to setCountSendSignupEvent, so both names write one key.
        setCountSendSignupEvent(value);
    }

    public final int getCountSendSignupEvent() {
        // The read side shared by both names for count_send_signup_event.
        return countSendSignupEvent.get(delegates[22]);
    }

    public final boolean getLiveScheduleNotificationsEnabled() {
        // Reads slot 24; the holder was built with default true.
        return liveScheduleNotificationsEnabled.get(delegates[24]);
    }

    /**
     * Writes slot 28, is_show_cawaii_plus_tutorial.
     */
    public final void setShowCawaiiPlusTutorial(boolean value) {
        isShowCawaiiPlusTutorial.set(delegates[28], value);
    }

    /**
     * Writes slot 29, is_showed_virtual_theme_tutorial.
     */
    public final void setShowedVirtualThemeTutorial(boolean value) {
        isShowedVirtualThemeTutorial.set(delegates[29], value);
    }

    /**
     * Each getter and setter pair from here to setLiveColorFilterParams uses one slot for both
     * directions: 36, 37, 39 and 41. A pair with mismatched slots would hand its holder two
     * different property references.
     */
    public final String getLiveBeautyFilterParams() {
        return liveBeautyFilterParams.getStringPreference(delegates[36]);
    }

    public final void setLiveBeautyFilterParams(String value) {
        liveBeautyFilterParams.setStringPreference(delegates[36], value);
    }

    public final String getLiveMakeUpFilterColorSelected() {
        return liveMakeUpFilterColorSelected.getStringPreference(delegates[37]);
    }

    public final void setLiveMakeUpFilterColorSelected(String value) {
        liveMakeUpFilterColorSelected.setStringPreference(delegates[37], value);
    }

    public final String getLiveMakeUpFilterParams() {
        return liveMakeUpFilterParams.getStringPreference(delegates[39]);
    }

    public final void setLiveMakeUpFilterParams(String value) {
        liveMakeUpFilterParams.setStringPreference(delegates[39], value);
    }

    public final String getLiveColorFilterParams() {
        return liveColorFilterParams.getStringPreference(delegates[41]);
    }

    public final void setLiveColorFilterParams(String value) {
        liveColorFilterParams.setStringPreference(delegates[41], value);
    }

    /**
     * Reads debug_host_idx through slot 49; the holder was built with default 0.
     */
    public final int getDebugHostIdx() {
        return debugHostIdx.get(delegates[49]);
    }

    /**
     * Writes slot 57 without a null check.
     */
    public final void setLastViewedRecommendMovie(String value) {
        lastViewedRecommendMovie.setStringPreference(delegates[57], value);
    }

    /**
     * Written here with set and read back by getRecommendedMoviesUpdated through getLongValue,
     * both on slot 60.
     */
    public final void setRecommendedMoviesUpdated(long value) {
        recommendedMoviesUpdated.set(delegates[60], value);
    }

    /**
     * Same holder type as getTermAlertShownAt, which calls get instead of getLongValue; both
     * return long.
     */
    public final long getRecommendedMoviesUpdated() {
        return recommendedMoviesUpdated.getLongValue(delegates[60]);
    }

    /**
     * Slot 61 serves both this getter and setRecommendedMoviesResponse.
     */
    public final String getRecommendedMoviesResponse() {
        return recommendedMoviesResponse.getStringPreference(delegates[61]);
    }

    public final void setRecommendedMoviesResponse(String value) {
        recommendedMoviesResponse.setStringPreference(delegates[61], value);
    }

    /**
     * The read side of setOtherMovieList, on slot 62.
     */
    public final String getOtherMovieList() {
        return otherMovieList.getStringPreference(delegates[62]);
    }

    /**
     * The read side of setOtherMovieThumbnailList and setMovieListJson, on slot 63.
     */
    public final String getOtherMovieThumbnailList() {
        return otherMovieThumbnailList.getStringPreference(delegates[63]);
    }

    /**
     * Writes slot 67; setBonusDialogDate writes the same key.
     */
    public final void setScheduledLoginBonusDisplayedDate(String value) {
        scheduledLoginBonusDisplayedDate.setStringPreference(delegates[67], value);
    }

    /**
     * Reads slot 81; the holder was built with default true, unlike most flags here.
     */
    public final boolean getFirstTimeLiveBroadcastEntered() {
        return firstTimeLiveBroadcastEntered.get(delegates[81]);
    }

    public final void setFirstTimeLiveBroadcastEntered(boolean value) {
        firstTimeLiveBroadcastEntered.set(delegates[81], value);
    }

    /*
     * The same slots under the names other Kotlin callers use: the hub's scheduled login bonus
     * dialog date and count (slots 67 and 68) and the review dialog's saved log (slot 11).
     */
    public final String getBonusDialogDate() {
        // Same holder and slot 67 as setScheduledLoginBonusDisplayedDate, so both names see one
        // date string.
        return scheduledLoginBonusDisplayedDate.getStringPreference(delegates[67]);
    }

    public final void setBonusDialogDate(String value) {
        scheduledLoginBonusDisplayedDate.setStringPreference(delegates[67], value);
    }

    public final int getBonusDialogCount() {
        // Reads slot 68, the count that setScheduledLoginBonusDisplayCount writes.
        return scheduledLoginBonusDisplayCount.get(delegates[68]);
    }

    public final void setBonusDialogCount(int value) {
        // Forwards rather than calling the holder itself, so the write goes through slot 68 in one
        // place.
        setScheduledLoginBonusDisplayCount(value);
    }

    public final String getSavedReviewLog() {
        // Reads review_navigation_log on slot 11; setSavedReviewLog writes it.
        return reviewNavigationLog.getStringPreference(delegates[11]);
    }

    public final void setSavedReviewLog(String value) {
        reviewNavigationLog.setStringPreference(delegates[11], value);
    }

    /*
     * The URL and tab a launch asked the hub for; the hub resets both when it starts. They have no
     * slot in the delegates table, so they are kept under their own keys.
     */
    public final String getStartupUrl() {
        // Reads the key straight from the shared file and returns an empty string when it is
        // absent. SharedPreferences.getString throws ClassCastException if the key holds a value
        // of another type.
        return prefs.getString("startup_url", "");
    }

    public final void setStartupUrl(String value) {
        // apply updates the in-memory map at once and writes the file in the background without
        // reporting failure, so getStartupUrl sees the new value immediately.
        prefs.edit().putString("startup_url", value).apply();
    }

    public final int getStartupTab() {
        // Returns 0 when the key is absent; getInt throws ClassCastException if it holds another
        // type.
        return prefs.getInt("startup_tab", 0);
    }

    public final void setStartupTab(int value) {
        // Uses the same in-memory-first apply as setStartupUrl.
        prefs.edit().putInt("startup_tab", value).apply();
    }

    /*
     * Further names that Kotlin callers give the same things: the backing store, the selected
     * virtual theme (slot 42), the mirroring tutorial flag (slot 52), the movie tab the hub's movie
     * pager shows (slot 59, 0 = recommended), the PiP setting (slot 86), the board's first-use
     * flag (slot 91) and the thumbnail list the movie player pages through (slot 63).
     */
    public final SharedPreferences getPreferences() {
        // Returns the field itself, the same object every holder was built on, not a copy.
        return prefs;
    }

    public final String getVirtualTheme() {
        // Reads live_virtual_theme_selected on slot 42.
        return liveVirtualThemeSelected.getStringPreference(delegates[42]);
    }

    public final boolean isMirroringTutorialCompleted() {
        // Reads is_showed_mirroring_tutorial on slot 52.
        return isShowedMirroringTutorial.get(delegates[52]);
    }

    public final int getEntranceSwitchMode() {
        // Reads last_viewed_movie_tab, an int on slot 59 built with default 0.
        return lastViewedMovieTab.get(delegates[59]);
    }

    public final boolean getUsingPip() {
        // Reads live_pip_enabled on slot 86; the holder was built with default true.
        return livePipEnabled.get(delegates[86]);
    }

    public final boolean getHasUsedBoard() {
        // Returns the stored flag as it is, with no inversion: after setHasUsedBoard(true), this
        // reads true.
        return isEnterBoardFirstTime.get(delegates[91]);
    }

    public final void setHasUsedBoard(boolean value) {
        // Writes slot 91, is_enter_board_first_time.
        isEnterBoardFirstTime.set(delegates[91], value);
    }

    public final void setMovieListJson(String value) {
        // Forwards to setOtherMovieThumbnailList, so the JSON lands in other_movie_thumbnail_list
        // (slot 63), not other_movie_list, and a null value is rejected.
        setOtherMovieThumbnailList(value);
    }

    /*
     * Accessors the Java callers call: the login history lists (slots 8-10), and under their own
     * names the screenshot opt-out (slot 20), the time the live-terms notice was shown to a visitor
     * (slot 21) and the super comment tips' send count (slot 2).
     */
    public final String getLoginHistoriesDaily() {
        // Daily, hourly and minutely histories are three separate keys on slots 8, 9 and 10, each
        // with its own getter and setter.
        return loginHistoriesDaily.getStringPreference(delegates[8]);
    }

    public final void setLoginHistoriesDaily(String value) {
        loginHistoriesDaily.setStringPreference(delegates[8], value);
    }

    public final String getLoginHistoriesHourly() {
        return loginHistoriesHourly.getStringPreference(delegates[9]);
    }

    public final void setLoginHistoriesHourly(String value) {
        loginHistoriesHourly.setStringPreference(delegates[9], value);
    }

    public final String getLoginHistoriesMinutely() {
        return loginHistoriesMinutely.getStringPreference(delegates[10]);
    }

    public final void setLoginHistoriesMinutely(String value) {
        loginHistoriesMinutely.setStringPreference(delegates[10], value);
    }

    public final boolean isScreenshotSavingDisabled() {
        // Reads omit_save_screenshot through slot 20.
        return omitSaveScreenshot.get(delegates[20]);
    }

    public final long getTermAlertShownAt() {
        // The long holder is read with get on slot 21; setTermAlertShownAt writes it.
        return latestLiveVisitorNoticeTime.get(delegates[21]);
    }

    public final void setTermAlertShownAt(long value) {
        latestLiveVisitorNoticeTime.set(delegates[21], value);
    }

    public final void setBecomeSuperfanFirstTime(boolean value) {
        // Writes slot 90, which isBecomeSuperfanFirstTime2 reads.
        isBecomeSuperfanFirstTime.set(delegates[90], value);
    }

    public final int getSendCount() {
        // Reads count_send_super_comment_40304 from slot 2; setSendCount writes the same slot.
        return countSendSuperComment40304.get(delegates[2]);
    }

    public final void setSendCount(int value) {
        countSendSuperComment40304.set(delegates[2], value);
    }

    /** The same companion under the name Java callers use for Kotlin companions. */
    public static final DialogShape Companion = companion;

    /** The delegated-property table under the other names its readers use. */
    public static final KProperty[] delegatedProperties = delegates;
    /**
     * All four table names refer to one array object, not copies, so a write into any of them
     * changes the table every accessor reads.
     */
    public static final KProperty[] PROPERTIES = delegates;
    public static final KProperty[] properties = delegates;
    public static final KProperty[] DELEGATED_PROPERTIES = delegates;

    /** The companion under the other names its Java callers use. */
    public static final DialogShape INSTANCE = companion;
    /**
     * Same object as companion.
     */
    public static final DialogShape FACTORY = companion;
    public static final DialogShape factory = companion;

    /**
     * The one instance, over the application context; made on first use. Every caller shares it,
     * so a value written through one holder is read back through the same holder elsewhere.
     */
    /** getInstance under the names Kotlin callers use. */
    public static AppPreferences get(Context context) {
        // Forwards to getInstance, so it returns the one shared object.
        return getInstance(context);
    }

    public static AppPreferences forContext(Context context) {
        return getInstance(context);
    }

    public static AppPreferences getInstance(Context context) {
        // Reads the volatile field once into a local, so the path taken after creation costs one
        // volatile read and no lock.
        AppPreferences current = instance;
        if (current == null) {
            synchronized (AppPreferences.class) {
                // Checked again under the lock, because two threads that both saw null above would
                // otherwise each build an object.
                current = instance;
                if (current == null) {
                    // Uses the application context so the shared object does not hold on to a
                    // short-lived context; if getApplicationContext returns null, the given
                    // context is used instead.
                    Context app = context.getApplicationContext();
                    current = new AppPreferences(app != null ? app : context);
                    // Assigned only after the constructor returns, so the volatile write publishes
                    // a complete object.
                    instance = current;
                }
            }
        }
        return current;
    }
}
