/*
 * Packs several small Compose and callback bodies into one Function2. kind picks the branch, and
 * payload is the object that branch acts on. Most branches take a Composer as the first argument
 * and either ignore the second or read it as the changed-flags int. The upload branch reads the
 * second argument as a completion callback, and the last branch reads it as a LayoutDirection.
 * Screen branches keep their callbacks in composer slots, so a callback object is rebuilt only
 * when its captured instance changes.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import tv.quasalia.android.UnreadCountView;
import tv.quasalia.android.livearchive.UserPageLiveArchiveView;
import tv.quasalia.android.userpage.UserAwardedEventActivity;
import tv.quasalia.android.userpage.UserAwardedEventResultActivity;
import tv.quasalia.service.data.UserBadge;
import tv.quasalia.util.LifeCycleUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;
import android.content.Intent;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Branch selector. Values 0 to 9 have their own case, and any other value goes to the
     * alignment branch.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on. It must have the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final Object payload;

    public ComposeSwitchLambda(Object holder, int kind) {
        this.kind = kind;
        this.payload = holder;
    }

    /**
     * Behaves like the two-argument constructor. The middle int is not stored.
     */
    public ComposeSwitchLambda(Object holder, int unused, int kind) {
        this.kind = kind;
        this.payload = holder;
    }

    /**
     * Returns a label string for cases 0 and 1, the align result for the default branch, Unit or
     * null for case 4, and Unit for every other case.
     */
    @Override
    public final Object invoke(Object type, Object callback) {
        Object empty = ComposeDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                TextClassification classification = (TextClassification) payload;
                ComposerImpl composerImpl = (ComposerImpl) (Composer) type;
                composerImpl.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" instead of failing. The
                // replace group gives this read its own composer group.
                String str = String.valueOf(classification.getLabel());
                composerImpl.endReplaceGroup();
                return str;
            }
            case 1: {
                RemoteAction remoteAction = (RemoteAction) payload;
                ComposerImpl composerImpl = (ComposerImpl) (Composer) type;
                composerImpl.startReplaceGroup(-1376593684);
                // Unlike case 0, a null title here throws NullPointerException from toString.
                String str = remoteAction.getTitle().toString();
                composerImpl.endReplaceGroup();
                return str;
            }
            case 2: {
                TextLinkScope itemList = (TextLinkScope) payload;
                // Re-enters the link composables with flags from
                // ColorResolver.updateChangedFlags(1). The second argument is not read.
                itemList.LinksComposables((Composer) type, ColorResolver.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                UnreadCountView unreadCountView = (UnreadCountView) payload;
                int initialValue = UnreadCountView.$stable;
                unreadCountView.Content((Composer) type, ColorResolver.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                ImageUploadTask imageUploadTask = (ImageUploadTask) payload;
                CompletionCallback completion = (CompletionCallback) callback;
                // In this branch the second argument is the completion callback rather than a
                // flags int. The task's owner must be a LifecycleOwner.
                LifecycleOwner owner = (LifecycleOwner) imageUploadTask.owner;
                Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(owner);
                // Without a lifecycle context nothing is observed or started, and the branch
                // returns null instead of Unit, so the result tells the two outcomes apart.
                if (lifecycleContext != null) {
                    DelayedLifecycleObserver observer = new DelayedLifecycleObserver(owner, 14);
                    UploadObserver visibleCallback = new UploadObserver(imageUploadTask, 0);
                    // Both observers are registered with owner before init runs. UploadObserver
                    // kind 0 follows visibleData and kind 1 follows statusData, both for the same
                    // task.
                    observer.visibleData.observe(owner, visibleCallback);
                    UploadObserver statusCallback = new UploadObserver(imageUploadTask, 1);
                    observer.statusData.observe(owner, statusCallback);
                    // init receives the lifecycle context and a CommentCallback that wraps the
                    // completion together with this observer.
                    observer.init(lifecycleContext, new CommentCallback(completion, observer, 1));
                } else {
                    unit = null;
                }
                return unit;
            }
            case 5: {
                UserAwardedEventActivity awardedEventActivity = (UserAwardedEventActivity) payload;
                Composer composer = (Composer) type;
                int changed = (Integer) callback;
                int defaultCode = UserAwardedEventActivity.$stable;
                // shouldRun is false only when the low two bits of changed are exactly 2. For
                // example, changed = 2 gives false, while 0, 1 or 3 give true. shouldExecute
                // receives this along with bit 0, and a false answer skips to the group end so the
                // previous output stays.
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    // A missing top_n extra defaults to 0.
                    int topN = awardedEventActivity.getIntent().getIntExtra("top_n", 0);
                    // Paging items are collected inside this composition, so flowState follows the
                    // view model's flow and feeds both the screen and the refresh callback below.
                    LazyPagingItems flowState = LazyPagingItemsKt.collectAsLazyPagingItems(((FlowStateHolder) awardedEventActivity.getViewModel().getValue()).flow, null, composerImpl, 0, 1);
                    // Each remember block pairs rememberedValue with updateRememberedValue in a
                    // fixed order. Slots are positional, so reordering these blocks or making one
                    // conditional would hand callbacks the wrong stored values. A stored callback
                    // is rebuilt when its captured instance changes or its slot is still empty.
                    boolean activityChanged = composerImpl.changedInstance(awardedEventActivity);
                    Object remembered = composerImpl.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = (Function1) eventId -> { awardedEventActivity.startActivity(new Intent(awardedEventActivity, UserAwardedEventResultActivity.class).putExtra("user_id", awardedEventActivity.getIntent().getLongExtra("extra_user_id", -1L)).putExtra("event_id", (Long) eventId)); return Unit.INSTANCE; }; // CallbackDispatcher3 kind 20 ((b)): the event's result for the user
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    boolean activityChanged2 = composerImpl.changedInstance(awardedEventActivity);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (activityChanged2 || remembered2 == empty) {
                        remembered2 = (Function0) () -> { awardedEventActivity.finish(); return Unit.INSTANCE; }; // AwardedEventAction kind 1: back
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    boolean stateChanged = composerImpl.changedInstance(flowState);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (stateChanged || remembered3 == empty) {
                        remembered3 = (Function0) () -> { flowState.refresh(); return Unit.INSTANCE; }; // RepositoryCallback kind 11: the list's refresh
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    // topN, the paging items, the item callback, the back callback and the refresh
                    // callback go to the notice screen, and 64 is passed through as its flags.
                    AwardedEventListScreen.NoticeScreen(topN, flowState, function1, function0, (Function0) remembered3, composerImpl, 64);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UserAwardedEventResultActivity awardedEventResultActivity = (UserAwardedEventResultActivity) payload;
                Composer composer = (Composer) type;
                int changed = (Integer) callback;
                int defaultCode = UserAwardedEventResultActivity.$stable;
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    // The result flow is collected as state and read immediately, so each new
                    // value recomposes this body with the current ResultUiState.
                    ResultUiState value = (ResultUiState) SnapshotStateKt.collectAsState(((UserAwardedEventResultViewModel) awardedEventResultActivity.getViewModel().getValue()).getResultFlow(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue();
                    // UserAwardedEventLambda kinds 1, 2 and 3 are remembered in that order,
                    // followed by the profile callback, and all of them are keyed on the activity
                    // instance.
                    boolean activityChanged = composerImpl.changedInstance(awardedEventResultActivity);
                    Object remembered = composerImpl.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new UserAwardedEventLambda(awardedEventResultActivity, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function03 = (Function0) remembered;
                    boolean activityChanged2 = composerImpl.changedInstance(awardedEventResultActivity);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (activityChanged2 || remembered2 == empty) {
                        remembered2 = new UserAwardedEventLambda(awardedEventResultActivity, 2);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    Function0 function04 = (Function0) remembered2;
                    boolean activityChanged3 = composerImpl.changedInstance(awardedEventResultActivity);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (activityChanged3 || remembered3 == empty) {
                        remembered3 = new UserAwardedEventLambda(awardedEventResultActivity, 3);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    Function0 function06 = (Function0) remembered3;
                    boolean activityChanged4 = composerImpl.changedInstance(awardedEventResultActivity);
                    Object remembered4 = composerImpl.rememberedValue();
                    if (activityChanged4 || remembered4 == empty) {
                        remembered4 = (Function1) user -> { awardedEventResultActivity.startActivity(UserProfileIntents.newIntent(awardedEventResultActivity, (Long) user)); return Unit.INSTANCE; }; // CallbackDispatcher3 kind 21 ((b)): the user's page
                        composerImpl.updateRememberedValue(remembered4);
                    }
                    AwardedEventComposables.AwardedEventContent(value, function03, function04, function06, (Function1) remembered4, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UserBadge userBadge = (UserBadge) payload;
                // Same pattern as cases 2, 3 and 8: render the payload with flags from
                // updateChangedFlags(1), then return Unit.
                BadgeItems.badgeItem(userBadge, (Composer) type, ColorResolver.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                UserPageLiveArchiveView liveArchiveView = (UserPageLiveArchiveView) payload;
                int initialValue = UserPageLiveArchiveView.$stable;
                liveArchiveView.Content((Composer) type, ColorResolver.updateChangedFlags(1));
                return unit;
            }
            case 9: {
                OrientationDialogFragment orientationDialogFragment = (OrientationDialogFragment) payload;
                Composer composer = (Composer) type;
                int changed = (Integer) callback;
                int defaultValue = OrientationDialogFragment.DEFAULT_VALUE;
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    // Calls RenderTextLabeled on DialogPresenter.kind5 with a string resource
                    // label in bold. Its Function0 argument is a DeferredAction of kind 1 on the
                    // fragment, rebuilt only when the fragment instance changes.
                    DialogPresenter instanceFive = DialogPresenter.kind5;
                    String label = ComposeHelpers.stringResource(2131953366, composerImpl);
                    FontWeight paddingSpec = FontWeight.Companion.getBold();
                    androidx.compose.ui.unit.DpSize dialogShape = null;
                    boolean fragmentChanged = composerImpl.changedInstance(orientationDialogFragment);
                    Object remembered = composerImpl.rememberedValue();
                    if (fragmentChanged || remembered == empty) {
                        remembered = new DeferredAction(orientationDialogFragment, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    instanceFive.RenderTextLabeled(null, label, 0L, paddingSpec, dialogShape, false, null, (Function0) remembered, composerImpl, 100690944, 101);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Default branch: payload is the Alignment, the first argument is passed through
                // to AlignmentCallbacks.align unchanged, and the second argument is the
                // LayoutDirection.
                Alignment lOperation = (Alignment) payload;
                LayoutDirection direction = (LayoutDirection) callback;
                return AlignmentCallbacks.align(lOperation, type, direction);
            }
        }
    }
}
