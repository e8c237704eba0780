/*
 * Dispatches a parameterless call to one of 29 actions, chosen by caseIndex, on the receiver of a
 * function reference. Most branches cast the receiver to a view model or holder and either call
 * one of its methods, launch a coroutine in its view-model scope, or swap its state flow for a
 * copy through a compare-and-set loop. Index 11 commits a pending focus change: it tells each
 * focus-event listener its new state and then clears the transaction. Index 12 returns a resolved
 * focus value, and every other branch returns Unit.
 */
package unnamed;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.service.data.directmessage.DirectMessageType;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.collection.MutableScatterSet;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.TailModifierNode;

public final class ReceiverLambda extends FunctionReference implements Function0 {
    /**
     * Chooses the branch in invoke(). The receiver's runtime type must match what that branch
     * casts to, or invoke() throws ClassCastException.
     */
    public final int caseIndex;

    public ReceiverLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Object receiver = this.receiver;
        Object INSTANCE;
        // Indices 0 and 14 run the same call, indices 23 and 25 launch the same job variant, and
        // any index above 28 falls to the default Pipeline branch.
        switch (i) {
            case 0:
                ((CommentRepository) receiver).resetSilently();
                INSTANCE = Unit.INSTANCE;
                break;
            case 1: {
                DirectMessageChatViewModel chatVm = (DirectMessageChatViewModel) receiver;
                // The variant number given to DirectMessageChatLaunch (3 here, 2 in the next case)
                // decides which job runs. The job is scoped to the view model, so it ends with
                // that view model's scope.
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(chatVm), null, null, new DirectMessageChatLaunch(chatVm, null, 3), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 2: {
                DirectMessageChatViewModel chatVm = (DirectMessageChatViewModel) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(chatVm), null, null, new DirectMessageChatLaunch(chatVm, null, 2), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 3:
                ((DirectMessageChatViewModel) receiver).reset();
                INSTANCE = Unit.INSTANCE;
                break;
            case 4: {
                // The loop re-reads the current value each time. An update made by another writer
                // between the read and the swap is kept, because the copy is rebuilt from the
                // newer value.
                MutableStateFlow chatState = ((DirectMessageChatViewModel) receiver).state;
                Object value;
                // retry until the state update is applied
                while (!chatState.compareAndSet(value = chatState.getValue(), DirectMessageChatState.copy((DirectMessageChatState) value, null, false, false, 0, 0L, null, false, 127))) {}
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 5: {
                DirectMessageDialogFragment fragment = (DirectMessageDialogFragment) receiver;
                BaseBundle args = fragment.getArguments();
                // Missing fragment arguments count as false for both flags.
                boolean mySendable = args != null && args.getBoolean("mySendable");
                BaseBundle args2 = fragment.getArguments();
                boolean userSendable = args2 != null && args2.getBoolean("userSendable");

                // The checks run in order, so only the first failing flag shows a toast. Only when
                // both flags are true is an empty "reply" result posted, and the fragment is
                // dismissed only after that result is set.
                if (!mySendable) {
                    Context ctx = fragment.getContext();
                    if (ctx != null) {
                        ViewUtilsKt.showErrorToast(ctx, 2131952203);
                    }
                } else if (!userSendable) {
                    Context ctx2 = fragment.getContext();
                    if (ctx2 != null) {
                        ViewUtilsKt.showErrorToast(ctx2, 2131952202);
                    }
                } else {
                    Bundle result = Bundle.EMPTY;
                    FragmentResults.setFragmentResult(result, fragment, "reply");
                    fragment.dismiss();
                }
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 6:
                ((DirectMessageDialogFragment) receiver).dismiss();
                INSTANCE = Unit.INSTANCE;
                break;
            case 7: {
                DirectMessageCreateViewModel vm = (DirectMessageCreateViewModel) receiver;
                StateFlowHolder uiState = vm.uiState;
                // Both the message type and the billed coins come from the same state flow, read
                // twice in a row.
                DirectMessageType messageType = ((DirectMessageCreateState) uiState.flow.getValue()).getMessageType();
                int coinsBilled = ((DirectMessageCreateState) uiState.flow.getValue()).billing.getCoinsBilled();
                // A billed message whose price is above the coins billed starts job variant 1. For
                // example, price 50 against 30 billed launches it. A price of 30 or less, or a
                // message that is not billed, moves the state to SendConfirmState instead.
                if (messageType instanceof DirectMessageType.Billed
                        && ((DirectMessageType.Billed) messageType).getPrice() > coinsBilled) {
                    BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(vm), null, null, new DirectMessageCreateLaunch(vm, null, 1), 3);
                } else {
                    MutableStateFlow mutableState = vm.mutableState;
                    Object value;
                    // retry until the state update is applied
                    while (!mutableState.compareAndSet(value = mutableState.getValue(), DirectMessageCreateState.copy((DirectMessageCreateState) value, null, null, null, 0, 0L, SendConfirmState.INSTANCE, 255))) {}
                }
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 8:
                ((DirectMessageCreateViewModel) receiver).refreshState();
                INSTANCE = Unit.INSTANCE;
                break;
            case 9: {
                // Unconditionally moves the create state to ClosedState with the same
                // compare-and-set retry.
                MutableStateFlow mutableState = ((DirectMessageCreateViewModel) receiver).mutableState;
                Object value;
                // retry until the state update is applied
                while (!mutableState.compareAndSet(value = mutableState.getValue(), DirectMessageCreateState.copy((DirectMessageCreateState) value, null, null, null, 0, 0L, ClosedState.INSTANCE, 255))) {}
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 10: {
                DirectMessageCreateViewModel vm2 = (DirectMessageCreateViewModel) receiver;
                DirectMessageCreateState state = (DirectMessageCreateState) vm2.uiState.flow.getValue();
                // A pending message with a negative coin balance starts job variant 4 instead.
                // Otherwise LoadingState is written first, and then variant 5 is launched.
                if (state.pendingMessage != null && state.remainingCoins < 0) {
                    BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(vm2), null, null, new DirectMessageCreateLaunch(vm2, null, 4), 3);
                } else {
                    MutableStateFlow mutableState = vm2.mutableState;
                    Object value;
                    // retry until the state update is applied
                    while (!mutableState.compareAndSet(value = mutableState.getValue(), DirectMessageCreateState.copy((DirectMessageCreateState) value, null, null, null, 0, 0L, LoadingState.INSTANCE, 255))) {}
                    // The launch follows the state swap, so the loading state is already set when
                    // the job is started.
                    BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(vm2), null, null, new DirectMessageCreateLaunch(vm2, null, 5), 3);
                }
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 11: {
                // The transaction's two sets and its target holder are read up front. All three
                // are used again at the end, where both sets are cleared.
                FocusTransactionManager focusTransaction = (FocusTransactionManager) receiver;
                MutableScatterSet deactivatedNodes = focusTransaction.deactivatedNodes;
                MutableScatterSet activeNodes = focusTransaction.activeNodes;
                FocusTargetHolder targetHolder = focusTransaction.targetHolder;
                // A null active node means focus was removed, so every listener still recorded
                // gets Inactive. An active node that is detached skips both notification sweeps
                // but still reaches the cleanup below.
                FocusNode activeNode = targetHolder.getActiveNode();
                FocusState deactivatedFocusState = FocusState.Inactive;

                if (activeNode == null) {
                    // notify every listener still in activeNodes that it is inactive
                    Object[] elements = activeNodes.elements;
                    long[] metadata = activeNodes.metadata;
                    // The metadata has one long per group of 8 slots plus one extra word, so
                    // lastGroup is the index of the final real group. An empty metadata array
                    // makes this negative and skips the scan.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // The long literal equals 0x8080808080808080L. The test is therefore
                            // true unless every byte of the group has its top bit set and its
                            // lowest bit clear, and only groups that fail this are scanned.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // This yields 8 for every group before lastGroup and 7 for
                                // lastGroup itself. For group 0 with lastGroup 2, ~(−2)>>>31 is 0,
                                // while for group 2 it is ~0>>>31 = 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte below 128 marks an occupied slot. Its element
                                    // sits at group*8+slot, so group 2 slot 3 is element 19.
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusChanged(deactivatedFocusState);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group has 7 slots, so the scan ends after it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeNode.isAttached) {
                    // Clearing first means the state read next reflects a node being deactivated
                    // in this same transaction.
                    if (deactivatedNodes.contains(activeNode)) {
                        activeNode.clearFocus();
                    }
                    FocusState focusState = activeNode.getFocusState();

                    // visitAncestors inline
                    if (!activeNode.node.isAttached) {
                        // The ancestor walk below requires an attached node and fails here
                        // otherwise.
                        InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
                    }
                    Modifier.Node node = activeNode.node;
                    LayoutNode layoutNode = ComposeUtils3.getNodeCoordinator(activeNode);
                    // The count grows at each ancestor carrying kind bit 1024, so it tells the
                    // nearest such node apart from the ones above it.
                    int removeFocusEventCount = 0;
                    while (layoutNode != null) {
                        // A layout node is searched only if its chain's head reports one of the
                        // 5120 kind bits among its children. Otherwise the walk moves straight to
                        // the parent layout node.
                        if ((((Modifier.Node) layoutNode.nodeChain.head).childMask & 5120) != 0) {
                            for (; node != null; node = node.parent) {
                                int type = node.kindMask;
                                if ((type & 5120) != 0) {
                                    if ((type & 1024) != 0) {
                                        removeFocusEventCount++;
                                    }
                                    if (node instanceof FocusEventListener && activeNodes.contains(node)) {
                                        // The first counted node, and any listener met before it,
                                        // receives the node's own state. Listeners met after a
                                        // second counted node receive ActiveParent instead.
                                        if (removeFocusEventCount <= 1) {
                                            ((FocusEventListener) node).onFocusChanged(focusState);
                                        } else {
                                            ((FocusEventListener) node).onFocusChanged(FocusState.ActiveParent);
                                        }
                                        // The listener is removed so the closing sweep does not
                                        // also send it Inactive.
                                        activeNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // After one layout node's chain is walked, the search continues from the
                        // parent's tail node. It stops when no parent or chain is left.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            NodeChain nodeChain = layoutNode.nodeChain;
                            if (nodeChain != null) {
                                node = (TailModifierNode) nodeChain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }

                    // remaining activeNodes get notified that they are inactive
                    Object[] elements = activeNodes.elements;
                    // Every listener not met on the ancestor path is told it is Inactive, using
                    // the same group scan as above.
                    long[] metadata = activeNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusChanged(deactivatedFocusState);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }

                // Focus is restored when no node is active or the root reports Inactive after the
                // changes.
                if (targetHolder.getActiveNode() == null || targetHolder.rootNode.getFocusState() == FocusState.Inactive) {
                    targetHolder.restoreFocus();
                }

                // Both sets are emptied and the flag is reset only after all notifications, so the
                // next transaction starts with no leftover nodes.
                deactivatedNodes.clear();
                activeNodes.clear();
                focusTransaction.ongoing = false;

                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 12:
                // The only branch whose result is not Unit: it returns what FocusNode.resolve
                // gives for the owner's focus target.
                INSTANCE = FocusNode.resolve(((FocusOwnerNode) receiver).focusTarget);
                break;
            case 13:
                ((CommentRepository) receiver).onLoad();
                INSTANCE = Unit.INSTANCE;
                break;
            case 14:
                ((CommentRepository) receiver).resetSilently();
                INSTANCE = Unit.INSTANCE;
                break;
            case 15: {
                // The offer-wall dialog is shown in the child fragment manager, so it belongs to
                // this fragment.
                Fragment rewardFragment = (RewardMovieDialogFragment) receiver;
                new OfferWallDialog().show(rewardFragment.getChildFragmentManager(), "OfferWallDialog");
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 16: {
                StreamingUsersViewModel usersVm = (StreamingUsersViewModel) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(usersVm), null, null, new StreamingUsersLaunch(usersVm, null, 1), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 17:
                ((LiveActivitySub) receiver).updateViewerState();
                INSTANCE = Unit.INSTANCE;
                break;
            case 18:
                ((LiveActivitySub) receiver).onUpdateViewerState();
                INSTANCE = Unit.INSTANCE;
                break;
            case 19: {
                StateHolderController controller = (StateHolderController) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(controller), null, null, new StateHolderLoad(controller, null), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 20: {
                TimerHolder2 timerHolder = (TimerHolder2) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(timerHolder), null, null, new TimerHolderLaunch(timerHolder, null, 0), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 21:
                ((TimerHolder2) receiver).stopTimerJob();
                INSTANCE = Unit.INSTANCE;
                break;
            case 22: {
                TimerHolder2 holder = (TimerHolder2) receiver;
                // The observed flag is set and job variant 2 is launched only while the timer
                // state is an ActiveTimerState. Otherwise the call does nothing.
                if (((TimerUiState) holder.stateHolder.flow.getValue()).timerState instanceof ActiveTimerState) {
                    holder.setStateObserved(true);
                    BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(holder), null, null, new TimerHolderLaunch(holder, null, 2), 3);
                }
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 23: {
                Pipeline pipeline = (Pipeline) receiver;
                // Each Pipeline branch differs only in the variant number passed to
                // PipelineLaunch, which selects the job run in the pipeline's scope.
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(pipeline), null, null, new PipelineLaunch(pipeline, null, 1), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 24: {
                Pipeline pipeline = (Pipeline) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(pipeline), null, null, new PipelineLaunch(pipeline, null, 4), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 25: {
                Pipeline pipeline = (Pipeline) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(pipeline), null, null, new PipelineLaunch(pipeline, null, 1), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 26:
                ((Pipeline) receiver).cancelStart();
                INSTANCE = Unit.INSTANCE;
                break;
            case 27: {
                Pipeline pipeline = (Pipeline) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(pipeline), null, null, new PipelineLaunch(pipeline, null, 6), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            case 28: {
                Pipeline pipeline = (Pipeline) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(pipeline), null, null, new PipelineLaunch(pipeline, null, 0), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
            default: {
                Pipeline pipeline = (Pipeline) receiver;
                BuildersKt.launch$default(ViewModelScopes.getOrCreateViewModelScope(pipeline), null, null, new PipelineLaunch(pipeline, null, 5), 3);
                INSTANCE = Unit.INSTANCE;
                break;
            }
        }

        return INSTANCE;
    }
}
