package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.android.BroadcastUiFragment;
import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.android.EventRecruitActivity;
import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer;
import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.android.eventranking.EventRankingSimpleCellView;
import tv.quasalia.service.data.EventRecruitStatus;
import tv.quasalia.service.data.LiveEndResponse;
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters;
import tv.quasalia.service.data.collab.CollabLiveRemoteStatus;
import tv.quasalia.service.data.liveBrowser.BrowsingWebSites;
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;
import tv.quasalia.service.log.ClickEventRecruitApplyConfirmLog;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.widget.EventGenreListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.activity.OnBackPressedDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * One action class whose kind selects the behaviour. first and second are cast per case, so a
 * wrong pairing throws ClassCastException on invoke. Cases without their own return yield Unit.
 */
public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingAction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ActionHeaderView actionHeaderView = (ActionHeaderView) obj2;
                OnBackPressedDispatcher backCallbackDispatcher = (OnBackPressedDispatcher) obj;
                int i2 = ActionHeaderView.defaultValue;
                // A custom back listener takes precedence. The dispatcher is used only without
                // one, and nothing happens when both are null.
                Function0 onClickBackListener = actionHeaderView.getOnClickBackListener();
                if (onClickBackListener != null) {
                    onClickBackListener.invoke();
                    break;
                } else if (backCallbackDispatcher != null) {
                    backCallbackDispatcher.onBackPressed();
                    break;
                }
                break;
            case 1:
                ((ValueHolder4) obj2).value = ((Function0) obj).invoke();
                break;
            case 2:
                ((ElementSink) obj2).send(obj);
                break;
            case 3:
                ((Function1) obj2).invoke((LiveArchiveVisibility) obj);
                break;
            case 4:
                ((Function1) obj2).invoke(((SelectionEvent) obj).value);
                break;
            case 5:
                OffsetHolder offsetHolder = (OffsetHolder) obj2;
                MutableState mutableState = (MutableState) obj;
                ValueStateFlow parametersFlow = offsetHolder.parametersFlow;
                // Stores parameters built with every argument null, then sets the state to false.
                AvatarParameters avatarParameters = new AvatarParameters(null, null, null, null, null, null, 63, null);
                parametersFlow.getClass();
                parametersFlow.update(null, avatarParameters);
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                androidx.fragment.app.FragmentActivity viewModelStoreOwner2 = (androidx.fragment.app.FragmentActivity) obj2;
                AvatarRenderProducer avatarRenderProducer = (AvatarRenderProducer) obj;
                return new CameraXController(viewModelStoreOwner2, viewModelStoreOwner2, new TypedHolder3(0, '\0'), new AvatarRenderCallback(avatarRenderProducer, 0));
            case 7:
                DrawModifierHolder drawModifierHolder = (DrawModifierHolder) obj2;
                NodeDrawScope drawScope = (NodeDrawScope) obj;
                drawModifierHolder.drawResult = drawModifierHolder.calculator.measure(drawScope.drawContext.getSize(), drawScope.getLayoutDirection(), drawScope);
                break;
            case 8:
                DragEvent2 dragEvent2 = (DragEvent2) obj2;
                MutableState mutableState2 = (MutableState) obj;
                // The state is written only when the selection or the annotations differ, so equal
                // values cause no state change.
                if (!RangeValues.areEqual(dragEvent2.selection, ((DragEvent2) mutableState2.getValue()).selection) || !EqualityUtils.areEqual(dragEvent2.annotations, ((DragEvent2) mutableState2.getValue()).annotations)) {
                    mutableState2.setValue(dragEvent2);
                    break;
                }
                break;
            case 9:
                ComposeItemList composeItemList = (ComposeItemList) obj2;
                Payload description = (Payload) obj;
                // With a null list, description is returned as is. Otherwise each stored function
                // edits a builder over the cached layout; an empty list keeps the layout
                // unchanged. A non-null layout wins over description.
                if (composeItemList != null) {
                    SnapshotStateList snapshotStateList = composeItemList.items;
                    boolean empty = snapshotStateList.isEmpty();
                    Payload layout = composeItemList.layout;
                    if (!empty) {
                        PayloadBuilder payloadBuilder = new PayloadBuilder(layout);
                        int size = snapshotStateList.size();
                        for (int i3 = 0; i3 < size; i3++) {
                            ((Function1) snapshotStateList.get(i3)).invoke(payloadBuilder);
                        }
                        layout = payloadBuilder.payload;
                    }
                    composeItemList.layout = layout;
                    if (layout != null) {
                        description = layout;
                    }
                }
                return description;
            case 10:
                // Returns TRUE at once; the coroutine runs on its own.
                ViewUtils2.startCoroutineWithDefaults((CoroutineScope) obj2, null, null, new DispatchedWorkCoroutine((PendingJob) obj, null, 0), 3);
                return Boolean.TRUE;
            case 11:
                ((Function1) obj2).invoke((DialogConfig) obj);
                break;
            case 12:
                LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) obj2;
                // The dialog is shown only when recruitable, and its session id is lastUpdateTime.
                boolean recruitable = ((LiveEndResponse) obj).isRecruitable();
                long j = liveBroadcastActivity2.getBroadcastViewModel().lastUpdateTime;
                if (recruitable) {
                    DialogUtils.Companion companion = DialogUtils.Companion;
                    RecruitOfficialStreamerDialog recruitOfficialStreamerDialog = new RecruitOfficialStreamerDialog();
                    recruitOfficialStreamerDialog.sessionId = j;
                    companion.show(liveBroadcastActivity2, recruitOfficialStreamerDialog, "RecruitOfficialStreamerDialog");
                    break;
                }
                break;
            case 13:
                BroadcastUiFragment broadcastUiFragment = (BroadcastUiFragment) obj2;
                CollabLiveRemoteStatus collabLiveRemoteStatus = (CollabLiveRemoteStatus) obj;
                LiveBroadcastViewModel broadcastViewModel = broadcastUiFragment.getBroadcastViewModel();
                // The flag sent is the inverse of isAudioMuted. A socket that is not alive is
                // logged, not rethrown.
                boolean z = !collabLiveRemoteStatus.isAudioMuted();
                try {
                    broadcastViewModel.getWebSocket().sendCollabMuteInfo(z);
                    break;
                } catch (LiveWebSocket.WebSocketNotAliveException e) {
                    ErrorLogger.log(e, e.getMessage());
                    break;
                }
            case 14:
                BroadcastUiFragment broadcastUiFragment2 = (BroadcastUiFragment) obj2;
                StatusBadgeState statusBadgeState = (StatusBadgeState) obj;
                BrowserViewModel bonusViewModel = broadcastUiFragment2.getBonusViewModel();
                String url = statusBadgeState.preview.url;
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(bonusViewModel), null, null, new WebPagePreviewLambda2(bonusViewModel, url, null, 0), 3);
                break;
            case 15:
                ((Function1) obj2).invoke(((BrowsingWebSites.WebSiteInfo) obj).getDomain());
                break;
            case 16:
                SlotComposer composer = ((ComposerHolder) obj2).composer;
                ValueAccessor valueAccessor = composer.slotTable;
                GroupReader groupReader = valueAccessor.openReader();
                SlotPosition slotPosition = null;
                int group = 0;
                try {
                    int nextGroup;
                    groupLoop:
                    for (; group < valueAccessor.size; group = nextGroup) {
                        nodeCheck:
                        {
                            if (groupReader.isNode(group)) {
                                Object node = groupReader.get(group);
                                if (node != obj) {
                                    LiveReaction nodeReaction;
                                    if (node instanceof LiveReaction) {
                                        nodeReaction = (LiveReaction) node;
                                    } else {
                                        nodeReaction = null;
                                    }
                                    if ((nodeReaction != null ? nodeReaction.owner : null) != obj) {
                                        break nodeCheck;
                                    }
                                }
                                slotPosition = new SlotPosition(group, null);
                                break;
                            }
                        }
                        int[] groups = groupReader.groups;
                        int nodeSize = SortedListUtils.getNodeSize(group, groups);
                        nextGroup = group + 1;
                        // Group records are 5 ints wide. The slot count runs to the next group's
                        // recorded value, or to slotsEnd for the last group, minus getNodeSize for
                        // this group.
                        int slotsSize = (nextGroup < groupReader.groupsSize ? groups[nextGroup * 5 + 4] : groupReader.slotsEnd) - nodeSize;
                        int slot = 0;
                        while (slot < slotsSize) {
                            Object slotAt = groupReader.slotAt(group, slot);
                            if (slotAt != obj) {
                                LiveReaction slotReaction;
                                if (slotAt instanceof LiveReaction) {
                                    slotReaction = (LiveReaction) slotAt;
                                } else {
                                    slotReaction = null;
                                }
                                if ((slotReaction != null ? slotReaction.owner : null) != obj) {
                                    slot++;
                                    continue;
                                }
                            }
                            slotPosition = new SlotPosition(group, slot);
                            break groupLoop;
                        }
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    groupReader.close();
                }
                List listCollectSlots;
                if (slotPosition != null) {
                    int outerIndex = slotPosition.outerIndex;
                    Integer innerIndex = slotPosition.innerIndex;
                    GroupReader groupReader2 = valueAccessor.openReader();
                    ArrayList collectedSlots;
                    try {
                        collectedSlots = NoOpAction.collectSlots(groupReader2, outerIndex, innerIndex);
                    } finally {
                        groupReader2.close();
                    }
                    listCollectSlots = CollectionUtils.concatLists(composer.getRootList(), collectedSlots);
                } else {
                    // With no match the result is empty; the root list is not included.
                    listCollectSlots = EmptyItems.INSTANCE;
                }
                return new ItemsResult(listCollectSlots);
            case 17:
                Refreshable2 refreshable2 = (Refreshable2) obj2;
                Function0 function0 = (Function0) obj;
                int i4 = CrossSearchActivity.DEFAULT_VALUE;
                ((RefreshControl) refreshable2).refresh(8, true, true);
                function0.invoke();
                break;
            case 18:
                return new LongValue(BigIntValue.toLong(((TimeConverter) obj2).convert((LayerTransform) ((Function0) obj).invoke())));
            case 19:
                LabelHolder labelHolder = (LabelHolder) obj2;
                ClosableResource closableResource = (ClosableResource) obj;
                labelHolder.callback.invoke(closableResource);
                break;
            case 20:
                ActionHolder actionHolder = (ActionHolder) obj2;
                Function0 function02 = (Function0) obj;
                actionHolder.action.invoke();
                function02.invoke();
                break;
            case 21:
                ProductRepository productRepository = (ProductRepository) obj2;
                MutableState mutableState3 = (MutableState) obj;
                ProductRepository.clearCache(productRepository);
                mutableState3.setValue(Boolean.FALSE);
                break;
            case 22:
                Function0 function03 = (Function0) obj2;
                ChunkedLongTarget chunkedLongTarget = (ChunkedLongTarget) obj;
                // Decrements the size while it is positive. The callback runs only when the size
                // is already zero.
                if (chunkedLongTarget.size() > 0) {
                    chunkedLongTarget.setSize(chunkedLongTarget.size() - 1);
                    break;
                } else {
                    function03.invoke();
                    break;
                }
            case 23:
                Refreshable2 refreshable22 = (Refreshable2) obj2;
                ScopeHolder2 scopeHolder2 = (ScopeHolder2) obj;
                Refreshable2.refreshAll(refreshable22);
                // Dispose is called only when the holder is non-null, after the refresh.
                if (scopeHolder2 != null) {
                    ((Disposable2) scopeHolder2).dispose();
                    break;
                }
                break;
            case 24:
                ProductRepository productRepository2 = (ProductRepository) obj2;
                ChunkedLongTarget chunkedLongTarget2 = (ChunkedLongTarget) obj;
                int iFirstVisibleIndex = productRepository2.firstVisibleIndex();
                // Advances to the next index once the first item is scrolled past half the size.
                // For example, with size 100, offset 60 gives index + 1, while offset 50 keeps the
                // index.
                if (productRepository2.firstVisibleOffset() > chunkedLongTarget2.size() / 2.0f) {
                    iFirstVisibleIndex++;
                }
                return Integer.valueOf(iFirstVisibleIndex);
            case 25:
                Enum[] enumArr = ((EnumProvider) obj2).values;
                // The descriptor is sized to the enum count, and constants are added by name in
                // array order.
                GeneratedDescriptor enumDescriptor = new EnumDescriptorImpl((String) obj, enumArr.length);
                for (Enum enumValue : enumArr) {
                    enumDescriptor.addElement(enumValue.name(), false);
                }
                return enumDescriptor;
            case 26:
                return EventGenreListView.calculateButtonWidth((EventGenreListView) obj2, (Context) obj);
            case 27:
                View.OnClickListener onClickListener = (View.OnClickListener) obj2;
                EventRankingSimpleCellView eventRankingSimpleCellView = (EventRankingSimpleCellView) obj;
                int i10 = EventRankingSimpleCellView.DEFAULT_VALUE;
                onClickListener.onClick(eventRankingSimpleCellView);
                break;
            case 28:
                EventRecruitActivity eventRecruitActivity = (EventRecruitActivity) obj2;
                State applyStatus = (State) obj;
                EventRecruitActivity.Companion quasaliaHelper = EventRecruitActivity.Companion;
                // The confirmation flow runs only for APPLY_YET. applyFlow is reset to false in
                // every case.
                if (((EventRecruitStatus) applyStatus.getValue()).getEventApplyType() == EventRecruitStatus.LiveEventRecruitApplyType.APPLY_YET) {
                    AnalyticsLogger.log(new ClickEventRecruitApplyConfirmLog(eventRecruitActivity.getEventId()));
                    DelayedLifecycleObserver observer = new DelayedLifecycleObserver(eventRecruitActivity, 14);
                    EventRecruitCallback visibleCallback = new EventRecruitCallback(eventRecruitActivity, 0);
                    LiveDataUtilsKt.observe(eventRecruitActivity, observer.visibleData, visibleCallback);
                    EventRecruitCallback statusCallback = new EventRecruitCallback(eventRecruitActivity, 1);
                    LiveDataUtilsKt.observe(eventRecruitActivity, observer.statusData, statusCallback);
                    observer.init(eventRecruitActivity, new EventRecruitInitializer(eventRecruitActivity, observer, 0));
                }
                ValueStateFlow applyFlow = eventRecruitActivity.getViewModel().applyFlow;
                Object expected;
                // Retries until FALSE replaces the value just read. The cast throws unless the
                // current value is a Boolean.
                do {
                    Object current;
                    expected = current = applyFlow.getValue();
                    ((Boolean) current).getClass();
                } while (!applyFlow.compareAndSet(expected, Boolean.FALSE));
                break;
            default:
                ((ValueHolder4) obj2).value = BitmapUtils2.decode((DecodeRequest) obj, DecodeOptions.INSTANCE);
                break;
        }
        return unit;
    }
}
