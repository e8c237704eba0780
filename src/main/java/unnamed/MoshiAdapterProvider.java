/*
 * On each invoke it returns an object chosen by the index fixed at construction. Indexes handled
 * inline return a Moshi JsonAdapter for one response type, made from a brand-new Moshi builder.
 * Other indexes pass a new builder twice, plus a target class, to AppUtils.buildRequest and return
 * its result. Index 6 returns System.nanoTime as a Long. Nothing is cached, so every invoke
 * repeats the whole build, and callers receive Object and must cast to what their index produces.
 */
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
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;

public final class MoshiAdapterProvider implements Function0 {
    /**
     * Chooses the branch in invoke; an instance yields the same kind of object on every call.
     */
    public final int index;

    public MoshiAdapterProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0, 2, 3, 4, 5, 7, 10, 11, 13, 16, 17, 18, 19, 22, 27, 28 and the default
                // all use this shape: the same new builder fills both leading parameters of
                // AppUtils.buildRequest, and only the target class differs.
                Moshi.Builder adapterFactory = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory, adapterFactory, LiveBattleMegaphone.class);
            case 1:
                Moshi.Builder adapterFactory2 = new Moshi.Builder();
                // Moshi consults factories in the order they are added and puts addLast ones after
                // every add, so this custom adapter is tried before the reflective Kotlin factory.
                adapterFactory2.add(new LiveBattleRequestStatusAdapter());
                adapterFactory2.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory2.build().adapter(LiveBattleRequestStatus.class);
            case 2:
                Moshi.Builder adapterFactory3 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory3, adapterFactory3, LiveBattleRules.class);
            case 3:
                Moshi.Builder adapterFactory4 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory4, adapterFactory4, LivePointRanking.class);
            case 4:
                Moshi.Builder adapterFactory5 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory5, adapterFactory5, LiveSessionViewers.class);
            case 5:
                Moshi.Builder adapterFactory6 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory6, adapterFactory6, LiveSettingInitialSelectedEventList.class);
            case 6:
                // This branch builds no adapter; it returns the current System.nanoTime boxed as a
                // Long, an elapsed-time reading rather than a wall-clock time.
                return Long.valueOf(System.nanoTime());
            case 7:
                Moshi.Builder adapterFactory7 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory7, adapterFactory7, MyCoin.class);
            case 8:
                Moshi.Builder adapterFactory8 = new Moshi.Builder();
                adapterFactory8.add(new LiveKindAdapter());
                // Two custom adapters come before the Kotlin factory for LiveArchiveList; case 25
                // repeats this setup exactly.
                adapterFactory8.add(new LiveArchiveVisibilityAdapter());
                adapterFactory8.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory8.build().adapter(LiveArchiveList.class);
            case 9:
                Moshi.Builder adapterFactory9 = new Moshi.Builder();
                // MyPage gets thirteen custom registrations before the Kotlin fallback. Case 26
                // uses the same set for UserPage, with only the LiveKind and LiveArchiveVisibility
                // registrations in swapped order.
                adapterFactory9.add(new JSONObjectMoshiAdapter.UserAdapter());
                adapterFactory9.add(new JSONObjectMoshiAdapter.MovieAdapter());
                adapterFactory9.add(new JSONObjectMoshiAdapter.RankingUserAdapter());
                adapterFactory9.add(ArrayListJsonAdapter.Factory);
                adapterFactory9.add(new DateJsonAdapter());
                adapterFactory9.add(new UriJsonAdapter());
                adapterFactory9.add(new IntBoolJsonAdapter());
                adapterFactory9.add(new StreamerRankAdapter());
                adapterFactory9.add(new StreamerRankStarGroupAdapter());
                adapterFactory9.add(new LiveArchiveVisibilityAdapter());
                adapterFactory9.add(new LiveKindAdapter());
                adapterFactory9.add(new VipRank.Rank.Companion.Adapter());
                adapterFactory9.add(new VipRank.Group.Companion.Adapter());
                adapterFactory9.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory9.build().adapter(MyPage.class);
            case 10:
                Moshi.Builder adapterFactory10 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory10, adapterFactory10, NoticeCategoryNodeList.class);
            case 11:
                Moshi.Builder adapterFactory11 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory11, adapterFactory11, NoticeCategoryUnreadList.class);
            case 12:
                Moshi.Builder adapterFactory12 = new Moshi.Builder();
                adapterFactory12.add(new NoticeSeverityAdapter());
                // NoticeExtraInfoJsonAdapter.Factory is a static member, so the same object is
                // registered on every call, next to a new NoticeSeverityAdapter.
                adapterFactory12.add(NoticeExtraInfoJsonAdapter.Factory);
                adapterFactory12.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory12.build().adapter(NoticeInfo.class);
            case 13:
                Moshi.Builder adapterFactory13 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory13, adapterFactory13, NoticeRecentCount.class);
            case 14:
                // The target is the parameterized type List<OssLicenseReport> rather than a class.
                ParameterizedType listType = Types.newParameterizedType(List.class, OssLicenseReport.class);
                Moshi.Builder adapterFactory14 = new Moshi.Builder();
                adapterFactory14.addLast(new KotlinJsonAdapterFactory());
                // Because the target is a Type, the adapter is requested with Moshi's empty
                // annotation set and a null field name; the result reads a JSON array of reports.
                return adapterFactory14.build().adapter(listType, Util.NO_ANNOTATIONS, null);
            case 15:
                Moshi.Builder adapterFactory15 = new Moshi.Builder();
                // A single custom adapter precedes the Kotlin factory for PopupNoticeList; cases
                // 20 and 21 follow the same one-adapter pattern for SkipCardUsageStatus and
                // SmsInfoResponse.
                adapterFactory15.add(new PopupNoticeOperationTypeAdapter());
                adapterFactory15.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory15.build().adapter(PopupNoticeList.class);
            case 16:
                Moshi.Builder adapterFactory16 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory16, adapterFactory16, SmsRequestResponse.class);
            case 17:
                Moshi.Builder adapterFactory17 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory17, adapterFactory17, SmsVerifyResponse.class);
            case 18:
                Moshi.Builder adapterFactory18 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory18, adapterFactory18, RemoteSettings.class);
            case 19:
                Moshi.Builder adapterFactory19 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory19, adapterFactory19, FollowUsers.class);
            case 20:
                Moshi.Builder adapterFactory20 = new Moshi.Builder();
                adapterFactory20.add(new SkipCardStatusAdapter());
                adapterFactory20.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory20.build().adapter(SkipCardUsageStatus.class);
            case 21:
                Moshi.Builder adapterFactory21 = new Moshi.Builder();
                adapterFactory21.add(new SmsStatus.Companion.Adapter());
                adapterFactory21.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory21.build().adapter(SmsInfoResponse.class);
            case 22:
                Moshi.Builder adapterFactory22 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory22, adapterFactory22, TooltipNoticeInfo.class);
            case 23:
                Moshi.Builder adapterFactory23 = new Moshi.Builder();
                // With no other factory registered, add puts KotlinJsonAdapterFactory in the same
                // position addLast would, so cases 23 and 24 match the addLast cases.
                adapterFactory23.add(new KotlinJsonAdapterFactory());
                return adapterFactory23.build().adapter(AwardedEventList.class);
            case 24:
                Moshi.Builder adapterFactory24 = new Moshi.Builder();
                adapterFactory24.add(new KotlinJsonAdapterFactory());
                return adapterFactory24.build().adapter(AwardedEventResult.class);
            case 25:
                Moshi.Builder adapterFactory25 = new Moshi.Builder();
                adapterFactory25.add(new LiveKindAdapter());
                adapterFactory25.add(new LiveArchiveVisibilityAdapter());
                adapterFactory25.addLast(new KotlinJsonAdapterFactory());
                // Identical to case 8: the same two adapters in the same order and the same
                // LiveArchiveList target.
                return adapterFactory25.build().adapter(LiveArchiveList.class);
            case 26:
                Moshi.Builder adapterFactory26 = new Moshi.Builder();
                adapterFactory26.add(new JSONObjectMoshiAdapter.UserAdapter());
                adapterFactory26.add(new JSONObjectMoshiAdapter.MovieAdapter());
                adapterFactory26.add(new JSONObjectMoshiAdapter.RankingUserAdapter());
                adapterFactory26.add(ArrayListJsonAdapter.Factory);
                adapterFactory26.add(new DateJsonAdapter());
                adapterFactory26.add(new UriJsonAdapter());
                adapterFactory26.add(new IntBoolJsonAdapter());
                adapterFactory26.add(new StreamerRankAdapter());
                adapterFactory26.add(new StreamerRankStarGroupAdapter());
                adapterFactory26.add(new LiveKindAdapter());
                adapterFactory26.add(new LiveArchiveVisibilityAdapter());
                adapterFactory26.add(new VipRank.Rank.Companion.Adapter());
                adapterFactory26.add(new VipRank.Group.Companion.Adapter());
                adapterFactory26.addLast(new KotlinJsonAdapterFactory());
                return adapterFactory26.build().adapter(UserPage.class);
            case 27:
                Moshi.Builder adapterFactory27 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory27, adapterFactory27, UserScheduledLoginBonusClaimResponse.class);
            case 28:
                Moshi.Builder adapterFactory28 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory28, adapterFactory28, UserSummaries.class);
            default:
                // Serves index 29 and every other unlisted value, negatives included.
                Moshi.Builder adapterFactory29 = new Moshi.Builder();
                return AppUtils.buildRequest(adapterFactory29, adapterFactory29, VLiveModeResponse.class);
        }
    }
}
