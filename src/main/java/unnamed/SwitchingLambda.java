/*
 * Packs many unrelated zero-argument callbacks into one Function0. invoke() handles target
 * according to kind, then starts an activity, dismisses a sheet, closes a resource, or builds and
 * returns an object such as a Moshi JSON adapter, an analysis object for CameraXController or a
 * PagedLoader. Branches with nothing to give back return Unit.INSTANCE, except case 16, which
 * returns Boolean.TRUE. The class keeps no state besides its two final fields.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ExecutorService;

import tv.quasalia.android.AccountActivity;
import tv.quasalia.android.BetaFeatureListActivity;
import tv.quasalia.android.BlockUsersActivity;
import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.android.LiveBroadcastActivity;
import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.android.directmessage.DirectMessageActivity;
import tv.quasalia.android.smsverify.SmsVerifyActivity;
import tv.quasalia.dialog.CommonWebDialogView;
import tv.quasalia.service.data.broadcast.avatar.AvatarList;
import tv.quasalia.service.data.livearchive.LiveArchiveCommentsInfo;
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.LiveArchiveCommentTypeAdapter;
import tv.quasalia.service.data.moshi.adapter.NumberPolymorphicJsonAdapterFactory;
import tv.quasalia.service.data.moshi.adapter.SuperfanRankAdapter;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.util.ads.AttackMovieAdHolder;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.jvm.functions.Function0;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.collections.CollectionsKt;

// Runs one of several bound actions on target, selected by kind.
public final class SwitchingLambda implements Function0 {
    /**
     * Fixed at construction, this picks the branch invoke() runs, and any value without its own
     * case reaches the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a target that does not match kind fails with
     * ClassCastException.
     */
    public final Object target;

    public SwitchingLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountActivity accountActivity = (AccountActivity) this.target;
                // Hands SmsVerifyActivity to the activity's connect launcher and returns
                // Unit.INSTANCE at once, without waiting for that screen to finish.
                accountActivity.getConnectLauncher().launch(new Intent(accountActivity, SmsVerifyActivity.class));
                return Unit.INSTANCE;
            case 1:
                ActionHeaderView actionHeaderView = (ActionHeaderView) this.target;
                int cDefaultValue = ActionHeaderView.$stable;
                Function0 onClickActionListener = actionHeaderView.getOnClickActionListener();
                // With no listener set, the click does nothing, and the same Unit.INSTANCE result is
                // returned either way.
                if (onClickActionListener != null) {
                    onClickActionListener.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                return ((Density) this.target).r0(125.0f);
            case 3:
                ux5.Q((jp) this.target);
                return Unit.INSTANCE;
            case 4:
                return ((t8c) this.target).F();
            case 5:
                return ActivityHelper.S((Object[]) this.target);
            case 6:
                return AttackMovieAdHolder.c((AttackMovieAdHolder) this.target);
            case 7:
                ((OffsetHolder) this.target).k();
                return Unit.INSTANCE;
            case 8:
                // Cases 8 and 12 return target itself, so the function just supplies a value fixed
                // at construction.
                return (Payload) this.target;
            case 9:
                BetaFeatureListActivity betaFeatureListActivity = (BetaFeatureListActivity) this.target;
                int defaultValue1 = BetaFeatureListActivity.$stable;
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the activity's default back handling.
                betaFeatureListActivity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            case 10:
                BillingDialogFragment billingDialonFragment = (BillingDialogFragment) this.target;
                int defaultValue2 = BillingDialogFragment.$stable;
                // requireContext throws if the fragment has no context, so this branch must run
                // while the fragment is attached.
                Context requireContext = billingDialonFragment.requireContext();
                ReleaseHolder builder = new ReleaseHolder(requireContext);
                builder.a = new t22(false, 2);
                builder.c = billingDialonFragment.i;
                return builder.a();
            case 11:
                BlockUsersActivity blockUsersActivity = (BlockUsersActivity) this.target;
                UrlEncoder urlEncoder = BlockUsersActivity.h;
                return (ProfileViewModelImpl) AppContainer.viewModelProvider(blockUsersActivity, null).get(ProfileViewModelImpl.class);
            case 12:
                return (Config2) this.target;
            case 13:
                CameraXController cameraXController = (CameraXController) this.target;
                c81 analysisBuilder = new c81(1);
                Integer num = 0;
                // Two options are set to 0 and one to 2 on a fresh builder. Its b is passed
                // through wg9.e into a new pp5 config, which goes to pq5.q before kp5 is built
                // from it.
                analysisBuilder.b.s(pp5.b, num);
                analysisBuilder.b.s(pp5.e, 2);
                analysisBuilder.b.s(pq5.j8, num);
                pp5 analysisConfig = new pp5(wg9.e(analysisBuilder.b));
                pq5.q(analysisConfig);
                final kp5 analysis = new kp5(analysisConfig);
                // The controller's executor c and an ErrorHandler built from the controller with
                // 19 are handed to the analyzer below.
                final ExecutorService executor = cameraXController.c;
                final ErrorHandler callback = new ErrorHandler(cameraXController, 19);
                // The locks nest as analysis.p and then analyzer.r, so the analyzer's a and g are
                // replaced together while both are held. The wrapped callback goes to the
                // analyzer, while the plain one is kept in analysis.q.
                synchronized (analysis.p) {
                    mp5 analyzer = analysis.o;
                    MultiplexedCallback wrapped = new MultiplexedCallback(callback, 23);
                    synchronized (analyzer.r) {
                        analyzer.a = wrapped;
                        analyzer.g = executor;
                    }
                    // m() runs only while q is still null, before the callback is stored; once q
                    // is set, a later assignment on the same analysis skips it.
                    if (analysis.q == null) {
                        analysis.m();
                    }
                    analysis.q = callback;
                }
                return analysis;
            case 14:
                ModalSheetHolder modalSheetHolder = (ModalSheetHolder) this.target;
                int defaultValue3 = ModalSheetHolder.d;
                androidx.fragment.app.FragmentActivity activity = modalSheetHolder.getActivity();
                // Only an activity implementing jc1 counts. A detached sheet, where getActivity()
                // is null, or any other activity makes this branch a no-op.
                jc1 listener = activity instanceof jc1 ? (jc1) activity : null;
                if (listener != null) {
                    LiveBroadcastActivity liveBroadcastActivity = (LiveBroadcastActivity) listener;
                    modalSheetHolder.dismiss();
                    liveBroadcastActivity.showVirtualThemeTutorial();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 15:
                // Returns a new iterator over target each time the function runs.
                return ((Iterable) this.target).iterator();
            case 16:
                Function0 action = ((KeyPressTracker) this.target).N;
                if (action != null) {
                    action.invoke();
                }
                // Returns TRUE whether or not N was set.
                return Boolean.TRUE;
            case 17:
                MutableStateFlow stateFlow = ((CommonWebDialogView) this.target).i;
                // A StateFlow ignores a value equal to its current one, so collectors see a change
                // only if the flag was TRUE.
                stateFlow.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                t32 dialog = (t32) this.target;
                int defaultValue4 = t32.c;
                dialog.dismiss();
                return Unit.INSTANCE;
            case 19:
                return ((vjd) this.target).open(":memory:");
            case 20:
                Orientation source = (Orientation) this.target;
                return new sac(source, 0.0f);
            case 21:
                return ((TimelineState) this.target).d();
            case 22:
                ((JobAwareLiveData) this.target).collector = null;
                return Unit.INSTANCE;
            case 23:
                CrossSearchActivity crossSearchActivity = (CrossSearchActivity) this.target;
                int defaultValue5 = CrossSearchActivity.$stable;
                crossSearchActivity.clearSearch();
                return Unit.INSTANCE;
            case 24:
                return ((Moshi) ((DataSourceHolder) this.target).c.getValue()).adapter(AvatarList.class);
            case 25:
                xs2 adapterHolder = (xs2) this.target;
                // Moshi tries adapters in the order they were added, so the three custom adapters
                // and the number factory come before KotlinJsonAdapterFactory, which addLast keeps
                // as the last fallback.
                Moshi.Builder adapterBuilder = new Moshi.Builder();
                adapterBuilder.add(new SuperfanRankAdapter());
                adapterBuilder.add(new LiveArchiveCommentTypeAdapter());
                NumberPolymorphicJsonAdapterFactory numberAdapter = (NumberPolymorphicJsonAdapterFactory) adapterHolder.c.getValue();
                adapterBuilder.add(numberAdapter);
                adapterBuilder.add(new IntBoolJsonAdapter());
                adapterBuilder.addLast(new KotlinJsonAdapterFactory());
                // A new Moshi is built on every call, so adapters are not shared between
                // invocations.
                return adapterBuilder.build().adapter(LiveArchiveCommentsInfo.class);
            case 26:
                ((ClosableResource) this.target).close();
                return Unit.INSTANCE;
            case 27:
                DirectMessageActivity directMessageActivity = (DirectMessageActivity) this.target;
                int defaultValue6 = DirectMessageActivity.$stable;
                // Absent extras read as -1. userId -1 is passed on as is, while messageId is kept
                // only when positive, so 0 or -1 becomes null.
                long userId = directMessageActivity.getIntent().getLongExtra("userId", -1L);
                long messageId = directMessageActivity.getIntent().getLongExtra("messageId", -1L);
                Long valueOf = messageId > 0 ? Long.valueOf(messageId) : null;
                AuthTokenStore account = AuthTokenStore.Companion.load(AppContainer.getApp());
                // With no stored account, viewerId is -1.
                long viewerId = account != null ? account.userId : -1L;
                // Both strings are null when the extras are missing, and they are passed on
                // without a check.
                String userName = directMessageActivity.getIntent().getStringExtra("userName");
                String profileImageUrl = directMessageActivity.getIntent().getStringExtra("profileImageUrl");
                SharedFlow notifyFlow = AppContainer.getApp().r;
                SharedFlow statusFlow = AppContainer.getApp().t;
                ApiClient2 dataSourceClient = new ApiClient2(AppContainer.getApp());
                hs2 dispatcher = hs2.c;
                DirectMessageDataSource directMessageDataSource = new DirectMessageDataSource();
                directMessageDataSource.a = userId;
                directMessageDataSource.b = dataSourceClient;
                directMessageDataSource.c = dispatcher;
                directMessageDataSource.d = new b2c(new LazyValueFactory(15));
                directMessageDataSource.e = new b2c(new LazyValueFactory(16));
                directMessageDataSource.f = new b2c(new LazyValueFactory(17));
                final ApiClient2 apiClient2 = new ApiClient2(AppContainer.getApp());
                final CoroutineDelegate coroutineDelegate = new CoroutineDelegate(apiClient2, 10);
                pv5 initializers = new pv5(0);
                GiftsDialog giftsDialog2 = new GiftsDialog(viewerId, userId, userName, profileImageUrl, valueOf, notifyFlow, statusFlow, directMessageDataSource, coroutineDelegate);
                // Registers giftsDialog2, which carries every value gathered above, under the
                // DirectMessageChatViewModel class; this case returns whatever initializers.c()
                // builds.
                initializers.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DirectMessageChatViewModel.class), giftsDialog2);
                return initializers.c();
            case 28:
                PurchaseSheetDialog purchaseSheetDialog = (PurchaseSheetDialog) this.target;
                Bundle arguments = purchaseSheetDialog.getArguments();
                boolean isThanksMessage = arguments != null ? arguments.getBoolean("isThanksMessage") : false;
                Bundle arguments2 = purchaseSheetDialog.getArguments();
                DirectMessageUser otherParticipant;
                if (arguments2 == null
                        || (otherParticipant = (DirectMessageUser) vb9.y(arguments2, "user", DirectMessageUser.class)) == null) {
                    otherParticipant = new DirectMessageUser(-1L, "", "");
                    if (!isThanksMessage) {
                        androidx.fragment.app.FragmentActivity activity2 = purchaseSheetDialog.getActivity();
                        if (activity2 != null) {
                            ViewUtilsKt.showErrorToast(activity2, 2131952217);
                        }
                        purchaseSheetDialog.dismiss();
                    }
                }
                Bundle arguments3 = purchaseSheetDialog.getArguments();
                // The -1 default covers only a missing bundle; a bundle without liveSessionId
                // yields getLong's default of 0.
                long updatedAt = arguments3 != null ? arguments3.getLong("liveSessionId") : -1L;
                Bundle arguments4 = purchaseSheetDialog.getArguments();
                List targetIds;
                long[] longArray;
                // A missing bundle or array falls back to CollectionsKt.emptyList().
                if (arguments4 != null && (longArray = arguments4.getLongArray("targetIds")) != null) {
                    targetIds = l20.A0(longArray);
                } else {
                    targetIds = CollectionsKt.emptyList();
                }
                Bundle arguments5 = purchaseSheetDialog.getArguments();
                // getBoolean gives false both for a missing bundle and for a missing key.
                boolean isSelected = arguments5 != null ? arguments5.getBoolean("isFreeMessage") : false;
                final ApiClient2 createClient = new ApiClient2(AppContainer.getApp());
                final CoroutineDelegate createDelegate = new CoroutineDelegate(createClient, 6);
                final ApiClient2 trackerClient = new ApiClient2(AppContainer.getApp());
                hs2 trackerDispatcher = hs2.c;
                // The tracker gets its own ApiClient2, separate from the one behind
                // createDelegate, plus four b2c fields built from factory cases 11 to 14.
                MediaPeriodQueueTracker tracker = new MediaPeriodQueueTracker();
                tracker.a = trackerClient;
                tracker.b = trackerDispatcher;
                tracker.c = new b2c(new LazyValueFactory(11));
                tracker.d = new b2c(new LazyValueFactory(12));
                tracker.e = new b2c(new LazyValueFactory(13));
                tracker.f = new b2c(new LazyValueFactory(14));
                pv5 initializers2 = new pv5(0);
                CrossSearchNavigator crossSearchNavigator = new CrossSearchNavigator(otherParticipant, updatedAt, targetIds, isSelected, isThanksMessage, createDelegate, tracker);
                // As in case 27, the view model class maps to this object, and initializers2.c()
                // is returned.
                initializers2.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DirectMessageCreateViewModel.class), crossSearchNavigator);
                return initializers2.c();
            default:
                DirectMessageChatViewModel directMessageChatViewModel = (DirectMessageChatViewModel) this.target;
                // Replaces any earlier loader in i with one built from the view model's e, and
                // returns the new loader.
                return directMessageChatViewModel.i = new PagedLoader(directMessageChatViewModel.e);
        }
    }
}
