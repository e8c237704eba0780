/*
 * Runs one of several fixed actions on the receiver held by yy4, as a Kotlin Function0. Depending
 * on the case, it dismisses a dialog, launches a coroutine in a view model's scope, updates a
 * MutableStateFlow with a compare-and-set loop, tears down a data source, opens a web page or
 * resets a message state. The action is fixed when the object is built, so calling invoke again
 * repeats the same work on the same receiver.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;

import java.util.Set;

import tv.quasalia.android.WebActivity;
import tv.quasalia.android.smsverify.SmsVerifyActivity;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one fixed action on receiver, chosen by actionIndex. Each case casts receiver to its own
 * type, so a mismatched receiver throws ClassCastException. Every case returns Unit.INSTANCE.
 */
public final class ActionAdapter extends yy4 implements Function0 {
    public final int actionIndex;

    /**
     * All arguments except actionIndex go to yy4 unchanged; actionIndex alone selects the case in
     * invoke and never changes afterwards.
     */
    public ActionAdapter(int arity, Object receiver, Class owner, String name, String signature, int internalFn, int actionIndex) {
        super(arity, internalFn, owner, receiver, name, signature);
        this.actionIndex = actionIndex;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                ((ComposeDialogFragment) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 1:
                StateFlowHolder holder = (StateFlowHolder) this.receiver;
                // getClass() only forces a null check, so a null receiver throws
                // NullPointerException before the scope is fetched.
                holder.getClass();
                CoroutineScope scope = ViewModelKt.getViewModelScope(holder);
                // The coroutine runs in the view model's own scope and invoke returns at once
                // without waiting for it.
                ViewUtils2.startCoroutineWithDefaults(scope, null, null, new MultiCaseSuspendLambda2(holder, null, 22), 3);
                return Unit.INSTANCE;
            case 2:
                RenewMoviePublishViewModel viewModel = (RenewMoviePublishViewModel) this.receiver;
                viewModel.getShareEvent().setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                DataSource2 dataSource = (DataSource2) this.receiver;
                CoroutineScope coroutineScope = dataSource.scope;
                // A missing scope is reported through Intrinsics.throwUninitializedPropertyAccessException with the field name. If that call
                // returns, throw null raises NullPointerException.
                if (coroutineScope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
                // Teardown runs in a fixed order: cancel the scope, then release, then close the
                // connection source. A null connectionManager throws only after the scope has been
                // cancelled and release has run.
                CoroutineRunner.cancel(coroutineScope, null);
                dataSource.release();
                ConnectionManager connectionManager = dataSource.connectionManager;
                if (connectionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                    throw null;
                }
                try {
                    ((StreamSource) connectionManager.source).close();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                return Unit.INSTANCE;
            case 4:
                ConfigViewModel vm_ = (ConfigViewModel) this.receiver;
                vm_.getClass();
                CoroutineScope viewmodelScope = ViewModelKt.getViewModelScope(vm_);
                ViewUtils2.startCoroutineWithDefaults(viewmodelScope, null, null, new SuspendCaseWorker(vm_, null, 24), 3);
                return Unit.INSTANCE;
            case 5:
                ConfigViewModel vm = (ConfigViewModel) this.receiver;
                LocalizedMessageState messageState = vm.messageState;
                ksb flow = vm.holder.flow;
                // The guards run in order and the first match wins: a state that can already send
                // does nothing, and one that cannot select users shows MessageSendingNotAllowed.
                // Only after that is the selection itself checked.
                if (((MessagingState) flow.getValue()).canSend) {
                    return Unit.INSTANCE;
                }
                if (!((MessagingState) flow.getValue()).canSelectUsers) {
                    messageState.setState(MessageRestriction.MessageSendingNotAllowed.label, MessageRestriction.MessageSendingNotAllowed.userIds);
                    return Unit.INSTANCE;
                }
                Set userIds = ((MessagingState) flow.getValue()).selectedUserIds;
                boolean whatever = userIds.isEmpty();
                if (whatever) {
                    messageState.setState(MessageRestriction.NoUserSelected.label, MessageRestriction.NoUserSelected.userIds);
                    return Unit.INSTANCE;
                }

                // The limit is strict: 50 selected users pass, while 51 shows
                // OverUserSelectedLimit.
                if (userIds.size() > 50) {
                    messageState.setState(MessageRestriction.OverUserSelectedLimit.label, MessageRestriction.OverUserSelectedLimit.userIds);
                    return Unit.INSTANCE;
                }

                {
                    // getValue is read again on every attempt, so a concurrent change forces a
                    // retry on the newer state instead of being overwritten. The state update
                    // finishes before the launch, and SuspendBlock gets the userIds set read
                    // above.
                    MutableStateFlow stateFlow = vm.stateFlow;
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            MessagingState.copy((MessagingState) value, null, null, null, false, true, false, false, 111))) {}

                    CoroutineScope coroutineScope2 = ViewModelKt.getViewModelScope(vm);
                    ViewUtils2.startCoroutineWithDefaults(coroutineScope2, null, null, new SuspendBlock(vm, userIds, null, 0), 3);

                    return Unit.INSTANCE;
                }
            case 6:
                ConfigViewModel vm2 = (ConfigViewModel) this.receiver;
                LocalizedMessageState messageState2 = vm2.messageState;
                messageState2.reset();
                return Unit.INSTANCE;

            case 7:
                ConfigViewModel vm3 = (ConfigViewModel) this.receiver;

                // Same retry loop as case 5 but with different copy arguments; no coroutine is
                // launched.
                MutableStateFlow stateFlow = vm3.stateFlow;
                {
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            MessagingState.copy((MessagingState) value, null, null, null, false, false, false, false, 63))) {}
                    return Unit.INSTANCE;
                }
            case 8:
                LiveServiceContext ctx  = (LiveServiceContext) this.receiver;
                ctx.refresh();
                return Unit.INSTANCE;
            case 9:
                // Cases 9, 10 and 11 differ only in the int given to SettingsLoadCoroutine (3, 2,
                // 1). Each launches in the scope of the holder's state, not of the holder itself.
                PlayerStateHolder playerStateHolder = (PlayerStateHolder) this.receiver;
                LiveServiceContext state = playerStateHolder.state;
                CoroutineScope scope2 = ViewModelKt.getViewModelScope(state);
                ViewUtils2.startCoroutineWithDefaults(scope2, null, null, new SettingsLoadCoroutine(state, null, 3), 3);
                return Unit.INSTANCE;
            case 10:
                PlayerStateHolder playerStateHolder2 = (PlayerStateHolder) this.receiver;
                LiveServiceContext state2 = playerStateHolder2.state;
                CoroutineScope scope3 = ViewModelKt.getViewModelScope(state2);
                ViewUtils2.startCoroutineWithDefaults(scope3, null, null, new SettingsLoadCoroutine(state2, null, 2), 3);
                return Unit.INSTANCE;
            case 11:
                PlayerStateHolder playerStateHolder3 = (PlayerStateHolder) this.receiver;
                LiveServiceContext context = playerStateHolder3.state;
                CoroutineScope scope4 = ViewModelKt.getViewModelScope(context);
                ViewUtils2.startCoroutineWithDefaults(scope4, null, null, new SettingsLoadCoroutine(context, null, 1), 3);
                return Unit.INSTANCE;
            case 12:
                ChannelFlowHolder holder3 = (ChannelFlowHolder) this.receiver;
                // The state is read from stateSource.flow but written through _state below. A null
                // pendingResult, or a state whose sent flag is set, ends the action with no
                // change.
                Object stateValue = holder3.stateSource.flow.getValue();
                ChannelUiState uiState = (ChannelUiState) stateValue;
                Boolean result = uiState.pendingResult;
                if (result == null) {
                    return Unit.INSTANCE;
                }
                // Unboxed before the update so the launched coroutine gets the value read at this
                // point.
                boolean r = result;

                if (uiState.sent) {
                    return Unit.INSTANCE;
                }


                {
                    MutableStateFlow stateFlow2 = holder3._state;
                    Object value;
                    // retry until the compare-and-set succeeds
                    while (!stateFlow2.compareAndSet(value = stateFlow2.getValue(), ChannelUiState.copy((ChannelUiState) value, null, true, 1))) {}
                    CoroutineScope coroutineScope3 = ViewModelKt.getViewModelScope(holder3);
                    ViewUtils2.startCoroutineWithDefaults(coroutineScope3, null, null, new BroadcastStartCoroutine(2, holder3, null, r), 3);

                    return Unit.INSTANCE;
                }
            case 13:
                Context activity = (SmsVerifyActivity) this.receiver;
                activity.getClass();
                // Opens WebActivity at a fixed page address, using the activity itself as the
                // Context for the intent.
                activity.startActivity(WebActivityCompanion.createIntent(WebActivity.Companion, activity, "https://streaming.example/p/page-a", 28));
                return Unit.INSTANCE;
            case 14:
                Context activity2 = (SmsVerifyActivity) this.receiver;
                activity2.getClass();
                activity2.startActivity(WebActivityCompanion.createIntent(WebActivity.Companion, activity2, "https://streaming.example/p/page-b", 28));
                return Unit.INSTANCE;

            // Any actionIndex outside 0 to 14, negatives included, lands here and needs a
            // LocalizedMessageState receiver.
            default:
                LocalizedMessageState _messageState = (LocalizedMessageState) this.receiver;
                _messageState.reset();
                return Unit.INSTANCE;
        }


    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e); the
        // method never returns normally.
        throw (T) thrown;
    }

}
