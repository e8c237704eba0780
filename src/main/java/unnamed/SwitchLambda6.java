/*
 * Routes each call of one Function2 object to one of thirty branches, chosen by an index fixed at
 * construction. Each branch casts the stored receiver and both arguments to the types it expects.
 * Most branches are Compose content lambdas that take a Composer and a changed-flags integer: they
 * either render a screen after caching its callbacks in the composer's remembered slots, or call
 * skipToGroupEnd when the composer allows skipping. Others forward straight to a view's Content
 * with forced flags, and a few handle plain events such as a timer footer change, a rectangle
 * test, a genre selection or a share request. Every branch returns Unit.INSTANCE except the
 * rectangle test, which returns a Boolean, and the label branch, which returns a String.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.EGLContext;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.Unit;

import tv.quasalia.android.AccountActivity;
import tv.quasalia.android.BetaFeatureListActivity;
import tv.quasalia.android.BoardEditActivity;
import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.android.DeleteCacheActivity;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity;
import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer;
import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.android.directmessage.DirectMessageActivity;
import tv.quasalia.android.eventranking.DetailedEventRankingTargetUserInfoView;
import tv.quasalia.android.eventranking.EventRankingSimpleCellView;
import tv.quasalia.android.liveviewcomponent.CommentCountAndDisplayPointCrossFadeView;
import tv.quasalia.android.liveviewcomponent.FanCountView;
import tv.quasalia.dialog.CommonWebDialogView;
import tv.quasalia.service.data.EventGenre;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.sms.SmsStatus;
import tv.quasalia.widget.BoardCommentListView;
import tv.quasalia.widget.EventGenreListView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tv.quasalia.service.data.liveapp.LiveappState;
import kotlin.reflect.KProperty;
import kotlin.reflect.KFunction;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.activity.ComponentActivity;

/**
 * Two-argument lambdas of several screens and views, selected by {@link #index}.
 */
public final class SwitchLambda6 implements Function2 {
    /**
     * Selects the branch that invoke runs. It is fixed at construction, so one instance always
     * runs the same branch. Values 0 to 28 pick their own case, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int index;
    /**
     * Object that the chosen branch casts to its own type, such as an activity, view, view model,
     * fragment or message. If its type does not match the one the branch expects, invoke throws
     * ClassCastException on its first call, not at construction.
     */
    public final Object receiver;

    /**
     * Stores the receiver and branch index without checking them, so a receiver paired with the
     * wrong index fails only when invoke runs.
     */
    public SwitchLambda6(Object receiver, int index) {
        this.index = index;
        this.receiver = receiver;
    }

    /**
     * In the composable branches, obj is the Composer and obj2 the boxed changed flags. In the
     * other branches the two arguments are event values whose types each branch names in its
     * casts. A null obj2 in any branch that unboxes it throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads the receiver and both arguments afresh. Nothing carries over between
        // calls except what the receivers themselves hold.
        switch (this.index) {
            case 0: {
                AccountActivity accountActivity = (AccountActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultValue = AccountActivity.$stable;
                // Composition is skipped only when nothing changed.
                boolean changed = (intValue & 3) != 2;
                // The low bit of the flags is passed through as the second argument of
                // shouldExecute. Worked values: flags 6 give 6 & 3 = 2, so changed is false and
                // mask is 0. Flags 1 give 1 & 3 = 1, so changed is true and mask is 1.
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute returns false, the else branch calls skipToGroupEnd. That
                // keeps the content emitted on an earlier pass instead of running the body again,
                // and the same split is repeated in every skipping branch below.
                if (composerImpl.shouldExecute(changed, mask)) {
                    // The status code is read from this activity's preferences on every executed
                    // pass and converted through SmsStatus.Companion.fromInt before the section
                    // receives it.
                    SmsStatus smsStatus = SmsStatus.Companion.fromInt(
                            AppPreferences.companion.getInstance(accountActivity).getSmsStatus());
                    boolean invalid = composerImpl.changedInstance(accountActivity);
                    Object cached = composerImpl.rememberedValue();
                    // A new lambda is built only when the receiver check reports true or the value
                    // read back is Composer.Companion.getEmpty(). Otherwise the instance from an earlier pass is reused,
                    // so callers see the same callback object across passes.
                    if (invalid || cached == Composer.Companion.getEmpty()) {
                        // SwitchingLambda is built with the activity and selector 0, and it
                        // becomes the section's only callback.
                        cached = new SwitchingLambda(accountActivity, 0);
                        composerImpl.updateRememberedValue(cached);
                    }
                    AccountComposables.smsStatusSection(smsStatus, (Function0) cached, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionHeaderView actionHeaderView = (ActionHeaderView) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = ActionHeaderView.$stable;
                // This is the forced restart form of a view's content. The incoming flags are
                // unboxed and discarded, and Content gets flags computed by updateChangedFlags
                // from 1, which is the same low bit the skipping branches hand to shouldExecute as
                // mask.
                actionHeaderView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                BonusTimer timer = (BonusTimer) this.receiver;
                FooterHolder footer = (FooterHolder) obj;
                Integer remains = (Integer) obj2;
                // The current state is read before the new footer is posted, so the checks compare
                // the old and new footer types. A change from first to second posts the current
                // bonus on bonusChanged, and a change from second to defaults posts it on expired.
                // Any other pair, including a repeat of the same type, posts neither.
                FooterHolder value = (FooterHolder) timer.state.getValue();
                if (value instanceof ViewStateFirst && footer instanceof ViewStateSecond) {
                    timer.bonusChanged.postValue(timer.currentBonus);
                } else if (value instanceof ViewStateSecond && footer instanceof BonusDefaults) {
                    timer.expired.postValue(timer.currentBonus);
                }
                // The footer and the remaining count are posted on every call, whatever the
                // transition was.
                timer.state.postValue(footer);
                timer.progress.postValue(remains);
                // running is false only for BonusDefaults. The same condition then triggers reset,
                // which runs after the new state and progress have already been posted.
                timer.running = !(footer instanceof BonusDefaults);
                if (footer instanceof BonusDefaults) {
                    timer.reset();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CollectionsThrower thrower = (CollectionsThrower) this.receiver;
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                // Both android RectF values are converted to Compose Rect first, so either test
                // runs on Compose geometry and the inputs are not modified.
                Rect rect = androidx.compose.ui.graphics.RectHelper_androidKt.toComposeRect(rectF);
                Rect rect2 = androidx.compose.ui.graphics.RectHelper_androidKt.toComposeRect(rectF2);
                // The receiver's index picks the test. At 16 the result is whether the two
                // rectangles overlap, and for any other value the second call on the pair decides.
                // The result is boxed and returned as a Boolean instead of Unit.
                return Boolean.valueOf(thrower.index == 16 ? rect.overlaps(rect2) : rect2.a(rect.b()));
            }
            case 4: {
                AvatarBroadcastActivity avatarBroadcastActivity = (AvatarBroadcastActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultFlag = AvatarBroadcastActivity.DEFAULT_FLAG;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // On executed passes, the badge is drawn from the activity's view model, which
                    // is fetched again on each pass.
                    ComposeUiUtils2.statusBadge(avatarBroadcastActivity.getViewModel(), null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                AvatarRenderProducer producer = (AvatarRenderProducer) this.receiver;
                EGLContext acquiredContext = (EGLContext) obj;
                EglRenderer eglRendererState = (EglRenderer) obj2;
                // Rendering happens only when the renderer state reports ready; otherwise the call
                // does nothing and still returns Unit. Rotation, width2 and height2 are read from
                // the producer's oriented renderer at call time, so a change to that object takes
                // effect on the next call.
                if (((EglRendererState) eglRendererState).ready) {
                    MutableSize mutableSize = producer.orientedRenderer;
                    EglRenderer.render(eglRendererState, acquiredContext, mutableSize.rotation, mutableSize.width2,
                            mutableSize.height2);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                BetaFeatureListActivity betaFeatureListActivity = (BetaFeatureListActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultValue = BetaFeatureListActivity.$stable;
                // The empty sentinel is fetched once and compared against both remembered reads
                // below.
                Object empty = Composer.Companion.getEmpty();
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // Two remembered slots follow in a fixed order, both keyed on the activity
                    // instance. The first holds SwitchingLambda selector 9 and the second a
                    // function reference to disableBetaFeatures. Slots are matched by position, so
                    // reordering a block or skipping one conditionally would hand one slot's value
                    // to the wrong read.
                    boolean invalid = composerImpl.changedInstance(betaFeatureListActivity);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == empty) {
                        cached = new SwitchingLambda(betaFeatureListActivity, 9);
                        composerImpl.updateRememberedValue(cached);
                    }
                    Function0 callback = (Function0) cached;
                    boolean disableInvalid = composerImpl.changedInstance(betaFeatureListActivity);
                    Object disableCached = composerImpl.rememberedValue();
                    if (disableInvalid || disableCached == empty) {
                        // The reference has arity 0 and the JVM descriptor disableBetaFeatures()V,
                        // a method with no arguments that returns void. That is why it can be cast
                        // to Function0 when passed on.
                        DispatchingFunction disableFunction = new DispatchingFunction(0, betaFeatureListActivity,
                                BetaFeatureListActivity.class, "disableBetaFeatures", "disableBetaFeatures()V", 0, 4);
                        composerImpl.updateRememberedValue(disableFunction);
                        disableCached = disableFunction;
                    }
                    BetaFeatureListComposables.betaFeatureList(callback, (Function0) (KFunction) disableCached, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BoardCommentListView boardCommentListView = (BoardCommentListView) this.receiver;
                User user = (User) obj;
                Context context = (Context) obj2;
                KProperty[] delegatedProperties = BoardCommentListView.delegatedProperties;
                // Replaces the view's userInfo with the entry for this user's id on every call. A
                // null user throws NullPointerException when its id is read.
                boardCommentListView.userInfo = LiveTimeInfo.shared.forUser(context, user.id);
                return Unit.INSTANCE;
            }
            case 8: {
                ComponentActivity boardEditActivity = (BoardEditActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultValue = BoardEditActivity.DEFAULT_VALUE;
                Object empty = Composer.Companion.getEmpty();
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // The title and icon are resolved from resources on each executed pass, so a
                    // configuration change shows up on the next pass.
                    String title = StringResources_androidKt.stringResource(2131951971, composerImpl, 0);
                    Modifier modifier = ux5.z(Modifier.Companion, cu1.d, en9.g);
                    Painter painter = ImageResourceLoader.painterResource(2131231458, composerImpl, 6);
                    // The back callback is keyed on the dispatcher object, not on the activity. It
                    // is rebuilt only when getOnBackPressedDispatcher returns a different instance
                    // or the slot is still empty.
                    OnBackPressedDispatcher onBackPressedDispatcher = boardEditActivity.getOnBackPressedDispatcher();
                    boolean backInvalid = composerImpl.changedInstance(onBackPressedDispatcher);
                    Object backCached = composerImpl.rememberedValue();
                    if (backInvalid || backCached == empty) {
                        backCached = new DispatchingFunction(0, onBackPressedDispatcher, OnBackPressedDispatcher.class, "onBackPressed",
                                "onBackPressed()V", 0, 5);
                        composerImpl.updateRememberedValue(backCached);
                    }
                    Function0 onBack = (Function0) (KFunction) backCached;
                    // The send callback is keyed on the activity and refers to its sendComment
                    // with arity 0. Its slot comes after the back slot, and that order must hold
                    // across passes.
                    boolean sendInvalid = composerImpl.changedInstance(boardEditActivity);
                    Object sendCached = composerImpl.rememberedValue();
                    if (sendInvalid || sendCached == empty) {
                        DispatchingFunction sendFunction = new DispatchingFunction(0, boardEditActivity,
                                BoardEditActivity.class, "sendComment", "sendComment()V", 0, 6);
                        composerImpl.updateRememberedValue(sendFunction);
                        sendCached = sendFunction;
                    }
                    // Both cached references are cast from KFunction to Function0 because the top
                    // bar takes plain zero-argument callbacks: the first is back, the second is
                    // send.
                    EventFlowUtils.titledTopBar(title, modifier, null, false, false, painter, onBack,
                            (Function0) (KFunction) sendCached, composerImpl, 262192, 28);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ThanksRequestDialogFragment fragment = (ThanksRequestDialogFragment) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Object empty = Composer.Companion.getEmpty();
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // The UI state is read during composition and cast to BroadcastFinishedState.
                    // The visibility state is read once per pass through current().
                    BroadcastFinishedState state = (BroadcastFinishedState) androidx.compose.runtime.d
                            .a(fragment.getViewModel().uiState, composerImpl, 0).getValue();
                    LiveArchiveVisibilityState visibilityState = fragment.getViewModel().archiveVisibility.current();
                    // getViewModel is called anew before each remembered slot, and each slot is
                    // keyed on the instance that call returns. A new view model therefore rebuilds
                    // all twelve callbacks on the next executed pass.
                    BroadcastFinishedViewModel viewModel = fragment.getViewModel();
                    boolean nextInvalid = composerImpl.changedInstance(viewModel);
                    Object nextCached = composerImpl.rememberedValue();
                    if (nextInvalid || nextCached == empty) {
                        DispatchingFunction nextFunction = new DispatchingFunction(0, viewModel,
                                BroadcastFinishedViewModel.class, "onNextClicked", "onNextClicked()V", 0, 7);
                        composerImpl.updateRememberedValue(nextFunction);
                        nextCached = nextFunction;
                    }
                    KFunction onNext = (KFunction) nextCached;
                    BroadcastFinishedViewModel viewModel2 = fragment.getViewModel();
                    boolean visibilityInvalid = composerImpl.changedInstance(viewModel2);
                    Object visibilityCached = composerImpl.rememberedValue();
                    if (visibilityInvalid || visibilityCached == empty) {
                        // Callbacks that take a value use FunctionReferenceLambdaWithArg with
                        // arity 1. The descriptor shows that onVisibilitySelected takes one
                        // LiveArchiveVisibility and returns void, so it is passed on as a
                        // Function1.
                        FunctionReferenceLambdaWithArg visibilityFunction = new FunctionReferenceLambdaWithArg(1,
                                viewModel2, BroadcastFinishedViewModel.class, "onVisibilitySelected",
                                "onVisibilitySelected(Ltv/quasalia/service/data/livearchive/model/LiveArchiveVisibility;)V",
                                0, 7);
                        composerImpl.updateRememberedValue(visibilityFunction);
                        visibilityCached = visibilityFunction;
                    }
                    KFunction onVisibilitySelected = (KFunction) visibilityCached;
                    BroadcastFinishedViewModel viewModel3 = fragment.getViewModel();
                    boolean scheduleInvalid = composerImpl.changedInstance(viewModel3);
                    Object scheduleCached = composerImpl.rememberedValue();
                    if (scheduleInvalid || scheduleCached == empty) {
                        scheduleCached = new DispatchingFunction(0, viewModel3, BroadcastFinishedViewModel.class,
                                "onScheduleClicked", "onScheduleClicked()V", 0, 11);
                        composerImpl.updateRememberedValue(scheduleCached);
                    }
                    KFunction onSchedule = (KFunction) scheduleCached;
                    BroadcastFinishedViewModel viewModel4 = fragment.getViewModel();
                    boolean thanksInvalid = composerImpl.changedInstance(viewModel4);
                    Object thanksCached = composerImpl.rememberedValue();
                    if (thanksInvalid || thanksCached == empty) {
                        thanksCached = new DispatchingFunction(0, viewModel4, BroadcastFinishedViewModel.class,
                                "onThanksClicked", "onThanksClicked()V", 0, 12);
                        composerImpl.updateRememberedValue(thanksCached);
                    }
                    KFunction onThanks = (KFunction) thanksCached;
                    BroadcastFinishedViewModel viewModel5 = fragment.getViewModel();
                    boolean shareInvalid = composerImpl.changedInstance(viewModel5);
                    Object shareCached = composerImpl.rememberedValue();
                    if (shareInvalid || shareCached == empty) {
                        shareCached = new DispatchingFunction(0, viewModel5, BroadcastFinishedViewModel.class,
                                "onShareClicked", "onShareClicked()V", 0, 13);
                        composerImpl.updateRememberedValue(shareCached);
                    }
                    KFunction onShare = (KFunction) shareCached;
                    BroadcastFinishedViewModel viewModel6 = fragment.getViewModel();
                    boolean viewerInvalid = composerImpl.changedInstance(viewModel6);
                    Object viewerCached = composerImpl.rememberedValue();
                    if (viewerInvalid || viewerCached == empty) {
                        // The descriptor onViewerClicked(J)V means a single long parameter, so
                        // this reference also has arity 1 and is passed as a Function1.
                        viewerCached = new FunctionReferenceLambdaWithArg(1, viewModel6,
                                BroadcastFinishedViewModel.class, "onViewerClicked", "onViewerClicked(J)V", 0, 8);
                        composerImpl.updateRememberedValue(viewerCached);
                    }
                    KFunction onViewer = (KFunction) viewerCached;
                    BroadcastFinishedViewModel viewModel7 = fragment.getViewModel();
                    boolean backInvalid = composerImpl.changedInstance(viewModel7);
                    Object backCached = composerImpl.rememberedValue();
                    if (backInvalid || backCached == empty) {
                        backCached = new DispatchingFunction(0, viewModel7, BroadcastFinishedViewModel.class,
                                "onBackClicked", "onBackClicked()V", 0, 14);
                        composerImpl.updateRememberedValue(backCached);
                    }
                    KFunction onBack = (KFunction) backCached;
                    BroadcastFinishedViewModel viewModel8 = fragment.getViewModel();
                    boolean closeInvalid = composerImpl.changedInstance(viewModel8);
                    Object closeCached = composerImpl.rememberedValue();
                    if (closeInvalid || closeCached == empty) {
                        closeCached = new DispatchingFunction(0, viewModel8, BroadcastFinishedViewModel.class,
                                "onClose", "onClose()V", 0, 15);
                        composerImpl.updateRememberedValue(closeCached);
                    }
                    KFunction onClose = (KFunction) closeCached;
                    BroadcastFinishedViewModel viewModel9 = fragment.getViewModel();
                    boolean toggleInvalid = composerImpl.changedInstance(viewModel9);
                    Object toggleCached = composerImpl.rememberedValue();
                    if (toggleInvalid || toggleCached == empty) {
                        // The descriptor (JZ)V means a long followed by a boolean. That makes this
                        // the only two-argument reference in this case, and it is passed as a
                        // Function2.
                        FunctionReferenceLambdaWithTwoArgs toggleFunction = new FunctionReferenceLambdaWithTwoArgs(2,
                                viewModel9, BroadcastFinishedViewModel.class, "onToggleSelected",
                                "onToggleSelected(JZ)V", 0, 2);
                        composerImpl.updateRememberedValue(toggleFunction);
                        toggleCached = toggleFunction;
                    }
                    KFunction onToggle = (KFunction) toggleCached;
                    BroadcastFinishedViewModel viewModel10 = fragment.getViewModel();
                    boolean restrictionInvalid = composerImpl.changedInstance(viewModel10);
                    Object restrictionCached = composerImpl.rememberedValue();
                    if (restrictionInvalid || restrictionCached == empty) {
                        restrictionCached = new DispatchingFunction(0, viewModel10, BroadcastFinishedViewModel.class,
                                "onRestrictionDialogDismissed", "onRestrictionDialogDismissed()V", 0, 8);
                        composerImpl.updateRememberedValue(restrictionCached);
                    }
                    KFunction onRestrictionDismissed = (KFunction) restrictionCached;
                    BroadcastFinishedViewModel viewModel11 = fragment.getViewModel();
                    boolean sentInvalid = composerImpl.changedInstance(viewModel11);
                    Object sentCached = composerImpl.rememberedValue();
                    if (sentInvalid || sentCached == empty) {
                        sentCached = new DispatchingFunction(0, viewModel11, BroadcastFinishedViewModel.class,
                                "onSentAnimationFinished", "onSentAnimationFinished()V", 0, 9);
                        composerImpl.updateRememberedValue(sentCached);
                    }
                    KFunction onSentAnimationFinished = (KFunction) sentCached;
                    BroadcastFinishedViewModel viewModel12 = fragment.getViewModel();
                    boolean screenshotInvalid = composerImpl.changedInstance(viewModel12);
                    Object screenshotCached = composerImpl.rememberedValue();
                    if (screenshotInvalid || screenshotCached == empty) {
                        screenshotCached = new DispatchingFunction(0, viewModel12, BroadcastFinishedViewModel.class,
                                "onScreenshotReady", "onScreenshotReady()V", 0, 10);
                        composerImpl.updateRememberedValue(screenshotCached);
                    }
                    KFunction onScreenshotReady = (KFunction) screenshotCached;
                    // The callbacks are passed in a different order from the one they were
                    // remembered in. The remember order fixes slot positions across passes, and
                    // the argument order follows the screen's parameter list, so the two orders
                    // must be kept separately when either changes.
                    BroadcastFinishedScreens.broadcastFinished(state, visibilityState, null, (Function0) onBack,
                            (Function0) onClose, (Function0) onNext, (Function0) onSchedule, (Function0) onThanks, (Function0) onShare,
                            (Function1) onVisibilitySelected, (Function1) onViewer, (Function2) onToggle, (Function0) onRestrictionDismissed,
                            (Function0) onSentAnimationFinished, (Function0) onScreenshotReady, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposeViewModelFragment fragment = (ComposeViewModelFragment) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Object empty = Composer.Companion.getEmpty();
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    Modifier modifier = rhb.d(Modifier.Companion, 1.0F);
                    // The state comes from the main view model's stateHolder and is read during
                    // composition. mainViewModel.getValue() is evaluated again on every executed
                    // pass.
                    LiveappState state = (LiveappState) androidx.compose.runtime.d
                            .a(((LiveappViewModel2) fragment.mainViewModel.getValue()).stateHolder, composerImpl, 0)
                            .getValue();
                    // Three slots, all keyed on the fragment, hold ActionDispatcher2 selector 16
                    // and LiveArchiveClickHandler variants 0 and 1. Each slot is positional, so
                    // the three blocks must keep this order on every pass.
                    boolean actionInvalid = composerImpl.changedInstance(fragment);
                    Object actionCached = composerImpl.rememberedValue();
                    if (actionInvalid || actionCached == empty) {
                        actionCached = new ActionDispatcher2(fragment, 16);
                        composerImpl.updateRememberedValue(actionCached);
                    }
                    Function1 onAction = (Function1) actionCached;
                    boolean firstInvalid = composerImpl.changedInstance(fragment);
                    Object firstCached = composerImpl.rememberedValue();
                    if (firstInvalid || firstCached == empty) {
                        firstCached = new LiveArchiveClickHandler(fragment, 0);
                        composerImpl.updateRememberedValue(firstCached);
                    }
                    Function0 firstClick = (Function0) firstCached;
                    boolean secondInvalid = composerImpl.changedInstance(fragment);
                    Object secondCached = composerImpl.rememberedValue();
                    if (secondInvalid || secondCached == empty) {
                        secondCached = new LiveArchiveClickHandler(fragment, 1);
                        composerImpl.updateRememberedValue(secondCached);
                    }
                    BrowsingScreenKt.BrowsingContent(modifier, state, onAction, firstClick, (Function0) secondCached,
                            composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ModalSheetHolder modalSheetHolder = (ModalSheetHolder) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultValue = ModalSheetHolder.DEFAULT_VALUE;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // Renders a dialog with resource text. Its only callback is SwitchingLambda
                    // selector 14 over the holder, cached so the same instance is handed over on
                    // later passes.
                    DialogPresenter dialogPresenter = DialogPresenter.instanceFive;
                    String text = StringResources_androidKt.stringResource(2131953366, composerImpl, 0);
                    DialogShape shape = DialogShape.DEFAULT;
                    FontWeight fontWeight = FontWeight.f;
                    boolean invalid = composerImpl.changedInstance(modalSheetHolder);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == Composer.Companion.getEmpty()) {
                        cached = new SwitchingLambda(modalSheetHolder, 14);
                        composerImpl.updateRememberedValue(cached);
                    }
                    dialogPresenter.render(null, text, 0L, fontWeight, shape, false, null, (Function0) cached, composerImpl,
                            100690944, 101);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                CommentCountAndDisplayPointCrossFadeView commentCountAndDisplayPointCrossFadeView =
                        (CommentCountAndDisplayPointCrossFadeView) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = CommentCountAndDisplayPointCrossFadeView.$stable;
                // Same forced Content call as case 1, here for the comment-count cross-fade view.
                commentCountAndDisplayPointCrossFadeView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                CommonWebDialogView commonWebDialogView = (CommonWebDialogView) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = CommonWebDialogView.$stable;
                // Same forced Content call as case 1, here for the web dialog view.
                commonWebDialogView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                gla dispatcher = (gla) this.receiver;
                ((Integer) obj).intValue();
                // The integer argument is unboxed and discarded, and only the second argument is
                // inspected. The three instanceof checks are independent rather than else-if, so
                // an object matching several types gets every matching treatment, and one matching
                // none leaves the receiver untouched.
                if (obj2 instanceof wz1) {
                    wz1 holder = (wz1) obj2;
                    bs8 set = dispatcher.h;
                    // The receiver's set field is created on first use and stored back before the
                    // add, so later calls add to the same instance instead of replacing it.
                    if (set == null) {
                        bs8 emptySet = xxa.a;
                        set = new bs8();
                        dispatcher.h = set;
                    }
                    set.k(holder);
                    dispatcher.f.b(holder);
                }
                if (obj2 instanceof kla) {
                    dispatcher.e((kla) obj2);
                }
                if (obj2 instanceof vfa) {
                    ((vfa) obj2).c();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ProfileInputHolder holder = (ProfileInputHolder) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forced restart of profileInput with the holder as its subject; the incoming
                // flags are discarded in favour of updateChangedFlags(1).
                Constants2.profileInput(holder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                // The owner is read from the receiver and cast to LifecycleOwner. The delayed
                // observer and both observers registered on it are bound to that one owner.
                ViewModelBinder viewModelBinder = (SnsShareRequest) this.receiver;
                Context context = (Context) obj;
                ShareRequestBody requestBody = (ShareRequestBody) obj2;
                LifecycleOwner owner;
                DelayedLifecycleObserver delayedLifecycleObserver =
                        new DelayedLifecycleObserver(owner = (LifecycleOwner) viewModelBinder.owner, 14);
                delayedLifecycleObserver.visibleData.observe(owner, new ObserverCallback(context, viewModelBinder, 0));
                delayedLifecycleObserver.statusData.observe(owner, new ObserverPair(viewModelBinder, 1));
                // init runs only after both observers are attached. It gets the context and a
                // callback built from the request body and this same observer.
                delayedLifecycleObserver.init(context, new CommentCallback(requestBody, delayedLifecycleObserver, 0));
                return Unit.INSTANCE;
            }
            case 17: {
                ComponentActivity crossSearchActivity = (CrossSearchActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultMode = CrossSearchActivity.DEFAULT_MODE;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // The modifier is built with a colour resolved from a resource on each
                    // executed pass.
                    Modifier modifier = ux5.z(Modifier.Companion, ColorResolver.colorResource(2131100889, composerImpl), en9.g);
                    OnBackPressedDispatcher onBackPressedDispatcher = crossSearchActivity.getOnBackPressedDispatcher();
                    // As in case 8, the back reference is keyed on the dispatcher instance rather
                    // than on the activity.
                    boolean invalid = composerImpl.changedInstance(onBackPressedDispatcher);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == Composer.Companion.getEmpty()) {
                        DispatchingFunction backFunction = new DispatchingFunction(0, onBackPressedDispatcher,
                                OnBackPressedDispatcher.class, "onBackPressed", "onBackPressed()V", 0, 27);
                        composerImpl.updateRememberedValue(backFunction);
                        cached = backFunction;
                    }
                    // The third argument is built from ComposeLambda2 selector 4 over the
                    // activity, together with a fixed integer key, on each executed pass.
                    EventFlowUtils.topBar(modifier, (Function0) (KFunction) cached,
                            vb9.Z(1221802315, new ComposeLambda2(crossSearchActivity, 4), composerImpl), composerImpl,
                            384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                LabelHolder labelHolder = (LabelHolder) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // startReplaceGroup and endReplaceGroup must stay balanced. Returning or throwing
                // between them would leave the group open, so the label is copied to a local
                // before the group is closed.
                composerImpl.startReplaceGroup(666084174);
                String label = labelHolder.label;
                composerImpl.endReplaceGroup();
                // This is the only case that returns something other than Unit.INSTANCE: it returns the
                // holder's label. The label is read between the X call and p(false), which always
                // run as a pair.
                return label;
            }
            case 19: {
                DeleteCacheActivity deleteCacheActivity = (DeleteCacheActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int requestCode = DeleteCacheActivity.$stable;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // A single slot keyed on the activity holds an arity-0 reference to
                    // deleteCache, and the screen receives it as its only callback.
                    boolean invalid = composerImpl.changedInstance(deleteCacheActivity);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == Composer.Companion.getEmpty()) {
                        DispatchingFunction deleteFunction = new DispatchingFunction(0, deleteCacheActivity,
                                DeleteCacheActivity.class, "deleteCache", "deleteCache()V", 0, 29);
                        composerImpl.updateRememberedValue(deleteFunction);
                        cached = deleteFunction;
                    }
                    ActivityHelper.deleteCacheScreen((Function0) (KFunction) cached, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                DetailedEventRankingTargetUserInfoView detailedEventRankingTargetUserInfoView =
                        (DetailedEventRankingTargetUserInfoView) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = DetailedEventRankingTargetUserInfoView.$stable;
                detailedEventRankingTargetUserInfoView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                DirectMessageActivity directMessageActivity = (DirectMessageActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int defaultValue = DirectMessageActivity.$stable;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // Executed passes render the chat from the activity's message view model. Case
                    // 23 reaches the same renderer when it is given the view model directly.
                    ComposeUiUtils.directMessageChat(directMessageActivity.getMessageViewModel(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                DirectMessage message = (DirectMessage) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // The creation time is formatted as 24-hour hours and minutes in the default
                    // locale and time zone, for example 14:05. The Long is accepted because
                    // DateFormat.format takes a Number as epoch milliseconds. A new formatter is
                    // built on each executed pass.
                    String format = new SimpleDateFormat("HH:mm", Locale.getDefault())
                            .format(Long.valueOf(message.getCreatedMillis()));
                    // The colour resource and the current density are read from the composition on
                    // each executed pass, so both follow configuration changes.
                    ccc.b(format, null, ColorResolver.colorResource(2131100643, composerImpl), ((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).n(10.0F),
                            null, FontWeight.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1572864, 0,
                            262058);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                DirectMessageChatViewModel viewModel = (DirectMessageChatViewModel) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forced restart of the chat renderer with the view model as the receiver; the
                // caller's flags are discarded.
                ComposeUiUtils.directMessageChat(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                PurchaseSheetDialog purchaseSheetDialog = (PurchaseSheetDialog) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // The dialog's view model feeds the same create screen that case 25 calls with
                    // a view model directly.
                    BroadcastDispatcher.directMessageCreate(purchaseSheetDialog.getViewModel(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                DirectMessageCreateViewModel viewModel = (DirectMessageCreateViewModel) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forced restart of the create screen, with updateChangedFlags(1) in place of the
                // discarded incoming flags.
                BroadcastDispatcher.directMessageCreate(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                EntranceActivity entranceActivity = (EntranceActivity) this.receiver;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                EntranceActivity.Companion liveCodec = EntranceActivity.Companion;
                boolean changed = (intValue & 3) != 2;
                int mask = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, mask)) {
                    // connection is read from the entrance view model on each executed pass. The
                    // navigation callback, EntranceNavigationLambda selector 3, is cached against
                    // the activity.
                    ConnectionCallback connectionCallback = entranceActivity.getEntranceViewModel().connection;
                    boolean invalid = composerImpl.changedInstance(entranceActivity);
                    Object cached = composerImpl.rememberedValue();
                    if (invalid || cached == Composer.Companion.getEmpty()) {
                        cached = new EntranceNavigationLambda(entranceActivity, 3);
                        composerImpl.updateRememberedValue(cached);
                    }
                    ux5.r(connectionCallback, (Function1) cached, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                EventGenreListView eventGenreListView = (EventGenreListView) this.receiver;
                String genre = (String) obj;
                int position = (Integer) obj2;
                int defaultValue = EventGenreListView.DEFAULT_VALUE;
                // The selection is set before the listener is told, so a listener that reads the
                // selected switch already sees the new genre.
                eventGenreListView.getSelectedSwitch().setValue(genre);
                GenreSelectListener genreSelectListener = eventGenreListView.getListener();
                // With no listener set, the selection and the scroll still happen. The item at
                // this position is cast to EventGenre, so any other item type throws
                // ClassCastException.
                if (genreSelectListener != null) {
                    Object item = eventGenreListView.getItem(position);
                    genreSelectListener.onGenreSelected((EventGenre) item);
                }
                eventGenreListView.scrollToCenter(position);
                return Unit.INSTANCE;
            }
            case 28: {
                EventRankingSimpleCellView eventRankingSimpleCellView = (EventRankingSimpleCellView) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = EventRankingSimpleCellView.$stable;
                // Same forced Content call as case 1, here for the ranking cell view.
                eventRankingSimpleCellView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every index other than 0 through 28, so any unexpected index treats
                // the receiver as a FanCountView.
                FanCountView fanCountView = (FanCountView) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = FanCountView.$stable;
                fanCountView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the same state as the two-argument constructor: the middle int is accepted and never
     * stored.
     */
    public SwitchLambda6(Object receiver, int ignored, int index) {
        this.index = index;
        this.receiver = receiver;
    }
}
