/*
 * Wraps one API request as a Kotlin Function1. invoke receives an ApiClient2, sends the request
 * chosen by kind with the stored long, and passes the callback's updateRunnable as the response
 * handler. All three values are fixed by the constructor, so each instance issues the same request
 * every time it is invoked, and the return value is always Unit.
 */
package unnamed;
import okhttp3.HttpUrl;

import java.util.Locale;

import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.android.LiveScheduleActivity;
import tv.quasalia.android.TeamMemberListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApiRequestAction implements Function1 {
    /**
     * Chooses the request in invoke: 0 through 15 each have their own case, and every other value,
     * negatives included, falls to the team-members request.
     */
    public final int kind;
    /**
     * Depending on kind, sent as a cursor or old paging value, as live_session_id, or handed to
     * client methods such as getLiveEvent or enterFanclub.
     */
    public final long cursor;
    public final DelayedLifecycleObserver callback;

    /**
     * The argument order differs from the field order: the long comes first and the kind last.
     */
    public ApiRequestAction(long j, DelayedLifecycleObserver delayedLifecycleObserver, int i) {
        this.kind = i;
        this.cursor = j;
        this.callback = delayedLifecycleObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj to ApiClient2, so another argument type throws
        // ClassCastException, and a null client fails with NullPointerException before any request
        // goes out.
        switch (this.kind) {
            case 0:
                final ApiClient2 apiClient2 = (ApiClient2) obj;
                final long j = this.cursor;
                // Only the observer's updateRunnable is used; this class keeps no reference to the
                // observer beyond the callback field.
                final ApiCallback updateRunnable = this.callback.updateRunnable;
                apiClient2.getClass();
                // Kind 0 builds no URL here; requestByCursor gets the long and the callback as
                // they are.
                apiClient2.requestByCursor(j, updateRunnable);
                return Unit.INSTANCE;
            case 1:
                final ApiClient2 apiClient22 = (ApiClient2) obj;
                final long j2 = this.cursor;
                final ApiCallback updateRunnable2 = this.callback.updateRunnable;
                apiClient22.getClass();
                // Kinds 1, 2 and 3 differ only in path (billing, free and reward coin lists), and
                // each is paged by a cursor query parameter.
                HttpUrl.Builder newApiUrlBuilder = ApiClient2.newApiUrlBuilder("/v2/coins/billing");
                newApiUrlBuilder.addQueryParameter("cursor", String.valueOf(j2));
                // The long is sent as decimal text, so a value of 1200 becomes cursor=1200 in the
                // built HttpUrl given to execute.
                apiClient22.execute(newApiUrlBuilder.build(), updateRunnable2);
                return Unit.INSTANCE;
            case 2:
                final ApiClient2 apiClient23 = (ApiClient2) obj;
                final long j3 = this.cursor;
                final ApiCallback updateRunnable3 = this.callback.updateRunnable;
                apiClient23.getClass();
                HttpUrl.Builder newApiUrlBuilder2 = ApiClient2.newApiUrlBuilder("/v2/coins/free");
                newApiUrlBuilder2.addQueryParameter("cursor", String.valueOf(j3));
                apiClient23.execute(newApiUrlBuilder2.build(), updateRunnable3);
                return Unit.INSTANCE;
            case 3:
                final ApiClient2 apiClient24 = (ApiClient2) obj;
                final long j4 = this.cursor;
                final ApiCallback updateRunnable4 = this.callback.updateRunnable;
                apiClient24.getClass();
                HttpUrl.Builder newApiUrlBuilder3 = ApiClient2.newApiUrlBuilder("/v3/coins/reward");
                newApiUrlBuilder3.addQueryParameter("cursor", String.valueOf(j4));
                apiClient24.execute(newApiUrlBuilder3.build(), updateRunnable4);
                return Unit.INSTANCE;
            case 4:
                final ApiClient2 apiClient25 = (ApiClient2) obj;
                final long j5 = this.cursor;
                final ApiCallback updateRunnable5 = this.callback.updateRunnable;
                apiClient25.getClass();
                HttpUrl.Builder newApiUrlBuilder4 = ApiClient2.newApiUrlBuilder("/v3/mypage/movie");
                // Kinds 4 and 14 request the same movie list, with private=1 or public=1, the long
                // as old, and a fixed page size of 100.
                newApiUrlBuilder4.addQueryParameter("private", "1");
                newApiUrlBuilder4.addQueryParameter("old", String.valueOf(j5));
                newApiUrlBuilder4.addQueryParameter("limit", String.valueOf(100));
                apiClient25.execute(newApiUrlBuilder4.build(), updateRunnable5);
                return Unit.INSTANCE;
            case 5:
                ApiClient2 apiClient26 = (ApiClient2) obj;
                long j6 = this.cursor;
                DelayedLifecycleObserver delayedLifecycleObserver = (DelayedLifecycleObserver) this.callback;
                int i2 = EventDetailsActivity.initialPage;
                apiClient26.getClass();
                ApiCallback apiResponseCallback = delayedLifecycleObserver.updateRunnable;
                // Kinds 5 and 15 make the same getLiveEvent call, with the long as its id.
                apiClient26.getLiveEvent(j6, apiResponseCallback);
                return Unit.INSTANCE;
            case 6:
                final ApiClient2 apiClient27 = (ApiClient2) obj;
                final long j7 = this.cursor;
                final ApiCallback updateRunnable6 = this.callback.updateRunnable;
                apiClient27.getClass();
                // Kinds 6 and 7 both hand the long to a fanclub call: 6 to enterFanclub, 7 to
                // getFanclubProfile, each with the callback.
                apiClient27.enterFanclub(j7, updateRunnable6);
                return Unit.INSTANCE;
            case 7:
                ApiClient2 apiClient28 = (ApiClient2) obj;
                long j8 = this.cursor;
                DelayedLifecycleObserver delayedLifecycleObserver2 = (DelayedLifecycleObserver) this.callback;
                FanclubDialogFragment.Companion companion = FanclubDialogFragment.Companion;
                apiClient28.getClass();
                ApiCallback apiResponseCallback2 = delayedLifecycleObserver2.updateRunnable;
                apiClient28.getFanclubProfile(j8, apiResponseCallback2);
                return Unit.INSTANCE;
            case 8:
                ApiClient2 apiClient29 = (ApiClient2) obj;
                ApiCallback apiResponseCallback3 = ((DelayedLifecycleObserver) this.callback).updateRunnable;
                // Kind 8 passes a fixed page size of 40 and the flag true to getMyPageFavs along
                // with the long.
                apiClient29.getMyPageFavs(this.cursor, 40, true, apiResponseCallback3);
                return Unit.INSTANCE;
            case 9:
                ApiClient2 apiClient30 = (ApiClient2) obj;
                long j9 = this.cursor;
                ApiCallback apiResponseCallback4 = ((DelayedLifecycleObserver) this.callback).updateRunnable;
                apiClient30.getClass();
                Locale locale = Locale.US;
                // execute receives whatever AppUtils.hashKey returns for the long and the two path
                // pieces; kind 12 does the same with the liveview pieces.
                apiClient30.execute(AppUtils.hashKey(j9, "/v5/live/fan/", "/ranking"), apiResponseCallback4);
                return Unit.INSTANCE;
            case 10:
                final ApiClient2 apiClient210 = (ApiClient2) obj;
                final long j10 = this.cursor;
                final ApiCallback updateRunnable7 = this.callback.updateRunnable;
                apiClient210.getClass();
                HttpUrl.Builder newApiUrlBuilder5 = ApiClient2.newApiUrlBuilder("/v2/items/available");
                // Here the long is sent as live_session_id, not as a paging value.
                newApiUrlBuilder5.addQueryParameter("live_session_id", String.valueOf(j10));
                apiClient210.execute(newApiUrlBuilder5.build(), updateRunnable7);
                return Unit.INSTANCE;
            case 11:
                final ApiClient2 apiClient211 = (ApiClient2) obj;
                LiveScheduleActivity.Companion utilityHub = LiveScheduleActivity.Companion;
                final long j11 = this.cursor;
                final DelayedLifecycleObserver delayedLifecycleObserver3 = (DelayedLifecycleObserver) this.callback;
                apiClient211.getClass();
                ApiCallback apiResponseCallback5 = delayedLifecycleObserver3.updateRunnable;
                HttpUrl.Builder newApiUrlBuilder6 = ApiClient2.newApiUrlBuilder("/v4/live_schedules/popular");
                // A long of zero or less leaves out the cursor parameter, so 0 asks for the first
                // page of popular schedules, while 25 adds cursor=25.
                if (j11 > 0) {
                    newApiUrlBuilder6.addQueryParameter("cursor", String.valueOf(j11));
                }
                apiClient211.execute(newApiUrlBuilder6.build(), apiResponseCallback5);
                return Unit.INSTANCE;
            case 12:
                ApiClient2 apiClient212 = (ApiClient2) obj;
                long j12 = this.cursor;
                ApiCallback apiResponseCallback6 = ((DelayedLifecycleObserver) this.callback).updateRunnable;
                apiClient212.getClass();
                Locale locale2 = Locale.US;
                apiClient212.execute(AppUtils.hashKey(j12, "/v5/liveview/", "/lives"), apiResponseCallback6);
                return Unit.INSTANCE;
            case 13:
                ApiClient2 apiClient213 = (ApiClient2) obj;
                long j13 = this.cursor;
                ApiCallback apiResponseCallback7 = ((DelayedLifecycleObserver) this.callback).updateRunnable;
                FragmentCompanion defaultMarker = UserListFragment2.instance;
                apiClient213.getClass();
                HttpUrl.Builder newApiUrlBuilder7 = ApiClient2.newApiUrlBuilder("/v4/mypage/follow");
                // Followed users are paged by old with a page size of 40, smaller than the 100
                // used for the movie lists.
                newApiUrlBuilder7.addQueryParameter("old", String.valueOf(j13));
                newApiUrlBuilder7.addQueryParameter("limit", String.valueOf(40));
                apiClient213.execute(newApiUrlBuilder7.build(), apiResponseCallback7);
                return Unit.INSTANCE;
            case 14:
                final ApiClient2 apiClient214 = (ApiClient2) obj;
                final long j14 = this.cursor;
                final ApiCallback updateRunnable8 = this.callback.updateRunnable;
                apiClient214.getClass();
                HttpUrl.Builder newApiUrlBuilder8 = ApiClient2.newApiUrlBuilder("/v3/mypage/movie");
                newApiUrlBuilder8.addQueryParameter("public", "1");
                newApiUrlBuilder8.addQueryParameter("old", String.valueOf(j14));
                newApiUrlBuilder8.addQueryParameter("limit", String.valueOf(100));
                apiClient214.execute(newApiUrlBuilder8.build(), updateRunnable8);
                return Unit.INSTANCE;
            case 15:
                ApiClient2 apiClient215 = (ApiClient2) obj;
                long j15 = this.cursor;
                DelayedLifecycleObserver delayedLifecycleObserver4 = (DelayedLifecycleObserver) this.callback;
                int i4 = TeamMemberListActivity.defaultValue;
                apiClient215.getClass();
                ApiCallback apiResponseCallback8 = delayedLifecycleObserver4.updateRunnable;
                apiClient215.getLiveEvent(j15, apiResponseCallback8);
                return Unit.INSTANCE;
            default:
                // Reached for any kind not matched above, not only 16.
                ApiClient2 apiClient2_1 = (ApiClient2) obj;
                final long j16 = this.cursor;
                final ApiCallback updateRunnable9 = this.callback.updateRunnable;
                int i5 = TeamMemberListActivity.defaultValue;
                apiClient2_1.getClass();
                apiClient2_1.requestTeamMembers(j16, updateRunnable9);
                return Unit.INSTANCE;
        }
    }
}
