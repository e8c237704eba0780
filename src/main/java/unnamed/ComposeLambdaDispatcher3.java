/*
 * Routes a two-argument callback to one of thirty behaviours chosen by a case number fixed at
 * construction; each branch casts the captured object and both arguments to the types it needs.
 * Most branches are Compose content bodies: they take a Composer and a changed-flags Integer, let
 * the composer skip when it may, and otherwise remember callback objects keyed on the captured
 * activity, fragment or view model before calling a screen composable. Others fold coroutine
 * context elements for a flow invariant check, start a float animation, copy a timeout value, load
 * an image file into an ImageView, and find the next matching character. Two more forward snapshot
 * change sets, either to a channel or into a pending queue merged with compare-and-set.
 */
package unnamed;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;
import androidx.compose.ui.Alignment;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import tv.quasalia.android.SettingAccountDeleteActivity;
import tv.quasalia.android.SettingActivity;
import tv.quasalia.android.SignupAttributeActivity;
import tv.quasalia.android.SignupFollowUserSelectActivity;
import tv.quasalia.android.SignupHomeActivity;
import tv.quasalia.android.SignupProfileActivity;
import tv.quasalia.android.SignupVLiveModeSelectActivity;
import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity;
import tv.quasalia.android.eventranking.SimpleEventRankingTargetUserInfoView;
import tv.quasalia.android.eventranking.TeamMemberRankingDetailedCellView;
import tv.quasalia.android.liveviewcomponent.TeamNameView;
import tv.quasalia.android.movieplayer.SideBasedRippleEffectView;
import tv.quasalia.android.smsverify.SmsVerifyActivity;
import tv.quasalia.android.streamerrank.StreamerRankBadgeView;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.TeamRankingListView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.channels.Channel;
import androidx.compose.runtime.collection.ScatterSetWrapper;

/**
 * Implements Function2 so one class can serve as many different lambdas; the pair of captured
 * object and caseId set in the constructor decides which branch every later invoke call runs.
 */
public final class ComposeLambdaDispatcher3 implements Function2 {
    
    /**
     * Selects the switch branch in invoke. Values 0 to 28 each have their own case; any other
     * value, negative ones included, falls to the default branch that draws an event banner.
     */
    public final int caseId;
    /**
     * The one object the chosen branch works on; each branch casts it to its own type, so pairing
     * a caseId with an object of another type fails with ClassCastException on the first invoke,
     * not at construction.
     */
    public final Object captured;

    /**
     * Stores the object and case number without checking them, so a mismatch between the two only
     * shows up when invoke runs.
     */
    public ComposeLambdaDispatcher3(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    /**
     * Runs the branch for caseId. What first and second mean changes per branch: a Composer and
     * changed-flags Integer in the Compose branches, a Set and a Snapshot in branches 18 and 19, a
     * count and a context element in branch 0. Compose branches return Unit, branch 0 returns an
     * Integer, branch 1 returns Boolean.TRUE and branch 25 returns a Pair or null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        // The empty Modifier that the layout branches 10 and default build their modifiers on.
        Modifier modifier = Modifier.Companion;
        Object result = null;
        // Sentinel that rememberedValue returns for a slot with nothing stored yet; each remember
        // block below compares against it by identity to know it must build and store a new
        // callback.
        Object defaultMarker = ComposeDefaults.DEFAULT_POOL;
        // Never set to anything but false, so every ternary of the form (changed & 3) != 2 ? true
        // : alwaysFalse is the same as the plain comparison.
        boolean alwaysFalse = false;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (caseId) {
            case 0:
                // Folds one element of the emitting coroutine's context into a running count while
                // comparing it with the collector's context under the same key.
                CollectScope collectScope = (CollectScope) captured;
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element same = collectScope.collectContext.get(key);
                // For the job key the two jobs need not be identical: the emitter's job passes
                // when the collector's job is reached by walking up through ResumableTask2
                // parents, so emitting from a child of the collecting job is allowed.
                if (key == UrlEncoder.JOB_KEY) {
                    CancellableContinuation expected = (CancellableContinuation) same;
                    CancellableContinuation current = (CancellableContinuation) element;
                    // Walk up the parent chain of the emitting job until the expected job or a non-scope job is found
                    while (current != null) {
                        // Stops on the expected job or on the first job that is not a
                        // ResumableTask2. Example: emitter E is a ResumableTask2 whose parent is
                        // the collector's job C; the first pass moves current to C, the second
                        // stops with result C, and the check below passes.
                        if (current == expected || !(current instanceof ResumableTask2)) {
                            result = current;
                            break;
                        }
                        ResumableTask2 task = (ResumableTask2) current;
                        // Reads the task's parent handle; when there is none the walk ends with
                        // current null, result stays null, and only a null expected job can then
                        // pass the check.
                        CoroutineJob2 job = (CoroutineJob2) CoroutineJob.PARENT_HANDLE.get(task);
                        if (job != null) {
                            current = job.getParent();
                            continue;
                        }
                        current = null;
                    }
                    // Any other ending job means the emission comes from a different coroutine;
                    // the message names both the job found and the one expected.
                    if (result != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + expected
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The job element adds to the count only when the collector's context has a
                    // job at all.
                    if (expected != null) {
                        count++;
                    }
                } else if (element != same) {
                    // A different element under a non-job key marks the two contexts as
                    // mismatched; the count is replaced by Integer.MIN_VALUE rather than
                    // incremented.
                    count = Integer.MIN_VALUE;
                } else {
                    // Elements that are the same object in both contexts add one.
                    count++;
                }
                return count;
            case 1:
                // Launches a coroutine in the node's scope that animates from startValue to
                // endValue, and returns Boolean.TRUE at once without waiting for that animation to
                // finish.
                CoroutineNode animatedNode = (AnimatedNode) captured;
                float startValue = (Float) first;
                float endValue = (Float) second;
                ViewUtils2.startCoroutineWithDefaults(animatedNode.getCoroutineScope(), null, null, new AnimateFloatLambda(animatedNode, startValue, endValue, null, 1), 3);
                return Boolean.TRUE;
            case 2:
                SelectThanksRecipientsActivity activity2 = (SelectThanksRecipientsActivity) captured;
                Composer composerParam = (Composer) first;
                int changed = ((Integer) second).intValue();
                int stable2 = SelectThanksRecipientsActivity.$stable;
                // Compose changed flags: when the low two bits equal 2 the parameters are reported
                // unchanged, so the composer is allowed to skip this body; bit 0 is handed on as
                // the flags argument of shouldExecute.
                boolean skippable = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerImpl composer = (ComposerImpl) composerParam;
                // shouldExecute returns false only when skipping is allowed; skipToGroupEnd then
                // keeps the UI this group emitted last time.
                if (composer.shouldExecute(skippable, flags)) {
                    // Collects the view model's UI state flow as Compose State and reads its
                    // value, so a new emission recomposes this body.
                    LiveArchiveVisibilityState state = (LiveArchiveVisibilityState) SnapshotStateKt.collectAsState(activity2.getViewModel().getUiState(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
                    RecipientList loadable = activity2.getViewModel().recipientsSource.current();
                    ThanksRecipientsViewModel viewModel = activity2.getViewModel();
                    // Six remember blocks follow, each rebuilt only when changed reports a
                    // different view model or the slot is empty; otherwise the stored callback is
                    // reused, so the callbacks keep their identity across recompositions. Slots
                    // are read in call order on every run, so the blocks must all run each time in
                    // the same sequence.
                    boolean changedVm = composer.changed(viewModel);
                    Object inputs = composer.rememberedValue();
                    if (changedVm || inputs == defaultMarker) {
                        ActionAdapter adapter = new ActionAdapter(0, viewModel, ThanksRecipientsViewModel.class, "onClose", "onClose()V", 0, 4);
                        composer.updateRememberedValue(adapter);
                        inputs = adapter;
                    }
                    Function0 onClose = (Function0) (BoundFunction) inputs;
                    ThanksRecipientsViewModel viewModel2 = activity2.getViewModel();
                    boolean changedVm2 = composer.changed(viewModel2);
                    Object inputs2 = composer.rememberedValue();
                    if (changedVm2 || inputs2 == defaultMarker) {
                        ActionAdapter adapter = new ActionAdapter(0, viewModel2, ThanksRecipientsViewModel.class, "onThanksClicked", "onThanksClicked()V", 0, 5);
                        composer.updateRememberedValue(adapter);
                        inputs2 = adapter;
                    }
                    Function0 onThanks = (Function0) (BoundFunction) inputs2;
                    ThanksRecipientsViewModel viewModel3 = activity2.getViewModel();
                    boolean changedVm3 = composer.changed(viewModel3);
                    Object inputs3 = composer.rememberedValue();
                    if (changedVm3 || inputs3 == defaultMarker) {
                        // onViewerClicked takes a long, so a one-argument reference is stored and
                        // used as a Function1.
                        ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(1, viewModel3, ThanksRecipientsViewModel.class, "onViewerClicked", "onViewerClicked(J)V", 0, 28);
                        composer.updateRememberedValue(referenceDispatcher);
                        inputs3 = referenceDispatcher;
                    }
                    Function1 onViewer = (Function1) (BoundFunction) inputs3;
                    ThanksRecipientsViewModel viewModel4 = activity2.getViewModel();
                    boolean changedVm4 = composer.changed(viewModel4);
                    Object inputs4 = composer.rememberedValue();
                    if (changedVm4 || inputs4 == defaultMarker) {
                        // onToggleSelected takes a long and a boolean, so this reference is used
                        // as a Function2.
                        FunctionReferenceLambdaWithTwoArgs lambda = new FunctionReferenceLambdaWithTwoArgs(2, viewModel4, ThanksRecipientsViewModel.class, "onToggleSelected", "onToggleSelected(JZ)V", 0, 10);
                        composer.updateRememberedValue(lambda);
                        inputs4 = lambda;
                    }
                    Function2 onToggle = (Function2) (BoundFunction) inputs4;
                    ThanksRecipientsViewModel viewModel5 = activity2.getViewModel();
                    boolean changedVm5 = composer.changed(viewModel5);
                    Object inputs5 = composer.rememberedValue();
                    if (changedVm5 || inputs5 == defaultMarker) {
                        ActionAdapter adapter = new ActionAdapter(0, viewModel5, ThanksRecipientsViewModel.class, "onRestrictionDialogDismissed", "onRestrictionDialogDismissed()V", 0, 6);
                        composer.updateRememberedValue(adapter);
                        inputs5 = adapter;
                    }
                    Function0 onRestrictionDismissed = (Function0) (BoundFunction) inputs5;
                    ThanksRecipientsViewModel viewModel6 = activity2.getViewModel();
                    boolean changedVm6 = composer.changed(viewModel6);
                    Object inputs6 = composer.rememberedValue();
                    if (changedVm6 || inputs6 == defaultMarker) {
                        ActionAdapter adapter = new ActionAdapter(0, viewModel6, ThanksRecipientsViewModel.class, "onSentAnimationFinished", "onSentAnimationFinished()V", 0, 7);
                        composer.updateRememberedValue(adapter);
                        inputs6 = adapter;
                    }
                    // Passes the collected state, the recipients and the six remembered callbacks
                    // in a fixed order; the five Function0 callbacks share a type, so swapping
                    // positions would compile yet wire a click to the wrong handler.
                    UiBuilders.UserListPanel(state, loadable, null, onClose, onThanks, onViewer, onToggle, onRestrictionDismissed, (Function0) (BoundFunction) inputs6, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                // Runs the animation value's onUpdate hook first and only then copies the timeout
                // value into the holder.
                ValueHolder valueHolder = (ValueHolder) captured;
                AnimationValue animationValue = (AnimationValue) first;
                TimeoutValue timeoutValue = (TimeoutValue) second;
                animationValue.onUpdate();
                valueHolder.value = timeoutValue.value;
                return unit;
            case 4:
                // Draws one labeled icon row whose click runs a SwitchedInvoker bound to this
                // activity; the invoker is remembered and rebuilt only when a different activity
                // instance arrives.
                SettingAccountDeleteActivity activity4 = (SettingAccountDeleteActivity) captured;
                Composer composerParam2 = (Composer) first;
                int changed2 = ((Integer) second).intValue();
                int stable4 = SettingAccountDeleteActivity.$stable;
                boolean skippable2 = (changed2 & 3) != 2 ? true : alwaysFalse;
                int flags2 = changed2 & 1;
                ComposerImpl composer2 = (ComposerImpl) composerParam2;
                if (composer2.shouldExecute(skippable2, flags2)) {
                    AppEventLogger logger = AppEventLogger.INSTANCE;
                    // The label text is looked up from a string resource through the composer, so
                    // it follows the current configuration.
                    String label = NoticeUiKt.stringResource(2131951643, composer2);
                    FanclubProfileEditCompanion builder = FanclubProfileEditCompanion.DEFAULT;
                    PaddingSpec padding = PaddingSpec.DEFAULT;
                    boolean changedActivity = composer2.changed(activity4);
                    Object inputs7 = composer2.rememberedValue();
                    if (changedActivity || inputs7 == defaultMarker) {
                        SwitchedInvoker action = new SwitchedInvoker(activity4, 5);
                        composer2.updateRememberedValue(action);
                        inputs7 = action;
                    }
                    logger.RenderIconLabeled(null, label, 0L, padding, builder, false, null, (Function0) inputs7, composer2, 100690944, 101);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 5:
                // Renders the settings body with the activity's current view model value, unless
                // the composer skips the group.
                SettingActivity activity5 = (SettingActivity) captured;
                Composer composerParam3 = (Composer) first;
                int changed3 = ((Integer) second).intValue();
                int stable5 = SettingActivity.$stable;
                boolean skippable3 = (changed3 & 3) != 2;
                int flags3 = changed3 & 1;
                ComposerImpl composer3 = (ComposerImpl) composerParam3;
                if (composer3.shouldExecute(skippable3, flags3)) {
                    SettingNamesKt.SettingsScreenBody((LiveServiceContext) activity5.viewModel.getValue(), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 6:
                // Restart body for the settings screen: the incoming flags Integer is only
                // null-checked through getClass, and the call is repeated with flags built by
                // ColorResolver.updateChangedFlags from 1, whatever was passed in.
                LiveServiceContext liveServiceContext = (LiveServiceContext) captured;
                Composer composer4 = (Composer) first;
                ((Integer) second).getClass();
                SettingNamesKt.SettingsScreenBody(liveServiceContext, composer4, ColorResolver.updateChangedFlags(1));
                return unit;
            case 7:
                // Restart body for the ripple view: the passed flags are only null-checked, and
                // Content is called again with flags derived from 1.
                SideBasedRippleEffectView rippleEffectView = (SideBasedRippleEffectView) captured;
                Composer composer5 = (Composer) first;
                ((Integer) second).getClass();
                int stable7 = SideBasedRippleEffectView.$stable;
                rippleEffectView.Content(composer5, ColorResolver.updateChangedFlags(1));
                return unit;
            case 8:
                // Shows the action button enabled only while isAttributesValid returns true; the
                // check is repeated on every run of this body.
                SignupAttributeActivity signupActivity = (SignupAttributeActivity) captured;
                Composer composerParam6 = (Composer) first;
                int changed6 = ((Integer) second).intValue();
                LogTag logTag5 = SignupAttributeActivity.Companion;
                boolean skippable5 = (changed6 & 3) != 2 ? true : alwaysFalse;
                int flags5 = changed6 & 1;
                ComposerImpl composer6 = (ComposerImpl) composerParam6;
                if (composer6.shouldExecute(skippable5, flags5)) {
                    boolean enabled = signupActivity.isAttributesValid();
                    boolean changedActivity = composer6.changed(signupActivity);
                    Object inputs8 = composer6.rememberedValue();
                    if (changedActivity || inputs8 == defaultMarker) {
                        // The click handler is remembered per activity instance and rebuilt only
                        // when changed reports a new one.
                        SignupAttributeAction action = new SignupAttributeAction(signupActivity, 1);
                        composer6.updateRememberedValue(action);
                        inputs8 = action;
                    }
                    FanclubChatController.ActionButton(0, 4, composer6, (Function0) inputs8, null, enabled);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 9:
                // Same kind of action button as the attribute screen, but always enabled, with a
                // click handler remembered per activity instance.
                SignupFollowUserSelectActivity followActivity = (SignupFollowUserSelectActivity) captured;
                Composer composerParam7 = (Composer) first;
                int changed7 = ((Integer) second).intValue();
                int stable9 = SignupFollowUserSelectActivity.$stable;
                boolean skippable7 = (changed7 & 3) != 2 ? true : alwaysFalse;
                int flags7 = changed7 & 1;
                ComposerImpl composer7 = (ComposerImpl) composerParam7;
                if (composer7.shouldExecute(skippable7, flags7)) {
                    boolean changedActivity = composer7.changed(followActivity);
                    Object inputs9 = composer7.rememberedValue();
                    if (changedActivity || inputs9 == defaultMarker) {
                        SwitchedInvoker action = new SwitchedInvoker(followActivity, 10);
                        composer7.updateRememberedValue(action);
                        inputs9 = action;
                    }
                    FanclubChatController.ActionButton(6, 4, composer7, (Function0) inputs9, null, true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 10:
                // Plays a background video addressed by an android.resource URI inside this app's
                // package, then lays a full-size box over it tinted with the overlay color at 0.3
                // alpha, holding a child box that fills the full width and 0.6 of the height with
                // a vertical gradient.
                Context homeActivity = (SignupHomeActivity) captured;
                Composer composerParam8 = (Composer) first;
                int changed8 = ((Integer) second).intValue();
                int stable10 = SignupHomeActivity.$stable;
                boolean skippable8 = (changed8 & 3) != 2;
                int flags8 = changed8 & 1;
                ComposerImpl composer8 = (ComposerImpl) composerParam8;
                if (composer8.shouldExecute(skippable8, flags8)) {
                    String imagePath = "android.resource://" + homeActivity.getPackageName() + "/2131886149";
                    NoOpAction.BackgroundVideo(imagePath, composer8, 0);
                    Alignment alignment = ObjectPool.DEFAULT_ALIGNMENT;
                    Modifier fill = UiBuilders.fillSize(modifier, 1.0F);
                    long overlayColor = ColorValue.OVERLAY_COLOR;
                    Modifier background = ObjectCleanupHelper.background(fill, ColorValue.withAlpha(0.3F, overlayColor), AppContainer.DEFAULT_SHAPE);
                    // This box emits its layout node by hand: measure policy, composition locals,
                    // key hash and materialized modifier are gathered before startReusableNode,
                    // since the setters below need them.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    // Long.hashCode folds the 64-bit composite key hash into the int the key-hash
                    // setter takes.
                    int compositeKeyHash = Long.hashCode(composer8.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composer8.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = MathUtils.materializeModifier(composer8, background);
                    ComposeUiNode.Companion.getClass();
                    Function0 applier = ComposeNodeKeys.CONSTRUCTOR;
                    composer8.startReusableNode();
                    // A new node is built from the constructor only while the composer is
                    // inserting; on recomposition useNode reuses the node already in place.
                    if (composer8.getInserting()) {
                        composer8.createNode(applier);
                    } else {
                        composer8.useNode();
                    }
                    // The setters must run between startReusableNode and endNode so they act on
                    // this node; moving them outside would apply them to some other node or none.
                    ImageResourceLoader.set(composer8, ComposeNodeKeys.SET_MEASURE_POLICY, boxPolicy);
                    ImageResourceLoader.set(composer8, ComposeNodeKeys.SET_COMPOSITION_LOCALS, compositionLocals);
                    ImageResourceLoader.setCompositeKeyHash(composer8, compositeKeyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
                    ImageResourceLoader.applyReuse(composer8, ComposeNodeKeys.SET_REUSED);
                    ImageResourceLoader.set(composer8, ComposeNodeKeys.SET_MODIFIER, materializedModifier);
                    
                    Modifier gradientModifier = UiBuilders.fillHeight(UiBuilders.fillWidth(modifier, 1.0F), 0.6F);
                    
                    // Two gradient stops in list order: the gradient start color, then the same
                    // overlay color used for the tint behind it.
                    ColorValue[] stops = new ColorValue[2];
                    long gradientStartColor = ColorValue.GRADIENT_START_COLOR;
                    stops[0] = new ColorValue(gradientStartColor);
                    stops[1] = new ColorValue(overlayColor);
                    // The child box is composed while the node is open, so it becomes this box's
                    // child; endNode below closes the node that startReusableNode opened.
                    BoxKt.Box(ObjectCleanupHelper.gradientBackground(gradientModifier, BrushFactory.verticalGradient(ComposeUiUtils2.listOfArgs(stops)), null, 6), composer8, 6);

                    composer8.endNode();
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 11:
                SignupProfileActivity profileActivity = (SignupProfileActivity) captured;
                Composer composerParam9 = (Composer) first;
                int changed9 = ((Integer) second).intValue();
                CompatHelper compatHelper = SignupProfileActivity.fieldFactory;
                boolean skippable9 = (changed9 & 3) != 2 ? true : alwaysFalse;
                int flags9 = changed9 & 1;
                ComposerImpl composer9 = (ComposerImpl) composerParam9;
                if (composer9.shouldExecute(skippable9, flags9)) {
                    // The button's enabled flag is read from editingImageState as a MutableState,
                    // so a change of that state recomposes this body.
                    boolean editingImage = ((Boolean) ((MutableState) profileActivity.editingImageState).getValue()).booleanValue();
                    boolean changedActivity = composer9.changed(profileActivity);
                    Object inputs10 = composer9.rememberedValue();
                    if (changedActivity || inputs10 == defaultMarker) {
                        // The click handler is a SwitchedInvoker bound to the activity, remembered
                        // until the activity instance changes.
                        SwitchedInvoker action = new SwitchedInvoker(profileActivity, 11);
                        composer9.updateRememberedValue(action);
                        inputs10 = action;
                    }
                    FanclubChatController.ActionButton(0, 4, composer9, (Function0) inputs10, null, editingImage);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 12:
                // Loads a local image file into the given view; both arguments are null-checked by
                // getClass first, which throws NullPointerException on null.
                File file = (File) captured;
                ImageView imageView = (ImageView) first;
                File droppedFile = (File) second;
                imageView.getClass();
                droppedFile.getClass();
                if (imageView instanceof NetworkImageView) {
                    Uri uri = Uri.fromFile(droppedFile);
                    ((NetworkImageView) imageView).setImageUrl(uri.toString(), false);
                } else {
                    // decodeFile returns null when the file cannot be decoded, and the view is
                    // then given a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(droppedFile.getAbsolutePath());
                    imageView.setImageBitmap(bitmap);
                }
                return unit;
            case 13:
                // Draws the mode selection entry from the activity's view model, cast to
                // ChannelFlowHolder, unless the group is skipped.
                SignupVLiveModeSelectActivity modeSelectActivity = (SignupVLiveModeSelectActivity) captured;
                Composer composerParam10 = (Composer) first;
                int changed10 = ((Integer) second).intValue();
                int stable13 = SignupVLiveModeSelectActivity.defaultValue;
                boolean skippable10 = (changed10 & 3) != 2;
                int flags10 = changed10 & 1;
                ComposerImpl composer10 = (ComposerImpl) composerParam10;
                if (composer10.shouldExecute(skippable10, flags10)) {
                    QuasaliaUiUtils.ModeSelectionEntry((ChannelFlowHolder) modeSelectActivity.getViewModel(), composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 14:
                // Restart body for mode selection: the flags are only null-checked, and the entry
                // is composed again with flags derived from 1.
                ChannelFlowHolder channelFlowHolder = (ChannelFlowHolder) captured;
                Composer composer11 = (Composer) first;
                ((Integer) second).getClass();
                QuasaliaUiUtils.ModeSelectionEntry(channelFlowHolder, composer11, ColorResolver.updateChangedFlags(1));
                return unit;
            case 15:
                // Restart body for the ranking info view: the passed flags are only null-checked
                // before Content is called again.
                SimpleEventRankingTargetUserInfoView rankingView = (SimpleEventRankingTargetUserInfoView) captured;
                Composer composer12 = (Composer) first;
                ((Integer) second).getClass();
                int stable15 = SimpleEventRankingTargetUserInfoView.$stable;
                rankingView.Content(composer12, ColorResolver.updateChangedFlags(1));
                return unit;
            case 16:
                // Restart body for the rank state renderer, repeating the call with flags derived
                // from 1.
                SuperfanRankViewModel rankViewModel = (SuperfanRankViewModel) captured;
                Composer composer13 = (Composer) first;
                ((Integer) second).getClass();
                ScheduleComposables.RenderState(rankViewModel, composer13, ColorResolver.updateChangedFlags(1));
                return unit;
            case 17:
                SmsVerifyActivity smsActivity = (SmsVerifyActivity) captured;
                Composer composerParam14 = (Composer) first;
                int changed14 = ((Integer) second).intValue();
                int stable17 = SmsVerifyActivity.$stable;
                boolean skippable14 = (changed14 & 3) != 2 ? true : alwaysFalse;
                int flags14 = changed14 & 1;
                ComposerImpl composer14 = (ComposerImpl) composerParam14;
                if (composer14.shouldExecute(skippable14, flags14)) {
                    // The step starts as StepState.STEP_1 and the phone number as an empty string,
                    // so the first frame shows step one with no number before either flow emits.
                    State coroutineTask = SnapshotStateKt.collectAsState(smsActivity.getViewModel().getStep(), StepState.STEP_1, EmptyCoroutineContext.INSTANCE, composer14, 48, 0);
                    String phoneNumber = (String) SnapshotStateKt.collectAsState(smsActivity.getViewModel().getPhoneNumber(), "", EmptyCoroutineContext.INSTANCE, composer14, 48, 0).getValue();
                    StepState currentStep = (StepState) coroutineTask.getValue();
                    boolean changedActivity = composer14.changed(smsActivity);
                    Object inputs11 = composer14.rememberedValue();
                    if (changedActivity || inputs11 == defaultMarker) {
                        // Seven callbacks follow, each remembered against the activity: two
                        // one-argument references that send the phone number and the code, two
                        // help actions, and SmsVerifyAction variants 1, 2 and 3.
                        FunctionReferenceDispatcher ref = new FunctionReferenceDispatcher(1, smsActivity, SmsVerifyActivity.class, "sendPhoneNumber", "sendPhoneNumber(Ljava/lang/String;)V", 0, 16);
                        composer14.updateRememberedValue(ref);
                        inputs11 = ref;
                    }
                    BoundFunction refWrapper = (BoundFunction) inputs11;
                    boolean changedActivity2 = composer14.changed(smsActivity);
                    Object inputs12 = composer14.rememberedValue();
                    if (changedActivity2 || inputs12 == defaultMarker) {
                        ActionAdapter adapter = new ActionAdapter(0, smsActivity, SmsVerifyActivity.class, "openPhoneNumberHelp", "openPhoneNumberHelp()V", 0, 13);
                        composer14.updateRememberedValue(adapter);
                        inputs12 = adapter;
                    }
                    BoundFunction helpAction = (BoundFunction) inputs12;
                    boolean changedActivity3 = composer14.changed(smsActivity);
                    Object inputs13 = composer14.rememberedValue();
                    if (changedActivity3 || inputs13 == defaultMarker) {
                        FunctionReferenceDispatcher ref = new FunctionReferenceDispatcher(1, smsActivity, SmsVerifyActivity.class, "sendVerifyCode", "sendVerifyCode(Ljava/lang/String;)V", 0, 17);
                        composer14.updateRememberedValue(ref);
                        inputs13 = ref;
                    }
                    BoundFunction verifyRef = (BoundFunction) inputs13;
                    boolean changedActivity4 = composer14.changed(smsActivity);
                    Object inputs14 = composer14.rememberedValue();
                    if (changedActivity4 || inputs14 == defaultMarker) {
                        ActionAdapter adapter = new ActionAdapter(0, smsActivity, SmsVerifyActivity.class, "openVerifyCodeHelp", "openVerifyCodeHelp()V", 0, 14);
                        composer14.updateRememberedValue(adapter);
                        inputs14 = adapter;
                    }
                    BoundFunction verifyHelpAction = (BoundFunction) inputs14;
                    boolean changedActivity5 = composer14.changed(smsActivity);
                    Object inputs15 = composer14.rememberedValue();
                    if (changedActivity5 || inputs15 == defaultMarker) {
                        SmsVerifyAction wrapper = new SmsVerifyAction(smsActivity, 1);
                        composer14.updateRememberedValue(wrapper);
                        inputs15 = wrapper;
                    }
                    Function0 successAction = (Function0) inputs15;
                    boolean changedActivity6 = composer14.changed(smsActivity);
                    Object inputs16 = composer14.rememberedValue();
                    if (changedActivity6 || inputs16 == defaultMarker) {
                        SmsVerifyAction wrapper = new SmsVerifyAction(smsActivity, 2);
                        composer14.updateRememberedValue(wrapper);
                        inputs16 = wrapper;
                    }
                    Function0 errorAction = (Function0) inputs16;
                    Function1 sendPhoneNumberAction = (Function1) refWrapper;
                    Function0 phoneNumberHelpAction = (Function0) helpAction;
                    Function1 sendVerifyCodeAction = (Function1) verifyRef;
                    Function0 verifyCodeHelpAction = (Function0) verifyHelpAction;
                    boolean changedActivity7 = composer14.changed(smsActivity);
                    Object inputs17 = composer14.rememberedValue();
                    if (changedActivity7 || inputs17 == defaultMarker) {
                        SmsVerifyAction wrapper = new SmsVerifyAction(smsActivity, 3);
                        composer14.updateRememberedValue(wrapper);
                        inputs17 = wrapper;
                    }
                    // Variants 1 and 2 come before the send and help actions and variant 3 comes
                    // last; the Function0 arguments share a type, so a reorder would compile but
                    // call the wrong handler.
                    SmsVerifyScreenKt.SmsVerifyScreen(currentStep, phoneNumber, successAction, errorAction, sendPhoneNumberAction, phoneNumberHelpAction, sendVerifyCodeAction, verifyCodeHelpAction, (Function0) inputs17, composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 18:
                // Snapshot apply observer: sends the changed set to the channel once it holds any
                // item that is not a SnapshotValue, or a SnapshotValue whose checkFlags(4) is
                // true; a set made only of other SnapshotValues sends nothing.
                Channel recoverableFactory = (Channel) captured;
                Set updated = (Set) first;
                Snapshot snapshot = (Snapshot) second;
                // A ScatterSetWrapper is scanned through its backing map's arrays directly instead
                // of through an iterator.
                if (updated instanceof ScatterSetWrapper) {
                    ObjectMap map = ((ScatterSetWrapper) updated).backingSet;
                    Object[] values = map.values;
                    long[] metadata = map.metadata;
                    // Each long of metadata holds one byte per slot, eight slots per group; last
                    // is the final group index scanned, and a metadata array shorter than two
                    // longs leaves nothing to scan.
                    int last = metadata.length - 2;
                    if (last >= 0) {
                        int groupIndex = 0;
                        // Scan the occupied slots of the hash table, one group of eight slots at a time
                        while (true) {
                            long entry = metadata[groupIndex];
                            // A group is examined only when this mask test differs from
                            // 0x8080808080808080L, which the decimal constant equals; otherwise
                            // all eight of its slots are passed over at once.
                            if ((~entry << 7 & entry & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before last and 7 for the last one.
                                // Example: with last 3, groupIndex 1 gives ~(-2) = 1, shifted to
                                // 0, so 8; groupIndex 3 gives ~0 = -1, shifted to 1, so 7.
                                int bitCount = 8 - (~(groupIndex - last) >>> 31);
                                for (int slot = 0; slot < bitCount; slot++) {
                                    // A metadata byte below 128 marks a slot whose value is read;
                                    // the value sits at groupIndex times 8 plus the slot.
                                    if ((0xffL & entry) < 128L) {
                                        Object item = values[(groupIndex << 3) + slot];
                                        if (!(item instanceof SnapshotValue) || ((SnapshotValue) item).checkFlags(4)) {
                                            recoverableFactory.trySend(updated);
                                            return unit;
                                        }
                                    }
                                    // Shifts the next slot's byte into the low eight bits.
                                    entry >>= 8;
                                }
                                // Only the last group yields a count other than 8, so a short
                                // group ends the scan.
                                if (bitCount != 8) {
                                    return unit;
                                }
                            }
                            if (groupIndex == last) {
                                return unit;
                            }
                            groupIndex++;
                        }
                    }
                    return unit;
                }
                // Any other Set is walked with its iterator; an empty Collection returns before an
                // iterator is made.
                Iterable iterable = (Iterable) updated;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return unit;
                }
                Iterator it = iterable.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object item = it.next();
                        // SnapshotValues without flag 4 are passed over; the first other item
                        // breaks out to send the set once, and running out of items returns
                        // without sending.
                        if (item instanceof SnapshotValue && !((SnapshotValue) item).checkFlags(4)) {
                            continue;
                        }
                        break;
                    }
                    return unit;
                }
                // trySend does not suspend, so this observer never waits on the channel inside the
                // apply that called it.
                recoverableFactory.trySend(updated);
                return unit;
            case 19:
                // Adds a changed set to pendingChanges without a lock, then asks for one apply
                // pass.
                EventDispatcher2 eventDispatcher = (EventDispatcher2) captured;
                Set previous = (Set) first;
                Snapshot snapshot2 = (Snapshot) second;
                AtomicReference endpointRef = eventDispatcher.pendingChanges;
                // Atomically merge the changed set into the pending notifications
                casLoop: while (true) {
                    Object pending = endpointRef.get();
                    Collection newList;
                    // Pending shapes: null becomes the set itself, a lone Set becomes the
                    // two-element list of pending then new, and a List gets the new set appended;
                    // e.g. A pending, then B gives [A, B], then C gives [A, B, C].
                    if (pending == null) {
                        newList = (Collection) previous;
                    } else if (pending instanceof Set) {
                        newList = ComposeUiUtils2.listOfArgs(new Set[]{(Set) pending, previous});
                    } else {
                        // Any other pending object breaks the shape rule above and raises a
                        // runtime error.
                        if (!(pending instanceof List)) {
                            ComposeErrors.runtimeError("Unexpected notification");
                            CoroutineFinisher.unreachable();
                            return result;
                        }
                        Collection collection3 = (Collection) pending;
                        // When a list is already pending, the new set is appended after the
                        // existing entries.
                        newList = CollectionUtils.plus(collection3, ComposeUiUtils2.singletonListOf(previous));
                    }
                    // compareAndSet succeeds only if pending is still the current value; once
                    // another thread has replaced it, the outer loop rebuilds newList from the
                    // fresh value, so no set is dropped.
                    while (!endpointRef.compareAndSet(pending, newList)) {
                        if (endpointRef.get() != pending) {
                            continue casLoop;
                        }
                    }
                    // Only when tryScheduleApply returns true is a SwitchedInvoker with case 14
                    // handed to the scheduler.
                    if (eventDispatcher.tryScheduleApply()) {
                        eventDispatcher.scheduler.invoke(new SwitchedInvoker(eventDispatcher, 14));
                    }
                    result = unit;
                    return result;
                }
            case 20:
                // Restart body for the rank image strip, composing the captured array of content
                // lambdas again with flags derived from 1.
                Function2[] rankImageStrip = (Function2[]) captured;
                Composer composer15 = (Composer) first;
                ((Integer) second).getClass();
                StreamerRankComposables.ImageStrip(rankImageStrip, composer15, ColorResolver.updateChangedFlags(1));
                return unit;
            case 21:
                // Restart body for the secondary rank panel; the passed flags are only
                // null-checked.
                SecondaryRankState rankState1 = (SecondaryRankState) captured;
                Composer composer16 = (Composer) first;
                ((Integer) second).getClass();
                StreamerRankComposables.SecondaryKindPanel(rankState1, composer16, ColorResolver.updateChangedFlags(1));
                return unit;
            case 22:
                // Restart body for the primary rank panel; the passed flags are only null-checked.
                BroadcastState broadcastState = (BroadcastState) captured;
                Composer composer17 = (Composer) first;
                ((Integer) second).getClass();
                StreamerRankComposables.PrimaryKindPanel(broadcastState, composer17, ColorResolver.updateChangedFlags(1));
                return unit;
            case 23:
                // Restart body for the rank badge view, calling Content again with flags derived
                // from 1.
                StreamerRankBadgeView badgeView = (StreamerRankBadgeView) captured;
                Composer composer18 = (Composer) first;
                ((Integer) second).getClass();
                int stable23 = StreamerRankBadgeView.DEFAULT_BITS;
                badgeView.Content(composer18, ColorResolver.updateChangedFlags(1));
                return unit;
            case 24:
                // Renders the holder's content lambda unless the composer skips this group.
                ContentHolder lambdaValue2 = (ContentHolder) captured;
                Composer composerParam20 = (Composer) first;
                int changed20 = ((Integer) second).intValue();
                boolean skip2 = (changed20 & 3) != 2;
                int flag2 = changed20 & 1;
                ComposerImpl composer20 = (ComposerImpl) composerParam20;
                if (composer20.shouldExecute(skip2, flag2)) {
                    CoroutineUtils.Render(lambdaValue2.content, null, composer20, 0);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 25:
                // Finds the first position at or after startIndex holding any captured char; a hit
                // returns Pair(index, 1) and a miss returns null. Example: chars ',' and ';', text
                // "a,b", start 0 gives Pair(1, 1).
                char[] chars2 = (char[]) captured;
                CharSequence text2 = (CharSequence) first;
                int startIndex2 = ((Integer) second).intValue();
                text2.getClass();
                int idx2 = StringSearchKt.indexOfAny(text2, chars2, startIndex2, false);
                return idx2 >= 0 ? new Pair(Integer.valueOf(idx2), 1) : null;
            case 26:
                // Restart body for the team member cell view; the passed flags are only
                // null-checked.
                TeamMemberRankingDetailedCellView cellView4 = (TeamMemberRankingDetailedCellView) captured;
                Composer composer21 = (Composer) first;
                ((Integer) second).getClass();
                int stable26 = TeamMemberRankingDetailedCellView.$stable;
                cellView4.Content(composer21, ColorResolver.updateChangedFlags(1));
                return unit;
            case 27:
                TieredRankingFragment2 fragment = (TieredRankingFragment2) captured;
                Composer composerParam23 = (Composer) first;
                int changed23 = ((Integer) second).intValue();
                QuasaliaHelper quasaliaHelper = TieredRankingFragment2.Companion;
                boolean skip4 = (changed23 & 3) != 2 ? true : alwaysFalse;
                int flag4 = changed23 & 1;
                ComposerImpl composer23 = (ComposerImpl) composerParam23;
                if (composer23.shouldExecute(skip4, flag4)) {
                    // The switcher always offers All then Movies, with the fragment's current tier
                    // as the selection; the state object is rebuilt on each run of this body.
                    TieredRankingSwitches[] options = new TieredRankingSwitches[]{TieredRankingSwitches.All, TieredRankingSwitches.Movies};
                    TieredRankingSwitchesUiState uiState = new TieredRankingSwitchesUiState(
                        ComposeUiUtils2.listOfArgs(options), fragment.getCurrentTier()
                    );
                    boolean changedFragment = composer23.changed(fragment);
                    Object inputs20 = composer23.rememberedValue();
                    if (changedFragment || inputs20 == defaultMarker) {
                        // Choosing a category calls onChangeSelectedCategory on the fragment
                        // through a one-argument reference remembered per fragment instance.
                        FunctionReferenceDispatcher ref = new FunctionReferenceDispatcher(1, fragment, TieredRankingFragment2.class, "onChangeSelectedCategory", "onChangeSelectedCategory(Ltv/quasalia/service/data/TieredRankingSwitches;)V", 0, 18);
                        composer23.updateRememberedValue(ref);
                        inputs20 = ref;
                    }
                    Constants2.CategorySwitcher(uiState, null, (Function1) (BoundFunction) inputs20, composer23, 0, 2);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 28:
                // Restart body for the team name view, calling Content again with flags derived
                // from 1.
                TeamNameView teamNameView = (TeamNameView) captured;
                Composer composer24 = (Composer) first;
                ((Integer) second).getClass();
                int stable28 = TeamNameView.$stable;
                teamNameView.Content(composer24, ColorResolver.updateChangedFlags(1));
                return unit;
            default:
                // Reached for every caseId outside 0 to 28: draws the event's banner with padding
                // values 5 and 8 passed to withSymmetricPadding, unless the group is skipped.
                LiveEvent liveEvent = (LiveEvent) captured;
                Composer composerParam25 = (Composer) first;
                int changed25 = ((Integer) second).intValue();
                int stableDefault = TeamRankingListView.DEFAULT_VALUE;
                boolean skip5 = (changed25 & 3) != 2 ? true : alwaysFalse;
                int flag5 = changed25 & 1;
                ComposerImpl composer25 = (ComposerImpl) composerParam25;
                if (composer25.shouldExecute(skip5, flag5)) {
                    RecruitStatusViews.BannerImage(liveEvent.getBanner(), UiBuilders.withSymmetricPadding(modifier, 5.0F, 8.0F), null, composer25, 48, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Keeps only the captured object and caseId; the middle int is not stored, so two instances
     * that differ only in it behave the same.
     */
    public ComposeLambdaDispatcher3(Object captured, int unusedTag, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }
}
