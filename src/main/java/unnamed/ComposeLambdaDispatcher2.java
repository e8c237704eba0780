/*
 * Calls one of 24 branches, picked by the integer index fixed at construction, and uses the three
 * captured objects as that branch's inputs. Most branches take a Compose Composer and an Integer
 * change mask, then call one composable with the captured values. Case 8 takes an activity and a
 * pick option, case 16 a pair of floats for a scroll step, and case 20 a measure scope and
 * constraints for a tab row. Branches that build content themselves test the mask with
 * shouldExecute, cache callbacks through rememberedValue and updateRememberedValue, and otherwise
 * skip to the group end. Each branch casts its arguments without checking, so callers must pass
 * the types that branch expects.
 */
package unnamed;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.internal.ComposableLambda;
import tv.quasalia.dialog.BonusDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.android.mypage.MyPageProfileFragment;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.service.data.AwardedEvent;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.service.data.Settings;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.streamerrank.StreamerRank;
import tv.quasalia.util.ImageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.flow.Flow;
import kotlin.reflect.KFunction;

// Runs one of several captured lambda bodies, chosen by index.
public final class ComposeLambdaDispatcher2 implements Function2 {

    /**
     * Selects the branch run by invoke. Values 0 to 22 have their own cases, and any other value
     * runs the default case.
     */
    public final int index;
    /**
     * The three captured objects. Their types depend on index and are cast inside each branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes index at 6, the branch that lays out a dialog box from an AnchorState, an action
     * callback and a close callback.
     */
    public ComposeLambdaDispatcher2(AnchorState first, Function0 second, Function0 third) {
        this.index = 6;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * General form: index first, then the three captured objects in order.
     */
    public ComposeLambdaDispatcher2(int index, Object first, Object second, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the general form but with index last. The int between first and second is not
     * stored.
     */
    public ComposeLambdaDispatcher2(Object first, int unused, Object second, Object third, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int index = this.index;
        // Marker compared with rememberedValue() to tell that nothing has been remembered yet in
        // the current slot.
        Object empty = ComposeDefaults.DEFAULT_POOL;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The Integer argument is only null-checked through getClass(). The composable
                // gets flags from ColorResolver.changedFlags(1) instead of the incoming mask, and
                // the later pass-through cases follow the same pattern.
                ProfileComposables.ProfileHeaderSection((ProfileState) first, (zi9) second, (HorizontalAlignment) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ProfileComposables.ProfileViewerSection((LiveViewerInfo.Viewer) first, (Modifier) second, (Function1) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) firstArg;
                int changed = ((Integer) secondArg).intValue();
                // shouldExecute gets true unless the low two bits equal 2, and gets bit 0 as its
                // second argument. For example, changed 2 gives false and 0, which lets the
                // composer skip this content, while changed 3 gives true and 1.
                int changed1 = (changed & 3) != 2 ? 1 : 0;
                int i = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed1 != 0, i)) {
                    LiveStartController cardKeyState = (LiveStartController) third;
                    ArrayList firstList = (ArrayList) first;
                    ArrayList secondList = (ArrayList) second;
                    // The dismiss reference is rebuilt only when the controller instance changed
                    // or the slot is empty. Otherwise the reference kept from the previous
                    // composition is reused.
                    boolean changedInstance2 = composerImpl.changedInstance(cardKeyState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changedInstance2 || rememberedValue == empty) {
                        FunctionReferenceAdapter dismissReference = new FunctionReferenceAdapter(0, cardKeyState, LiveStartController.class, "dismiss", "dismiss()V", 0, 7);
                        composerImpl.updateRememberedValue(dismissReference);
                        rememberedValue = dismissReference;
                    }
                    Function0 onDismiss = (Function0) ((KFunction) rememberedValue);
                    // Remembered values are positional, so this second slot must always be read
                    // after the dismiss slot. Reading the two slots in another order would hand
                    // back the wrong cached reference.
                    boolean changedInstance1 = composerImpl.changedInstance(cardKeyState);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changedInstance1 || rememberedValue2 == empty) {
                        FunctionReferenceAdapter startReference = new FunctionReferenceAdapter(0, cardKeyState, LiveStartController.class, "onClickLiveStartButton", "onClickLiveStartButton()V", 0, 8);
                        composerImpl.updateRememberedValue(startReference);
                        rememberedValue2 = startReference;
                    }
                    // Both lists go to renderCards together with the two bound callbacks, dismiss
                    // and the live start button handler.
                    ImageResourceLoader.renderCards(firstList, secondList, onDismiss, (Function0) ((KFunction) rememberedValue2), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ColorResolver.EventBonusRow((EventBonus) first, (RankEventBonus) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                FollowListScreenKt.FollowListScreen((Factory) first, (Function1) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) firstArg;
                int changed = ((Integer) secondArg).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, i)) {
                    MyPageProfileFragment fragment = (MyPageProfileFragment) second;
                    ComposeView composeView = (ComposeView) third;
                    // collectAsState reads the holder's current value, so this content is composed
                    // again when the holder emits a new UI state.
                    UserPageStreamerRankUiState uiState = (UserPageStreamerRankUiState) SnapshotStateKt.collectAsState((BoolStateHolder) first, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue();
                    // The non-short-circuit | runs both changedInstance checks every time, so each
                    // slot is read in the same order on every composition.
                    boolean changedInstance = composerImpl.changedInstance(fragment) | composerImpl.changedInstance(composeView);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changedInstance || rememberedValue == empty) {
                        // The click action is built from the fragment and the ComposeView with
                        // selector 5, and is kept until either instance changes.
                        ActionRunner2 actionRunner = new ActionRunner2(fragment, composeView, 5);
                        composerImpl.updateRememberedValue(actionRunner);
                        rememberedValue = actionRunner;
                    }
                    // RankContent gets the collected state and the remembered action as its click
                    // callback.
                    RankUiKt.RankContent(uiState, (Function0) rememberedValue, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) firstArg;
                int changed = ((Integer) secondArg).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, i)) {
                    AnchorState anchorState = (AnchorState) first;
                    Function0 onAction = (Function0) second;
                    Function0 onClose = (Function0) third;
                    Modifier defaultShape = Modifier.Companion;
                    // The outer modifier applies a width of 290 to the bare Modifier, the
                    // BACKGROUND colour and spacedBy(22) through ObjectCleanupHelper.column.
                    Modifier boxModifier = ObjectCleanupHelper.column(UiBuilders.width(defaultShape, 290.0f), ColorValue.BACKGROUND, LayoutFactory.spacedBy(22.0f));
                    // Box measure policy for BOX_ALIGNMENT, with false as the
                    // propagate-min-constraints flag.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(ObjectPool.BOX_ALIGNMENT, false);
                    // The key hash, composition locals and resolved modifier are gathered before
                    // the node is opened, so they can be applied to it right after.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = FetchHandler.resolveModifier(composerImpl, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeNodeKeys.CONSTRUCTOR;
                    // Opens a reusable layout node. A new node is created from the constructor
                    // only while inserting, and the existing node is reused otherwise. The endNode
                    // call below must pair with this.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, locals, key hash, init step and modifier are applied to
                    // the current node before any children are emitted.
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_LOCALS, localMap);
                    ImageResourceLoader.setHash(composerImpl, keyHash, ComposeNodeKeys.SET_KEY_HASH);
                    ImageResourceLoader.init(composerImpl, ComposeNodeKeys.INIT_NODE);
                    ImageResourceLoader.set(composerImpl, ComposeNodeKeys.SET_MODIFIER, resolvedModifier);
                    // The dialog content is the box's first child and gets a full-width modifier
                    // with the padding built here. It receives the same anchor state and action
                    // callback as case 7.
                    ProgressKt.DialogContent(anchorState, onAction, UiBuilders.withOptionalPadding(UiBuilders.withDefaultPadding(UiBuilders.fillWidth(defaultShape, 1.0f), 20.0f, 0.0f, 2), 0.0f, 40.0f, 0.0f, 20.0f, 5), composerImpl, 384);
                    zi9 closePadding = new zi9(17.0f, 17.0f, 17.0f, 17.0f);
                    Alignment2 closeAlignment = ObjectPool.BUTTON_ALIGNMENT;
                    // The close button is emitted after the content, so the box draws it on top.
                    // It uses 17 padding on every side and is aligned within the box at
                    // BUTTON_ALIGNMENT.
                    ImageResourceLoader.CloseIconButton(onClose, 16.0f, closePadding, BoxScopeInstance.INSTANCE.align(defaultShape, closeAlignment), 0L, composerImpl, 432, 16);
                    // Closes the node opened by startReusableNode.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Dialog content alone, with the captured modifier in place of the one case 6
                // builds.
                ProgressKt.DialogContent((AnchorState) first, (Function0) second, (Modifier) third, composer, ColorResolver.changedFlags(385));
                return unit;
            }
            case 8: {
                // In this branch the arguments are an Activity and a PickOption, not a Composer.
                ActivityResultLauncher launcher = (ActivityResultLauncher) first;
                // The second object is cast to ProfileEditActivity and used through its
                // ImageCropper type, while the third is the activity passed to cropWithSpinner.
                ImageCropper cropper = (ProfileEditActivity) second;
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) third;
                Activity activity = (Activity) firstArg;
                PickOption pickOption = (PickOption) secondArg;
                // getClass() serves as a null check, so a null activity or option throws
                // NullPointerException.
                activity.getClass();
                pickOption.getClass();
                // A gallery pick opens the gallery through the launcher, and a camera pick starts
                // a crop with new CropArgs. Any other option goes to throwUnsupportedOperation,
                // and null is returned only if that call returns.
                if (pickOption instanceof GalleryPick) {
                    ImageUtils.showGallery(activity, launcher);
                    return unit;
                } else if (pickOption instanceof CameraPick) {
                    cropper.cropWithSpinner(profileEditActivity, new CropArgs());
                    return unit;
                } else {
                    ConfigurableDispatcher.throwUnsupportedOperation();
                    return null;
                }
            }
            case 9: {
                Composer composer = (Composer) firstArg;
                int changed = ((Integer) secondArg).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, i)) {
                    RankEventBonusInfo rankEventBonusInfo = (RankEventBonusInfo) first;
                    String str = (String) second;
                    BonusDialog bonusDialog = (BonusDialog) third;
                    // Null and non-null info open replace groups with different keys, so the two
                    // shapes stay apart in the slot table. Both paths close through the single
                    // endReplaceGroup below.
                    if (rankEventBonusInfo == null) {
                        composerImpl.startReplaceGroup(-1368753100);
                    } else {
                        composerImpl.startReplaceGroup(-1368753099);
                        // The bound BonusDialog.dismiss reference is rebuilt only when the dialog
                        // instance changes or the slot is empty.
                        boolean changedInstance = composerImpl.changedInstance(bonusDialog);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changedInstance || rememberedValue == empty) {
                            FunctionReferenceAdapter dismissReference = new FunctionReferenceAdapter(0, bonusDialog, BonusDialog.class, "dismiss", "dismiss()V", 0, 29);
                            composerImpl.updateRememberedValue(dismissReference);
                            rememberedValue = dismissReference;
                        }
                        // The panel gets the captured string, the non-null info and the remembered
                        // dismiss callback.
                        RankBonusViewKt.BonusPanel(str, rankEventBonusInfo, (Function0) ((KFunction) rememberedValue), composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // Same panel as case 9, but with a callback supplied by the caller and no null
                // check on the info.
                RankBonusViewKt.BonusPanel((String) first, (RankEventBonusInfo) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 11: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                RankBonusViewKt.BonusItem((String) first, (RankEventBonus) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 12: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ObjectCleanupHelper.eventFlowItem((Flow) first, (Modifier) second, third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 13: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ObjectCleanupHelper.RemoteUserItem((RemoteUserItemUiState) first, (Modifier) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 14: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ObjectCleanupUtil.showTarget((LiveTargetUi) first, (Modifier) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 15: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                LoginBonusDayKt.DayPager((LoginBonusPages) first, (Function0) second, (Function0) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 16: {
                // Scroll step: firstArg is the new target position as a Float, and secondArg is
                // only null-checked.
                ActionOwner action = (ActionOwner) first;
                TimeSourceState db = (TimeSourceState) second;
                ScrollDelta scrollDelta = (ScrollDelta) third;
                float target = ((Float) firstArg).floatValue();
                ((Float) secondArg).getClass();
                // The gap from the stored action offset to the target is reversed if needed, then
                // turned into an offset for dispatchScroll.
                long offset = db.toOffset(db.reverseIfNeeded(target - action.offset));
                TimeSourceState state = scrollDelta.state;
                // Only the amount the scroll actually consumed, mapped back to the same direction,
                // is added to action.offset, so any unconsumed part stays for the next call. For
                // example, with no reversal, an offset of 10, a target of 30 and 15 consumed give
                // a new offset of 25.
                float consumed = db.reverseIfNeeded(db.toFloat(state.dispatchScroll(state.value, offset, 1)));
                action.offset += consumed;
                return unit;
            }
            case 17: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ComposeUtils3.SettingsList((Settings) first, (PlayerStateHolder) second, (Modifier) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 18: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                ScheduleComposables.RenderDetails((ApplyState) first, (Modifier) second, (Function0) third, composer, ColorResolver.changedFlags(49));
                return unit;
            }
            case 19: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                StreamerRankComposables.StreamerRankRow((StreamerRank) first, (Modifier) second, (ComposableLambda) third, composer, ColorResolver.changedFlags(385));
                return unit;
            }
            case 20: {
                ComposableLambda leadingContent = (ComposableLambda) first;
                ComposableLambda headerContent = (ComposableLambda) second;
                ComposableLambda trailingContent = (ComposableLambda) third;
                bxb measure = (bxb) firstArg;
                ConstraintUtils constraints = (ConstraintUtils) secondArg;
                // The row width is the maximum width of the incoming constraints.
                int maxWidth = ConstraintUtils.maxWidth(constraints.value);
                // The list obtained for leadingContent under SlotIds.Tabs holds one measurable per
                // tab.
                List list = measure.e0(leadingContent, SlotIds.Tabs);
                int size = list.size();
                // Each tab gets an equal share by integer division. For example, 1000 split over 3
                // tabs gives 333 each, and with no tabs the width is not assigned here.
                IntHolder tabWidth = new IntHolder();
                if (size > 0) {
                    tabWidth.value = maxWidth / size;
                }
                // The row height is the largest getCountOf result at the tab width across all
                // tabs, starting from 0.
                Integer maxHeight = 0;
                int size2 = list.size();
                for (int i5 = 0; i5 < size2; i5++) {
                    PlaybackSource measurable = (PlaybackSource) list.get(i5);
                    maxHeight = Integer.valueOf(Math.max(measurable.getCountOf(tabWidth.value), maxHeight.intValue()));
                }
                int intValue = maxHeight.intValue();
                ArrayList arrayList = new ArrayList(list.size());
                int size3 = list.size();
                // Each tab is measured with its min and max width both set to the tab width, and
                // its min and max height both set to the row height.
                for (int i6 = 0; i6 < size3; i6++) {
                    PlaybackSource measurable = (PlaybackSource) list.get(i6);
                    int width = tabWidth.value;
                    arrayList.add(measurable.getItemAt(ConstraintUtils.exactly(width, width, intValue, intValue)));
                }
                ArrayList placements = new ArrayList(size);
                int i12 = 0;
                while (i12 < size) {
                    PlaybackSource measurable = (PlaybackSource) list.get(i12);
                    int width = tabWidth.value;
                    // The indicator width is getTrailingCount at the row height, capped at the tab
                    // width, passed through measure.l0, minus twice TabSpacing.PADDING. The check
                    // below raises it to at least 24.
                    float indicatorWidth = measure.l0(Math.min(measurable.getTrailingCount(intValue), width)) - TabSpacing.PADDING * 2.0f;
                    DpValue dpValue = new DpValue(indicatorWidth);
                    DpValue dpValue2 = new DpValue(24.0f);
                    if (dpValue.compareTo(dpValue2) < 0) {
                        dpValue = dpValue2;
                    }
                    // Each placement records the tab's left edge as the converted tab width times
                    // its index, then the converted width and the indicator width. For example,
                    // tab 2 starts at twice the converted width.
                    placements.add(new PlacementInfo(measure.l0(width) * i12, measure.l0(width), dpValue.value));
                    i12++;
                }
                // The result spans maxWidth by the row height with an empty map. TabRowMeasure
                // receives the measured tabs, the placements, the header and trailing content, and
                // the sizes used above.
                return measure.B(maxWidth, intValue, kotlin.collections.MapsKt.emptyMap(), new TabRowMeasure(arrayList, measure, headerContent, tabWidth, constraints, intValue, trailingContent, placements, maxWidth));
            }
            case 21: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                TextBindingAdapter.awardedEventRow((AwardedEvent) first, (Modifier) second, (Function1) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            case 22: {
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                GroupchatLiverComposables.GroupchatLiverRow((GroupchatLiver) first, (GroupchatLiver) second, (Function1) third, composer, ColorResolver.changedFlags(1));
                return unit;
            }
            default: {
                // Any index not matched above runs here, with the same flow as case 5 but using
                // UserPageProfileFragment and a ClickActionHandler.
                Composer composer = (Composer) firstArg;
                int changed = ((Integer) secondArg).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, i)) {
                    UserPageProfileFragment fragment = (UserPageProfileFragment) second;
                    ComposeView composeView = (ComposeView) third;
                    UserPageStreamerRankUiState uiState = (UserPageStreamerRankUiState) SnapshotStateKt.collectAsState((BoolStateHolder) first, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue();
                    boolean changedInstance = composerImpl.changedInstance(fragment) | composerImpl.changedInstance(composeView);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changedInstance || rememberedValue == empty) {
                        ClickActionHandler clickActionHandler = new ClickActionHandler(fragment, composeView, 5);
                        composerImpl.updateRememberedValue(clickActionHandler);
                        rememberedValue = clickActionHandler;
                    }
                    RankUiKt.RankContent(uiState, (Function0) rememberedValue, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
