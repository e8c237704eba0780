/*
 * Packs many unrelated two-argument lambdas into one Function2 class. The selector fixed at
 * construction picks which branch invoke runs, and each branch casts both arguments to the types
 * it expects. The branches fall into a few families: Compose savers that turn state into saveable
 * lists or maps, composable content that passes ColorResolver.resolve(1) and the Composer to a
 * shared component, key selectors that ignore an index and return an id, comparators and mergers,
 * and a receiver body that posts a live-schedule notification. Any selector outside 0–28 runs the
 * default branch.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

import tv.quasalia.android.LiveScheduleActivity;
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo;
import tv.quasalia.service.LiveScheduleNotificationReceiver;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.livebattle.LiveBattleContributorUser;
import tv.quasalia.service.data.notice.NoticeRecentCount;
import tv.quasalia.util.NumberUtils;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction2 implements Function2 {
    /**
     * Set once in a constructor; every invoke call switches on it.
     */
    public final int selector;

    public SwitchFunction2(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Combines two coroutine contexts; an element whose key already exists on the left
                // replaces that entry.
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            case 1:
                androidx.compose.runtime.saveable.SaverScope collectionResult = (androidx.compose.runtime.saveable.SaverScope) obj;
                ItemValues itemValues = (ItemValues) obj2;
                // Saves the item as [name, clamped value, label], with the value limited to
                // -0.5..0.5, so 0.8 is stored as 0.5 and -2 as -0.5.
                return ComposeUiUtils2.listOfArgs(itemValues.getName(), MathUtils.clamp(itemValues.getValue(), -0.5f, 0.5f), itemValues.getLabel());
            case 2:
                NoticeRecentCount noticeRecentCount = (NoticeRecentCount) obj;
                NoticeRecentCount noticeRecentCount2 = (NoticeRecentCount) obj2;
                // True when both counts are equal (both null included), or when both exist and the
                // first is strictly newer by latestAt, or has unread items the second lacks. For
                // example, latestAt 200 against 100 gives true.
                return Boolean.valueOf(Intrinsics.areEqual(noticeRecentCount, noticeRecentCount2) || (noticeRecentCount != null && noticeRecentCount2 != null && (noticeRecentCount.getLatestAt() > noticeRecentCount2.getLatestAt() || (noticeRecentCount.getHasUnread() && !noticeRecentCount2.getHasUnread()))));
            case 3:
                ((Integer) obj).intValue();
                // The integer index is unboxed and discarded; the key is the holder's value alone.
                Holder holder = (Holder) obj2;
                holder.getClass();
                return holder.value;
            case 4:
                // Null-aware equality of the two arguments.
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 5:
                LoadState4 loadState4 = (LoadState4) obj;
                LoadState4 loadState42 = (LoadState4) obj2;
                loadState4.getClass();
                loadState42.getClass();
                LoadState4 combined;
                // Merges two load states. If both are settled, the result is Success. Otherwise it
                // is Failure if either side is Failure, Obsolete only if the first is Obsolete,
                // and Loading in every other case. When not both are settled, (Loading, Obsolete)
                // yields Loading but (Obsolete, Loading) yields Obsolete.
                if (loadState4.isSettled() && loadState42.isSettled()) {
                    combined = LoadState4.Success;
                } else {
                    combined = LoadState4.Failure;
                    if (loadState4 != combined && loadState42 != combined) {
                        combined = LoadState4.Obsolete;
                        if (loadState4 != combined) {
                            combined = LoadState4.Loading;
                        }
                    }
                }
                return combined;
            case 6:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each composable branch checks the integer for null, ignores it, draws one
                // component with ColorResolver.resolve(1) and the given Composer, and returns
                // UnitResult.INSTANCE.
                LoadingIndicators.renderLoading(ColorResolver.resolve(1), composer);
                return UnitResult.INSTANCE;
            case 7:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonComposables.renderError(ColorResolver.resolve(1), composer2);
                return UnitResult.INSTANCE;
            case 8:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonComposables.renderEmpty(ColorResolver.resolve(1), composer3);
                return UnitResult.INSTANCE;
            case 9:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonComposables.renderPlaceholder(ColorResolver.resolve(1), composer4);
                return UnitResult.INSTANCE;
            case 10:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommonComposables.renderDivider(ColorResolver.resolve(1), composer5);
                return UnitResult.INSTANCE;
            case 11:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                SpinnerView.renderSpinner(ColorResolver.resolve(1), composer6);
                return UnitResult.INSTANCE;
            case 12:
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) obj;
                ((Integer) obj2).getClass();
                // Every grid item spans one cell, whatever its index.
                return GridSpans.span(1);
            case 13:
                androidx.compose.runtime.saveable.SaverScope collectionResult2 = (androidx.compose.runtime.saveable.SaverScope) obj;
                ParentHolder parentHolder = (ParentHolder) obj2;
                // Saves only the start and end values of the holder's constraints, in that order.
                return ComposeUiUtils2.listOfArgs(parentHolder.constraints.start.getValue(), parentHolder.constraints.end.getValue());
            case 14:
                androidx.compose.runtime.saveable.SaverScope collectionResult3 = (androidx.compose.runtime.saveable.SaverScope) obj;
                ProductRepository productRepository = (ProductRepository) obj2;
                return ComposeUiUtils2.listOfArgs(productRepository.getFirst(), productRepository.getSecond());
            case 15:
                androidx.compose.runtime.saveable.SaverScope collectionResult4 = (androidx.compose.runtime.saveable.SaverScope) obj;
                ViewStateHolder viewStateHolder = (ViewStateHolder) obj2;
                Map map = viewStateHolder.getStates();
                // An empty state map saves as null instead of an empty map.
                if (!map.isEmpty()) {
                    return map;
                }
                return null;
            case 16:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectCleanupUtil.registerCleanup(ColorResolver.resolve(1), composer7);
                return UnitResult.INSTANCE;
            case 17:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectCleanupUtil.unregisterCleanup(ColorResolver.resolve(1), composer8);
                return UnitResult.INSTANCE;
            case 18:
                ((Integer) obj).intValue();
                LiveBattleContributorUser contributorUser = (LiveBattleContributorUser) obj2;
                contributorUser.getClass();
                // Contributor items are keyed by user id; the position argument only gets unboxed.
                return contributorUser.getId();
            case 19:
                ((Integer) obj).intValue();
                LiveBattleTopContributorUser topContributorUser = (LiveBattleTopContributorUser) obj2;
                topContributorUser.getClass();
                return topContributorUser.userId;
            case 20:
                Boolean bool = (Boolean) obj;
                Selection current = (Selection) obj2;
                // Negates the flag, with a null flag giving true; the second argument is not
                // consulted.
                return Boolean.valueOf(bool != null ? !bool.booleanValue() : true);
            case 21:
                Selection selection = (Selection) obj;
                Selection selection2 = (Selection) obj2;
                // Toggles a selection: choosing the current one again, or null, clears it to None;
                // any other choice becomes the new selection.
                return (selection == selection2 || selection2 == null) ? Selection.None : selection2;
            case 22:
                // Orders comments by creation time, ascending; the difference of the created
                // values is cast to int.
                return Integer.valueOf((int) (((LiveComment) obj).getCreated() - ((LiveComment) obj2).getCreated()));
            case 23:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                FormSection.renderSection(ColorResolver.resolve(1), composer9);
                return UnitResult.INSTANCE;
            case 24:
                FragmentComponent componentContainer = (FragmentComponent) obj;
                LiveappStatusBinding liveappStatusBinding = (LiveappStatusBinding) obj2;
                ShelfFragment.Companion key = ShelfFragment.Companion;
                componentContainer.getClass();
                liveappStatusBinding.getClass();
                // Hands the component's presenter to the status binding as its counts model.
                liveappStatusBinding.setCountsModel(componentContainer.presenter);
                return UnitResult.INSTANCE;
            case 25:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeState.renderState(ColorResolver.resolve(1), composer10);
                return UnitResult.INSTANCE;
            case 26:
                Context context = (Context) obj;
                Intent intent = (Intent) obj2;
                int i = LiveScheduleNotificationReceiver.Companion.getNotificationId();
                context.getClass();
                intent.getClass();
                // If live-schedule notifications are off, only the reservation flag is cleared.
                // Otherwise a notification is built and posted and the flag is cleared afterward,
                // so on both paths the reservation ends here.
                if (!AppPreferences.Companion.get(context).liveScheduleNotificationsEnabled.getValue(AppPreferences.delegates[24])) {
                    AppPreferences.Companion.get(context).isLiveScheduleReserved.setValue(AppPreferences.delegates[25], false);
                } else {
                    // The start extra defaults to -1 and is multiplied by 1000 before formatting;
                    // an empty or missing user name is passed as null.
                    long longExtra = intent.getLongExtra("start", -1L);
                    String stringExtra = intent.getStringExtra("user_name");
                    if (stringExtra == null || stringExtra.length() <= 0) {
                        stringExtra = null;
                    }
                    String string = context.getString(2131953047, NumberUtils.formatLiveScheduleTime(longExtra * 1000), stringExtra);
                    // If the formatted resource string comes back null, a fixed fallback message
                    // is used.
                    if (string == null) {
                        string = "ライブのスケジュールをチェックしよう！";
                    }
                    LiveScheduleActivity.Companion.getClass();
                    // Tapping the notification opens LiveScheduleActivity with an extra marking
                    // the launch as coming from a local notification.
                    Intent intent2 = new Intent(context, (Class<?>) LiveScheduleActivity.class);
                    intent2.putExtra("open_from_local_notification", true);
                    NotificationChannelType channel = NotificationChannelType.LiveSchedule;
                    // The channel type both supplies the builder and sends it, so the text,
                    // big-text style, content intent, defaults and priority set below all apply
                    // before channel.send.
                    androidx.core.app.NotificationCompat.Builder builder = channel.builder(context);
                    builder.setContentText(string);
                    androidx.core.app.NotificationCompat.BigTextStyle bigTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(string);
                    builder.setStyle(bigTextStyle);
                    builder.setContentIntent(PendingIntent.getActivity(context, 2131427422, intent2, 201326592));
                    builder.setDefaults(-1);
                    builder.setPriority(1);
                    channel.send(context, builder);
                    AppPreferences.Companion.get(context).isLiveScheduleReserved.setValue(AppPreferences.delegates[25], false);
                }
                return UnitResult.INSTANCE;
            case 27:
                // Teams are numbered from one: index 0 builds team 1 from its JSON object.
                return new LiveTeam(((Integer) obj).intValue() + 1, (JSONObject) obj2);
            case 28:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                PrimitiveIntArray.renderCaption(ColorResolver.resolve(1), composer11);
                return UnitResult.INSTANCE;
            default:
                ((Integer) obj).intValue();
                // Any selector not listed above, negative or past 28, lands here and keys ranked
                // viewers by user id.
                RankedViewerInfo rankedViewerInfo = (RankedViewerInfo) obj2;
                rankedViewerInfo.getClass();
                return rankedViewerInfo.getUserId();
        }
    }

    /**
     * The first argument is ignored; only the second becomes the selector.
     */
    public SwitchFunction2(int ignored, int i) {
        this.selector = i;
    }
}
