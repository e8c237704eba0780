package unnamed;

import java.util.List;

import tv.quasalia.service.data.AwardedEventList;
import tv.quasalia.service.data.AwardedEventResult;
import tv.quasalia.service.data.FollowUsers;
import tv.quasalia.service.data.LivePointRanking;
import tv.quasalia.service.data.LiveSessionViewers;
import tv.quasalia.service.data.LiveSettingInitialSelectedEventList;
import tv.quasalia.service.data.MyCoin;
import tv.quasalia.service.data.OssLicenseReport;
import tv.quasalia.service.data.RemoteSettings;
import tv.quasalia.service.data.UserScheduledLoginBonusClaimResponse;
import tv.quasalia.service.data.UserSummaries;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.livearchive.model.LiveArchiveList;
import tv.quasalia.service.data.livebattle.LiveBattleMegaphone;
import tv.quasalia.service.data.livebattle.LiveBattleRequestStatus;
import tv.quasalia.service.data.livebattle.LiveBattleRules;
import tv.quasalia.service.data.moshi.adapter.ArrayListJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.DateJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.JSONObjectMoshiAdapter;
import tv.quasalia.service.data.moshi.adapter.LiveArchiveVisibilityAdapter;
import tv.quasalia.service.data.moshi.adapter.LiveBattleRequestStatusAdapter;
import tv.quasalia.service.data.moshi.adapter.LiveKindAdapter;
import tv.quasalia.service.data.moshi.adapter.NoticeExtraInfoJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.NoticeSeverityAdapter;
import tv.quasalia.service.data.moshi.adapter.PopupNoticeOperationTypeAdapter;
import tv.quasalia.service.data.moshi.adapter.SkipCardStatusAdapter;
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter;
import tv.quasalia.service.data.moshi.adapter.StreamerRankStarGroupAdapter;
import tv.quasalia.service.data.moshi.adapter.UriJsonAdapter;
import tv.quasalia.service.data.myPage.MyPage;
import tv.quasalia.service.data.myPage.UserPage;
import tv.quasalia.service.data.notice.NoticeCategoryNodeList;
import tv.quasalia.service.data.notice.NoticeCategoryUnreadList;
import tv.quasalia.service.data.notice.NoticeInfo;
import tv.quasalia.service.data.notice.NoticeRecentCount;
import tv.quasalia.service.data.notice.PopupNoticeList;
import tv.quasalia.service.data.notice.TooltipNoticeInfo;
import tv.quasalia.service.data.sms.SmsInfoResponse;
import tv.quasalia.service.data.sms.SmsRequestResponse;
import tv.quasalia.service.data.sms.SmsStatus;
import tv.quasalia.service.data.sms.SmsVerifyResponse;
import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus;
import tv.quasalia.service.data.vlivemode.VLiveModeResponse;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many providers. The index fixed at construction selects what invoke returns.
 * Indices 0 to 28 are mapped explicitly, and any other value, including a negative one, falls to
 * the default case.
 */
public final class MoshiAdapterProvider implements Function0 {
    public final int index;

    public MoshiAdapterProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every call builds a new mu5, so no factory state is shared between calls or between
        // indices.
        switch (this.index) {
            // Cases that need no custom adapters pass the same factory twice to
            // AppUtils.buildRequest for the target class.
            case 0:
                mu5 adapterFactory = new mu5(1);
                return AppUtils.buildRequest(adapterFactory, adapterFactory, LiveBattleMegaphone.class);
            case 1:
                mu5 adapterFactory2 = new mu5(1);
                // Cases with extra adapters register them with c first and call d(new t10(3))
                // last, after their own adapters.
                adapterFactory2.c(new LiveBattleRequestStatusAdapter());
                adapterFactory2.d(new t10(3));
                return new ek8(adapterFactory2).a(LiveBattleRequestStatus.class);
            case 2:
                mu5 adapterFactory3 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory3, adapterFactory3, LiveBattleRules.class);
            case 3:
                mu5 adapterFactory4 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory4, adapterFactory4, LivePointRanking.class);
            case 4:
                mu5 adapterFactory5 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory5, adapterFactory5, LiveSessionViewers.class);
            case 5:
                mu5 adapterFactory6 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory6, adapterFactory6, LiveSettingInitialSelectedEventList.class);
            case 6:
                // Unlike every other case, this returns the current System.nanoTime reading boxed
                // as a Long, not an adapter, and it differs on every call.
                return Long.valueOf(System.nanoTime());
            case 7:
                mu5 adapterFactory7 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory7, adapterFactory7, MyCoin.class);
            case 8:
                mu5 adapterFactory8 = new mu5(1);
                adapterFactory8.c(new LiveKindAdapter());
                adapterFactory8.c(new LiveArchiveVisibilityAdapter());
                adapterFactory8.d(new t10(3));
                // Case 25 repeats this exact setup for the same LiveArchiveList target. A change
                // here should be mirrored there.
                return new ek8(adapterFactory8).a(LiveArchiveList.class);
            case 9:
                mu5 adapterFactory9 = new mu5(1);
                // MyPage here and UserPage in case 26 register the same set of adapters. Only
                // LiveArchiveVisibilityAdapter and LiveKindAdapter swap places. Keep the two lists
                // aligned when adding or removing an adapter.
                adapterFactory9.c(new JSONObjectMoshiAdapter.UserAdapter());
                adapterFactory9.c(new JSONObjectMoshiAdapter.MovieAdapter());
                adapterFactory9.c(new JSONObjectMoshiAdapter.RankingUserAdapter());
                // ArrayListJsonAdapter contributes a factory through b, unlike the adapter
                // instances registered with c.
                adapterFactory9.b(ArrayListJsonAdapter.Factory);
                adapterFactory9.c(new DateJsonAdapter());
                adapterFactory9.c(new UriJsonAdapter());
                adapterFactory9.c(new IntBoolJsonAdapter());
                adapterFactory9.c(new StreamerRankAdapter());
                adapterFactory9.c(new StreamerRankStarGroupAdapter());
                adapterFactory9.c(new LiveArchiveVisibilityAdapter());
                adapterFactory9.c(new LiveKindAdapter());
                adapterFactory9.c(new VipRank.Rank.Companion.Adapter());
                adapterFactory9.c(new VipRank.Group.Companion.Adapter());
                adapterFactory9.d(new t10(3));
                return new ek8(adapterFactory9).a(MyPage.class);
            case 10:
                mu5 adapterFactory10 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory10, adapterFactory10, NoticeCategoryNodeList.class);
            case 11:
                mu5 adapterFactory11 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory11, adapterFactory11, NoticeCategoryUnreadList.class);
            case 12:
                mu5 adapterFactory12 = new mu5(1);
                adapterFactory12.c(new NoticeSeverityAdapter());
                adapterFactory12.b(NoticeExtraInfoJsonAdapter.Factory);
                adapterFactory12.d(new t10(3));
                return new ek8(adapterFactory12).a(NoticeInfo.class);
            case 13:
                mu5 adapterFactory13 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory13, adapterFactory13, NoticeRecentCount.class);
            case 14:
                // The target here is built from List and OssLicenseReport rather than a single
                // class. That is why it goes through ek8.b with o3d.a and null instead of ek8.a.
                k3d listType = ve9.N(List.class, OssLicenseReport.class);
                mu5 adapterFactory14 = new mu5(1);
                adapterFactory14.d(new t10(3));
                return new ek8(adapterFactory14).b(listType, o3d.a, null);
            case 15:
                mu5 adapterFactory15 = new mu5(1);
                adapterFactory15.c(new PopupNoticeOperationTypeAdapter());
                adapterFactory15.d(new t10(3));
                return new ek8(adapterFactory15).a(PopupNoticeList.class);
            case 16:
                mu5 adapterFactory16 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory16, adapterFactory16, SmsRequestResponse.class);
            case 17:
                mu5 adapterFactory17 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory17, adapterFactory17, SmsVerifyResponse.class);
            case 18:
                mu5 adapterFactory18 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory18, adapterFactory18, RemoteSettings.class);
            case 19:
                mu5 adapterFactory19 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory19, adapterFactory19, FollowUsers.class);
            case 20:
                mu5 adapterFactory20 = new mu5(1);
                adapterFactory20.c(new SkipCardStatusAdapter());
                adapterFactory20.d(new t10(3));
                return new ek8(adapterFactory20).a(SkipCardUsageStatus.class);
            case 21:
                mu5 adapterFactory21 = new mu5(1);
                adapterFactory21.c(new SmsStatus.Companion.Adapter());
                adapterFactory21.d(new t10(3));
                return new ek8(adapterFactory21).a(SmsInfoResponse.class);
            case 22:
                mu5 adapterFactory22 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory22, adapterFactory22, TooltipNoticeInfo.class);
            case 23:
                mu5 adapterFactory23 = new mu5(1);
                adapterFactory23.b(new t10(3));
                return new ek8(adapterFactory23).a(AwardedEventList.class);
            case 24:
                mu5 adapterFactory24 = new mu5(1);
                adapterFactory24.b(new t10(3));
                return new ek8(adapterFactory24).a(AwardedEventResult.class);
            case 25:
                mu5 adapterFactory25 = new mu5(1);
                adapterFactory25.c(new LiveKindAdapter());
                adapterFactory25.c(new LiveArchiveVisibilityAdapter());
                adapterFactory25.d(new t10(3));
                // Same configuration and target as case 8.
                return new ek8(adapterFactory25).a(LiveArchiveList.class);
            case 26:
                mu5 adapterFactory26 = new mu5(1);
                adapterFactory26.c(new JSONObjectMoshiAdapter.UserAdapter());
                adapterFactory26.c(new JSONObjectMoshiAdapter.MovieAdapter());
                adapterFactory26.c(new JSONObjectMoshiAdapter.RankingUserAdapter());
                adapterFactory26.b(ArrayListJsonAdapter.Factory);
                adapterFactory26.c(new DateJsonAdapter());
                adapterFactory26.c(new UriJsonAdapter());
                adapterFactory26.c(new IntBoolJsonAdapter());
                adapterFactory26.c(new StreamerRankAdapter());
                adapterFactory26.c(new StreamerRankStarGroupAdapter());
                adapterFactory26.c(new LiveKindAdapter());
                adapterFactory26.c(new LiveArchiveVisibilityAdapter());
                adapterFactory26.c(new VipRank.Rank.Companion.Adapter());
                adapterFactory26.c(new VipRank.Group.Companion.Adapter());
                adapterFactory26.d(new t10(3));
                // Same adapter set as case 9, but it targets UserPage.
                return new ek8(adapterFactory26).a(UserPage.class);
            case 27:
                mu5 adapterFactory27 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory27, adapterFactory27, UserScheduledLoginBonusClaimResponse.class);
            case 28:
                mu5 adapterFactory28 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory28, adapterFactory28, UserSummaries.class);
            // Reached for 29 and for any index outside 0 to 28, so an unexpected index silently
            // yields the VLiveModeResponse result.
            default:
                mu5 adapterFactory29 = new mu5(1);
                return AppUtils.buildRequest(adapterFactory29, adapterFactory29, VLiveModeResponse.class);
        }
    }
}
