/*
 * Runs one of many small, unrelated actions picked by kind, using two captured payloads whose
 * types depend on that kind. Each case casts first and second, so a kind paired with payloads of
 * other types fails with ClassCastException. Most cases perform side effects and return Unit. Kind
 * 8 returns a name-to-index map, kinds 9 to 11 return newly built provider or binding objects, the
 * default case returns true, and kind 0 returns null when no reward delegate is found.
 */
package unnamed;
import androidx.compose.runtime.State;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.internal.ComposableLambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.UserFollowersActivity;
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo;
import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity;
import tv.quasalia.android.liveviewcomponent.LivePointView;
import tv.quasalia.service.data.LiveTarget;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.livearchive.LiveArchiveInfo;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.widget.LiveHeaderView;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * deferred run action
 */
public final class DeferredActionRunner implements Function0 {
    /**
     * selects which action invoke runs
     */
    public final int kind;
    /**
     * the payload of the deferred action
     */
    public final Object first;
    /**
     * the payload of the deferred action
     */
    public final Object second;

    /**
     * Nothing is checked here; the caller must supply payloads that fit the chosen kind.
     */
    public DeferredActionRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                final RewardMovieDialogFragment fragment = (RewardMovieDialogFragment) first;
                final Serializable reward = (Serializable) second;
                // The reward is delivered only while the fragment is alive and its activity is
                // active; otherwise the action does nothing and returns Unit.
                if (ActivityUtilsKt.isAlive(fragment)) {
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        final Object[] candidates = new Object[2];
                        final FragmentActivity hostActivity = fragment.getActivity();
                        try {
                            // The parent fragment is listed before the host activity, and null
                            // entries are dropped. When both implement RewardMovieDelegate, the
                            // parent fragment gets the reward.
                            candidates[0] = fragment.getParentFragment();
                            candidates[1] = hostActivity;
                            final Iterable candidateList = ArrayCollections.listOfNonNull(candidates);
                            final ArrayList delegates = new ArrayList<>();
                            for (Object candidate : candidateList) {
                                if (candidate instanceof RewardMovieDelegate) {
                                    delegates.add(candidate);
                                }
                            }
                            ((RewardMovieDelegate) CollectionHelpers.first(delegates)).onReward((RewardPayload) reward);
                            final Dialog dialog = fragment.getDialog();
                            if (dialog != null) {
                                fragment.onDismiss(dialog);
                            }
                        } catch (final NoSuchElementException exception) {
                            Logger4.fail("fragment Delegate must be implemented on activity, or parent fragment.");
                            yield null;
                        }
                    }
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                final GroupchatSendViewModel viewModel = (GroupchatSendViewModel) first;
                // The request runs only when the current UI state is not already marked requested,
                // so a second tap while one is pending does nothing.
                if (!((GroupChatUiState) ((LiveData) second).getValue()).requested) {
                    final MutableFlowState uiState = viewModel.uiState;
                    Object value;
                    // The compare-and-set loop rereads the state and retries until the copied
                    // state is stored without overwriting a concurrent update.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.compareAndSet(value, GroupChatUiState.copy((GroupChatUiState) value, false, null, false, null, false, false, true, 4095)));

                    // The send coroutine runs in the view model's scope, and the completion
                    // handler runs once it finishes, whether it succeeds, fails or is cancelled.
                    CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(viewModel), null, null, new GroupchatSendCoroutine(viewModel, null, 3), 3)
                            .invokeOnCompletion(new GroupchatTopicsLambda(viewModel, 5));
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                final GroupchatSendViewModel viewModel = (GroupchatSendViewModel) second;
                ((LazyMessageState) first).hide();
                viewModel.refresh();
                CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(viewModel), null, null, new GroupchatSendCoroutine(viewModel, null, 1), 3);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                final GroupChatUiState state = (GroupChatUiState) second;
                GroupchatComposables.showLiveProfileDialog((GroupchatMemberViewModel) first, state, state.header);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                final Activity activity = (Activity) first;
                final LiveData uiState = (LiveData) second;
                // A User is built from only the owner's id and name, with every other field left
                // at a default. The UI state value is read again for each field rather than once.
                final User user = new User(((GroupChatUiState) uiState.getValue()).ownerId, ((GroupChatUiState) uiState.getValue()).ownerName, null, null, null, null, null, null, 0, 0, false, false, false, false, null, 0L, 0, 0, 0, 0L, 0L, 0, 0, false, false, null, null, null, null, 0L, false, null, null, -4, 1, null);
                final Intent intent;
                // For the owner's own page the helper-built followers intent is used; for anyone
                // else, UserFollowersActivity gets the user as an extra. Both set isOnlySuperfans
                // to true.
                if (((GroupChatUiState) uiState.getValue()).isMine) {
                    final int initialValue = MyFollowersActivity.initialValue;
                    intent = ValueCollectorHelper.createFollowersIntent(activity, user, null);
                    intent.putExtra("isOnlySuperfans", true);
                } else {
                    intent = new Intent(activity, UserFollowersActivity.class);
                    intent.putExtra("user", user);
                    intent.putExtra("isOnlySuperfans", true);
                }
                activity.startActivity(intent);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                ActionDispatcher.dispatch((ActionDispatcher) first, new GroupchatSendLambda((GroupchatSendViewModel) second, 0));
                yield Unit.INSTANCE;
            }
            case 6 -> {
                ((Function0) first).invoke();
                ((Function0) second).invoke();
                yield Unit.INSTANCE;
            }
            case 7 -> {
                final RequestSink sink = (RequestSink) second;
                ((Function0) first).invoke();
                final RequestOptions options = new RequestOptions();
                options.source = RequestSources.DEFAULT;
                sink.submit(options);
                yield Unit.INSTANCE;
            }
            case 8 -> {
                // Builds a map from every alternative name to the index of the element that
                // declares it. Only the first AlternativeNames annotation on each element is used.
                final SerialDescriptor descriptor = (SerialDescriptor) first;
                final Json json = (Json) second;
                final Map names = new LinkedHashMap<>();
                final JsonConfiguration settings = json.getConfiguration();
                ComposableLambda.validateNaming(json, descriptor);
                final int elementsCount = descriptor.getElementsCount();

                for (int index = 0; index < elementsCount; ++index) {
                    final Iterable annotations = descriptor.getElementAnnotations(index);
                    final ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AlternativeNames) {
                            matching.add(annotation);
                        }
                    }
                    final AlternativeNames alternativeNames = (AlternativeNames) CollectionHelpers.firstOrNull(matching);
                    if (alternativeNames != null) {
                        final String[] suggestedNames = alternativeNames.names();
                        if (suggestedNames != null) {
                            for (String name : suggestedNames) {
                                final String elementType = BindingErrors.areEqual(descriptor.getKind(), SerialKindValues.ENUM) ? "enum value" : "property";
                                // A name that is already mapped throws, naming both elements. For
                                // example, element 0 with names a and b and element 1 with name b
                                // throws at b and cites element 0. A name repeated within one
                                // element's own list also throws.
                                if (names.containsKey(name)) {
                                    throw new JsonNamingException("The suggested name '" + name + "' for " + elementType + " " + descriptor.getElementName(index) + " is already one of the names for " + elementType + " " + descriptor.getElementName(((Number) ArrayUtils.getValue(name, names)).intValue()) + " in " + descriptor);
                                }

                                names.put(name, index);
                            }
                        }
                    }
                }

                // When no element declares alternative names, the shared EmptyMap is returned
                // instead of the empty LinkedHashMap.
                yield !names.isEmpty() ? names : EmptyMap.INSTANCE;
            }
            case 9 -> {
                final Parent parent = (Parent) second;
                // The current list content is read from the state, and a key-to-index map is built
                // over the range currently held by the parent's state holder. The provider is
                // rebuilt from these each time this runs.
                final androidx.compose.foundation.lazy.LazyListIntervalContent content = (androidx.compose.foundation.lazy.LazyListIntervalContent) ((State) first).getValue();
                final androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap keyIndexMap = new androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap((kotlin.ranges.IntRange) parent.stateHolder.rangeState.getValue(), content);

                yield new GroupLazyItemProvider(parent, content, keyIndexMap);
            }
            case 10 -> {
                final Processor processor = (Processor) second;
                // Works the same as kind 9, but for grid content and the processor's range state.
                final androidx.compose.foundation.lazy.grid.LazyGridIntervalContent content = (androidx.compose.foundation.lazy.grid.LazyGridIntervalContent) ((State) first).getValue();
                final androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap keyIndexMap = new androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap((kotlin.ranges.IntRange) ((State) processor.stateHolder.rangeState).getValue(), content);

                yield new GridItemProvider(processor, content, keyIndexMap);
            }
            case 11 -> {
                yield new RegistryBinding((StoreRegistry) first, EmptyMap.INSTANCE, (CacheMap) second);
            }
            case 12 -> {
                final LiveArchiveListActivity activity = (LiveArchiveListActivity) second;
                ((LazyMessageState) first).reset();
                final MutableFlowState filters = activity.getViewModel().filters;
                filters.updateState(null, EmptyMap.INSTANCE);

                yield Unit.INSTANCE;
            }
            case 13 -> {
                // The list refreshes only when the LiveData holds true.
                if ((Boolean) ((LiveData) second).getValue()) {
                    ((ListRefresher) first).refresh();
                }

                yield Unit.INSTANCE;
            }
            case 14 -> {
                ((Function1) first).invoke(((LiveArchiveInfo) second).getLiveArchive().getLiveSessionId());
                yield Unit.INSTANCE;
            }
            case 15 -> {
                // The job is cancelled only when the flag is set and a job has been stored in the
                // reference.
                if (((BooleanFlag) first).element) {
                    final Job job = (Job) ((MutableRef) second).element;
                    if (job != null) {
                        job.cancel(null);
                    }
                }

                yield Unit.INSTANCE;
            }
            case 16 -> {
                if (((BooleanFlag) first).element) {
                    ((PendingAction) second).invoke();
                }

                yield Unit.INSTANCE;
            }
            case 17 -> {
                ((Function0) first).invoke();
                ((DeferredCallback) second).invoke();
                yield Unit.INSTANCE;
            }
            case 18 -> {
                final BooleanCallback callback = (BooleanCallback) first;
                boolean notSearchBar = false;
                // The callback receives true for any mode other than SearchBar.
                if (((SearchScreenState) second).mode != SearchMode.SearchBar) {
                    notSearchBar = true;
                }

                callback.invoke(notSearchBar);
                yield Unit.INSTANCE;
            }
            case 19 -> {
                final LiveHeaderView view = (LiveHeaderView) first;
                final kotlin.Pair holder = (kotlin.Pair) second;
                final int initialValue = LiveHeaderView.INITIAL_VALUE;
                // The callback stored as the pair's second value is applied to each of the view's
                // click targets in order.
                final Function1 callback = (Function1) holder.getSecond();
                for (Object target : (ArrayList<Object>) view.getClickTargets()) {
                    callback.invoke(target);
                }
                yield Unit.INSTANCE;
            }
            case 20 -> {
                final View.OnClickListener listener = (View.OnClickListener) first;
                final LivePointView view = (LivePointView) second;
                listener.onClick(view);
                yield Unit.INSTANCE;
            }
            case 21 -> {
                ((Function1) first).invoke((LiveTarget) second);
                yield Unit.INSTANCE;
            }
            case 22 -> {
                final Dismissable dismissable = (Dismissable) first;
                // A present dismissable is dismissed first, and the callback then always receives
                // false.
                if (dismissable != null) {
                    ((DismissHandle) dismissable).dismiss();
                }

                ((Function1) second).invoke(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 23 -> {
                final TimeSlotViewModel viewModel = (TimeSlotViewModel) second;
                // The selected slot's date, hour and minute are placed in the view model's zone
                // and turned into epoch milliseconds for the callback.
                final CalendarSlot slot = (CalendarSlot) viewModel.selectedSlotState.getValue();
                final ZoneId zone = viewModel.zone;
                ((Function1) first).invoke(slot.date.atTime(slot.hour, slot.minute).atZone(zone).toInstant().toEpochMilli());
                yield Unit.INSTANCE;
            }
            case 24 -> {
                ((Function1) first).invoke(second);
                yield Unit.INSTANCE;
            }
            case 25 -> {
                ((Function1) first).invoke(((LiveViewerInfo.Viewer) second).getUserId());
                yield Unit.INSTANCE;

            }
            case 26 -> {
                ((Function1) first).invoke(((RankedViewerInfo) second).getUserId());
                yield Unit.INSTANCE;
            }
            case 27 -> {
                final View.OnClickListener listener = (View.OnClickListener) first;
                final MikkumaErrorView view = (MikkumaErrorView) second;
                listener.onClick(view);
                yield Unit.INSTANCE;

            }
            case 28 -> {
                final View.OnClickListener listener = (View.OnClickListener) first;
                final QuasaliaReloadButtonView view = (QuasaliaReloadButtonView) second;
                listener.onClick(view);
                yield Unit.INSTANCE;

            }
            default -> {
                final FloatState floatState = (FloatState) first;
                // The sheet's confirmValueChange is asked whether PartiallyExpanded is allowed,
                // and only then is the sheet coroutine launched in the given scope. Either way the
                // result is true.
                if ((Boolean) ((Function1) floatState.state.confirmValueChange).invoke(SheetState.PartiallyExpanded)) {
                    CoroutineUtils.startCoroutineWithDefaults((CoroutineScope) second, null, null, new SheetCoroutine(floatState, null, 7), 3);
                }
                yield Boolean.TRUE;
            }

        };
    }
}
