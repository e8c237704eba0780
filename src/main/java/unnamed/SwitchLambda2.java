/*
 * Bundles many unrelated two-argument callbacks into one Function2 class. Each instance captures
 * two objects and a case index at construction, and invoke switches on that index, casting the
 * captured objects and both call arguments to the types that branch expects. Most branches are
 * Compose content callbacks that take a Composer and an Integer of changed flags and call a
 * composable function. Others compute lazy-grid column sizes, build a subcompose measure scope,
 * read a Parcel, draw into an EGL context, rebuild a tab strip for a ViewPager, advance a scroll
 * offset or route a result to one of two callbacks. The fields are final, so an instance always
 * runs the same branch, and arguments of the wrong type for that branch fail with a
 * ClassCastException.
 */
package unnamed;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.opengl.EGLContext;
import android.os.Parcel;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.media.broadcast.LiveVideoProducer;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.ListItem;
import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.eventbonus.LoginEventBonus;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import tv.quasalia.service.data.livearchive.comment.LiveArchiveComment;
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;
import tv.quasalia.service.data.livebattle.LiveBattleMegaphone;
import tv.quasalia.service.data.livebattle.LiveBattleRequestStatusType;
import tv.quasalia.service.data.mission.Mission;
import tv.quasalia.service.data.mission.MissionDetail;
import tv.quasalia.service.data.mission.MissionProgress;
import tv.quasalia.service.data.notice.NoticeInfo;
import tv.quasalia.util.ActivityUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;

/**
 * Indexes 0 to 28 each have their own branch in invoke; any other index falls to the default
 * branch, which renders rankBonusView.
 */
public final class SwitchLambda2 implements Function2 {
    public final int caseIndex;
    /**
     * Captured value whose real type depends on caseIndex; nothing checks it until invoke casts
     * it.
     */
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, second, caseIndex, unlike the field order.
     */
    public SwitchLambda2(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Branches that exist only for their side effects return Unit, because Function2 must
        // return an Object.
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        int caseIndex = this.caseIndex;
        // The composer hands back this marker from rememberedValue for a slot that has never been
        // written, so comparing against it detects first composition.
        Object emptyMarker = SlotDefaults.EMPTY;
        switch (caseIndex) {
            case 0:
                PositiveSize positiveSize = (PositiveSize) first;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) second;
                Density density = (Density) arg1;
                ConstraintUtils constraints = (ConstraintUtils) arg2;
                // Case 0 turns a minimum column size and a horizontal arrangement into concrete
                // column widths and offsets for a vertical grid.
                int max = ConstraintUtils.getMaxWidth(constraints.value);
                // Unbounded width arrives as Integer.MAX_VALUE, and no column count can be derived
                // from it, so this throws instead.
                if (ConstraintUtils.getMaxWidth(constraints.value) == Integer.MAX_VALUE) {
                    ErrorHelper.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.");
                }
                int spacing = density.roundToPx(arrangement.getSpacing());
                int minSize = density.roundToPx(positiveSize.size);
                ArrayList arrayList;
                // The spacing is added to both sides because n columns have only n-1 gaps. For
                // example, max 1000, spacing 16 and minSize 200 give 216 < 1016 and fitCount 1016
                // / 216 = 4, so there are four columns of 200 px each.
                if (minSize + spacing < max + spacing) {
                    int fitCount = (max + spacing) / (minSize + spacing);
                    arrayList = new ArrayList(fitCount);
                    for (int column = 0; column < fitCount; column++) {
                        arrayList.add(Integer.valueOf(minSize));
                    }
                } else {
                    // When minSize is not smaller than max, for example minSize 1200 with max
                    // 1000, one column fills the whole width.
                    arrayList = new ArrayList(1);
                    arrayList.add(Integer.valueOf(max));
                }
                int[] sizes = StringList.toIntArray((List) arrayList);
                int[] iArr = new int[sizes.length];
                // arrange writes each column's start offset into iArr using the arrangement's
                // spacing, always laid out left to right. The sizes and offsets are then returned
                // together.
                arrangement.arrange(density, max, sizes, androidx.compose.ui.unit.LayoutDirection.Ltr, iArr);
                return new PendingPostQueue(sizes, iArr, 9);
            case 1:
                MemoCache memoCache = (MemoCache) first;
                SlotEntry slotEntry = (SlotEntry) second;
                Composer composer = (Composer) arg1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the low two bits of the flags equal 2, the caller reports the parameters as
                // unchanged, so the body may be skipped. Bit 0 is passed as the force flag.
                if (composerImpl.shouldExecute((((Integer) arg2).intValue() & 3) != 2, ((Integer) arg2).intValue() & 1)) {
                    LazyLayoutItemProvider itemSource = (LazyLayoutItemProvider) memoCache.itemProvider.invoke();
                    int itemIndex = slotEntry.index;
                    Object key = slotEntry.key;
                    // The stored index can be stale after the list changes. If it is out of range,
                    // or the key at that index no longer matches, the item is found again by its
                    // key.
                    if (itemIndex >= itemSource.getItemCount() || !itemSource.getKey(itemIndex).equals(key)) {
                        int foundIndex = itemSource.getIndex(key);
                        // getIndex returns -1 for a key that is gone. The stored index is then
                        // left as it was, but the local index becomes -1, so nothing is rendered
                        // for this slot.
                        if (foundIndex != -1) {
                            slotEntry.index = foundIndex;
                        }
                        itemIndex = foundIndex;
                    }
                    if (itemIndex != -1) {
                        // The rendered and empty branches open replace groups with different keys,
                        // so the composer treats switching between them as replacing content.
                        // endReplaceGroup closes whichever was opened.
                        composerImpl.startReplaceGroup(-1664741271);
                        TextBindingAdapter.itemContent(itemSource, memoCache.state, itemIndex, slotEntry.key, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(-1668376610);
                    }
                    composerImpl.endReplaceGroup();
                    // The observer is rebuilt when the slot entry changes or on first composition.
                    // The disposable effect is keyed by the item key, so it restarts whenever that
                    // key changes.
                    boolean keyChanged = composerImpl.changed(slotEntry);
                    Object effect = composerImpl.rememberedValue();
                    if (keyChanged || effect == emptyMarker) {
                        effect = new NonNullObserver(slotEntry, 21);
                        composerImpl.updateRememberedValue(effect);
                    }
                    Effects.disposableEffect(key, (Function1) effect, composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 2:
                MemoCache memoCache2 = (MemoCache) first;
                CollectionUtils collectionUtils = (CollectionUtils) second;
                // The measure scope wraps the cache and the subcompose scope, and the constraints
                // are passed as their packed value.
                return collectionUtils.measure(new ItemMeasureScope(memoCache2, (SubcomposeScope) arg1), ((ConstraintUtils) arg2).value);
            case 3:
                ComposableLambda composableLambda = (ComposableLambda) first;
                LazyMessageState lazyMessageState = (LazyMessageState) second;
                Composer composer2 = (Composer) arg1;
                ComposerImpl lambdaComposer = (ComposerImpl) composer2;
                // Same skip rule as case 1; when the body runs, the captured lambda gets the state
                // and changed flags of 0.
                if (lambdaComposer.shouldExecute((((Integer) arg2).intValue() & 3) != 2, ((Integer) arg2).intValue() & 1)) {
                    composableLambda.invoke(lazyMessageState, lambdaComposer, Integer.valueOf(0));
                } else {
                    lambdaComposer.skipToGroupEnd();
                }
                return unit;
            case 4:
                // Returns whatever readData produces, not Unit.
                return ListItem.readData((ListItem) first, (Parcel) second, (Class) arg1, (String) arg2);
            case 5:
                LiveArchiveComment liveArchiveComment = (LiveArchiveComment) first;
                String str = (String) second;
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).intValue();
                ArchiveCommentComposables.commentItem(liveArchiveComment, str, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 6:
                CommentRepository commentRepository = (CommentRepository) first;
                Function1 function1 = (Function1) second;
                Composer composer4 = (Composer) arg1;
                ((Integer) arg2).intValue();
                ObjectCleanupUtil.commentSection(commentRepository, function1, composer4, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 7:
                LiveArchiveVisibility liveArchiveVisibility = (LiveArchiveVisibility) first;
                Modifier modifier = (Modifier) second;
                Composer composer5 = (Composer) arg1;
                ((Integer) arg2).intValue();
                ComposeUtils3.visibilityLabel(liveArchiveVisibility, modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 8:
                BattleSheetController sheetController = (BattleSheetController) first;
                MutableState requestState = (MutableState) second;
                Composer composer6 = (Composer) arg1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer6;
                if (composerImpl3.shouldExecute((((Integer) arg2).intValue() & 3) != 2, ((Integer) arg2).intValue() & 1)) {
                    // Case 8 emits a layout node by hand. It gets a top-arranged, start-aligned
                    // column measure policy, then the composite key hash, the current composition
                    // locals and the materialized modifier it will store on the node.
                    MeasurePolicy measurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl3, 0);
                    int keyHash = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    Provider localMap = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeHelpers.materializeModifier(composerImpl3, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeNodeKeys.nodeConstructor;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused. The set calls that follow need that node, so they
                    // must come after this step.
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(composeNodeFactory);
                    } else {
                        composerImpl3.useNode();
                    }
                    ImageResourceLoader.set(composerImpl3, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
                    ImageResourceLoader.set(composerImpl3, ComposeNodeKeys.setLocalMap, localMap);
                    ImageResourceLoader.setKeyHash(composerImpl3, keyHash, ComposeNodeKeys.setCompositeKeyHash);
                    ImageResourceLoader.init(composerImpl3, ComposeNodeKeys.initNode);
                    ImageResourceLoader.set(composerImpl3, ComposeNodeKeys.setModifier, materialized);
                    // The title depends on the request state. Any state that is not ValueSourceA
                    // keeps the default string. A request with status REQUEST_RECEIVED gets one
                    // string, and any other request status gets a third.
                    RequestState value = (RequestState) requestState.getValue();
                    boolean isRequest = value instanceof ValueSourceA;
                    int titleRes = 2131952215;
                    if (isRequest && ((ValueSourceA) value).status == LiveBattleRequestStatusType.REQUEST_RECEIVED) {
                        titleRes = 2131952755;
                    } else if (isRequest) {
                        titleRes = 2131952758;
                    }
                    String title = StringResourceLoader.getString(titleRes, composerImpl3);
                    // Each changed/rememberedValue pair reads the next slot in order, so the help
                    // action and close action must keep this sequence. Each is rebuilt only when
                    // sheetController changes or on first composition.
                    boolean helpChanged = composerImpl3.changed(sheetController);
                    Object helpAction = composerImpl3.rememberedValue();
                    if (helpChanged || helpAction == emptyMarker) {
                        helpAction = new SwitchLambda2Ref(0, sheetController, BattleSheetController.class, "openHelp", "openHelp()V", 0, 24);
                        composerImpl3.updateRememberedValue(helpAction);
                    }
                    Function0 function0 = (Function0) ((FunctionRef) helpAction);
                    boolean closeChanged = composerImpl3.changed(sheetController);
                    Object closeAction = composerImpl3.rememberedValue();
                    if (closeChanged || closeAction == emptyMarker) {
                        closeAction = new SwitchLambda2Ref(0, sheetController, BattleSheetController.class, "closeSheet", "closeSheet()V", 0, 25);
                        composerImpl3.updateRememberedValue(closeAction);
                    }
                    // The header gets the resolved title, no modifier, and the remembered openHelp
                    // and closeSheet references. A divider with thickness 1 follows it in the
                    // column.
                    TextBindingAdapter.sheetHeader(title, null, function0, (Function0) ((FunctionRef) closeAction), composerImpl3, 0);
                    ComposeTextHelper.divider(null, 1.0f, Constants2.colorResource(2131100895, composerImpl3), composerImpl3, 48, 1);
                    // Closes the node opened by startReusableNode above; every path that ran the
                    // body reaches this call.
                    composerImpl3.endNode();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 9:
                LiveBattleMegaphone liveBattleMegaphone2 = (LiveBattleMegaphone) first;
                Modifier modifier2 = (Modifier) second;
                Composer composer7 = (Composer) arg1;
                ((Integer) arg2).intValue();
                MegaphoneComponents.megaphoneBanner(liveBattleMegaphone2, modifier2, composer7, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 10:
                ReplyStatusSection replyStatusSection = (ReplyStatusSection) first;
                Function1 function12 = (Function1) second;
                Composer composer8 = (Composer) arg1;
                ((Integer) arg2).intValue();
                SharedComposeUtils.replyStatus(replyStatusSection, function12, composer8, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 11:
                List list = (List) first;
                Modifier modifier3 = (Modifier) second;
                Composer composer9 = (Composer) arg1;
                ((Integer) arg2).intValue();
                CrossAxisAlignment.itemList(RecomposeScopeImplKt.updateChangedFlags(49), composer9, modifier3, list);
                return unit;
            case 12:
                ArrayList arrayList3 = (ArrayList) first;
                ShelfFragment shelfFragment = (ShelfFragment) second;
                FocusUtilsBinding focusUtilsBinding = (FocusUtilsBinding) arg1;
                TabPagerAdapter pagerAdapter = (TabPagerAdapter) arg2;
                ShelfFragmentCompanion companion = ShelfFragment.COMPANION;
                // Case 12 replaces the adapter's items with the captured list, then rebuilds the
                // tab strip so there is one tab per item.
                pagerAdapter.items = arrayList3;
                pagerAdapter.notifyChanged();
                pagerAdapter.notifyChanged();
                TabLayout tabLayout = focusUtilsBinding.tabLayout;
                ViewPager viewPager = focusUtilsBinding.viewPager;
                viewPager.w(true, new TabItemNoop(7));
                tabLayout.K.clear();
                List list2 = viewPager.R;
                if (list2 != null) {
                    list2.clear();
                }
                tabLayout.j();
                // The item count is read after the items are replaced, so the loop makes exactly
                // one tab per new item.
                int size = pagerAdapter.items.size();
                for (int tabIndex = 0; tabIndex < size; tabIndex++) {
                    tabLayout.b(tabLayout.h(), tabLayout.b.isEmpty());
                    TabItem2 tab = tabLayout.g(tabIndex);
                    if (tab != null) {
                        // Each tab gets a custom view inflated from a layout resource, using the
                        // tab's view as parent only for layout parameters, since it is not
                        // attached.
                        tab.customView = LayoutInflater.from(tab.view.getContext()).inflate(2131559035, tab.view, false);
                        TabView tabView = tab.view;
                        if (tabView != null) {
                            tabView.update();
                            TabItem2 tabItem2 = tabView.tab;
                            boolean selected = false;
                            if (tabItem2 != null) {
                                TabLayout tabLayout2 = tabItem2.parent;
                                if (tabLayout2 != null) {
                                    int selectedTabPosition = tabLayout2.getSelectedTabPosition();
                                    // A tab counts as selected only when its position equals the
                                    // TabLayout's selected position; -1 means no tab is selected.
                                    selected = selectedTabPosition != -1 && selectedTabPosition == tabItem2.position;
                                } else {
                                    // A tab whose parent TabLayout is null is rejected here, which
                                    // stops the whole rebuild.
                                    ConfigurableDispatcher.throwIllegalArgument("Tab not attached to a TabLayout");
                                    return null;
                                }
                            }
                            tabView.setSelected(selected);
                        }
                    }
                    // Every tab gets its unselected style first; the selected one is handled after
                    // the loop by the posted runnable.
                    shelfFragment.updateTabStyle(tabLayout, tabIndex, false);
                }
                // These listeners connect the pager and the tab strip, so paging and tapping a tab
                // each update the other through the fragment.
                viewPager.b(new TabLayoutPageListener(tabLayout, shelfFragment));
                tabLayout.a(new TabLayoutPageListener2(tabLayout, shelfFragment, viewPager));
                int currentPosition = shelfFragment.currentPosition;
                int targetPosition = shelfFragment.pendingPosition;
                // A negative pendingPosition means no tab was requested, so the current position
                // is kept.
                if (targetPosition < 0) {
                    targetPosition = currentPosition;
                }
                // Example: current 2, pending 0. Tab 2's custom view is deselected and restyled,
                // currentPosition becomes 0, and pendingPosition goes back to -1.
                if (targetPosition != currentPosition) {
                    TabItem2 previousTab = tabLayout.g(currentPosition);
                    if (!(previousTab == null || previousTab.customView == null)) {
                        previousTab.customView.setSelected(false);
                    }
                    shelfFragment.updateTabStyle(tabLayout, currentPosition, false);
                }
                shelfFragment.currentPosition = targetPosition;
                shelfFragment.pendingPosition = -1;
                // The selection update is posted to the UI thread only while the fragment is alive
                // and its activity is active. Otherwise the new position is stored but not
                // applied.
                if (ActivityUtilsKt.isAlive(shelfFragment)) {
                    FragmentActivity activity = shelfFragment.getActivity();
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        Activity activity2 = shelfFragment.getActivity();
                        activity2.runOnUiThread(new ShelfRunnable(shelfFragment, tabLayout, targetPosition, viewPager, 0));
                    }
                }
                return unit;
            case 13:
                Futures.liveItemCard((LiveItemUiState) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 14:
                Futures.liveKindBadge((LiveKind) first, (BadgeStyle) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 15:
                Futures.labelValueRow((String) first, (String) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 16:
                BitmapUtils2.superComment((LiveSuperCommentUiState) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 17:
                CommentPreviewKt.commentName((LiveCommentNameUiState) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 18:
                // Returns the drawing call's result directly.
                return LiveVideoProducer.drawToEglContext((TextureFramebuffer) first, (LiveVideoProducer) second, (EGLContext) arg1, (EglRenderer) arg2);
            case 19:
                ImageResourceLoader.loginEventBonusItem((LoginEventBonus) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 20:
                FocusUtils.missionItem((Mission) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 21:
                FocusUtils.missionDetail((MissionDetail) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 22:
                FocusUtils.missionProgress((MissionProgress) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 23:
                Integers.rankEventBonus((EventBonus) first, (RankEventBonus) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 24:
                HomeFragment homeFragment = (HomeFragment) first;
                AnchorState anchorState = (AnchorState) second;
                Composer composer10 = (Composer) arg1;
                ((Integer) arg2).intValue();
                homeFragment.addPromoSection(anchorState, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 25:
                NoticeComposables.extraInfo((NoticeInfo.Notice.ExtraInfo) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 26:
                ResumableTaskState resumableTaskState = (ResumableTaskState) first;
                SpringHolder springHolder = (SpringHolder) second;
                // Case 26 treats arg1 as a target position and scrolls by the difference from the
                // recorded offset. The second Float is unboxed but not used.
                float delta = ((Float) arg1).floatValue() - resumableTaskState.offset;
                ((Float) arg2).floatValue();
                // scrollBy returns the distance actually consumed, and only that is added. For
                // example, offset 10 and target 25 give delta 15; if 12 is consumed, the offset
                // becomes 22 and the next call asks for the rest.
                float consumed = springHolder.controller.scrollBy(delta);
                resumableTaskState.offset += consumed;
                return unit;
            case 27:
                ComposeTextHelper.sectionRow((SectionUiState) first, (Modifier) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 28:
                ProfileEditCallbacks profileEditCallbacks = (ProfileEditCallbacks) first;
                NegativeCallback negativeCallback = (NegativeCallback) second;
                Activity activity3 = (Activity) arg1;
                ResultOutcome outcome = (ResultOutcome) arg2;
                // A positive outcome runs the profile edit callback and a negative one runs the
                // negative callback. Any other outcome type goes to noWhenBranchMatched.
                if (outcome instanceof PositiveOutcome) {
                    profileEditCallbacks.invoke();
                } else if (outcome instanceof NegativeOutcome) {
                    negativeCallback.invoke();
                } else {
                    ConfigurableDispatcher.noWhenBranchMatched();
                    return null;
                }
                return unit;
            default:
                // Reached for any index outside 0 to 28, so a wrong index renders a rank bonus
                // view instead of failing at the switch.
                RankBonusViewKt.rankBonusView((String) first, (RankEventBonus) second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Builds the same instance as the three-argument constructor, with the case index taken from
     * the last argument; the third argument is not stored.
     */
    public SwitchLambda2(Object first, Object second, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }
}
