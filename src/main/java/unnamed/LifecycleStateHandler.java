/*
 * Lifecycle observer whose reaction to each event is chosen by kind, with first and second holding
 * that mode's two collaborators. Kind 0 attaches a back dispatcher on creation, and kind 1 drives
 * a group-chat view model on resume and pause. Kind 2 pauses or drains a runnable queue according
 * to lifecycle state, and any other kind removes an observer entry on destroy.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.window.OnBackInvokedDispatcher;

import tv.quasalia.App;
import kotlinx.coroutines.CancellableContinuation;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.activity.OnBackPressedDispatcher;

public final class LifecycleStateHandler
   implements Target {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleStateHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                OnBackPressedDispatcher backCallbackDispatcher = (OnBackPressedDispatcher) first;
                ViewModelStoreOwner2 owner = (ViewModelStoreOwner2) second;
                backCallbackDispatcher.getClass();
                // Only ON_CREATE attaches the platform back-invoked dispatcher obtained from the
                // owner; other events do nothing.
                if (lifecycleEvent == LifecycleEvent.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = BackInvokedHelper.INSTANCE.getDispatcher(owner);
                    dispatcher.getClass();
                    backCallbackDispatcher.setOnBackInvokedDispatcher(dispatcher);
                }
                return;
            }
            case 1: {
                GroupchatSendViewModel groupchatSendViewModel = (GroupchatSendViewModel) first;
                CommentRepository commentRepository = (CommentRepository) second;
                switch (lifecycleEvent) {
                    case ON_RESUME: {
                        App app = App.instance;
                        // On resume, the app-wide lastPauseTime field receives the chat id. The
                        // view model then refreshes, a coroutine starts in its scope, and the
                        // comment repository reloads.
                        AppContainer.getApp().lastPauseTime = groupchatSendViewModel.chatId;
                        groupchatSendViewModel.refresh();
                        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(groupchatSendViewModel), null, null, new GroupchatSendCoroutine(groupchatSendViewModel, null, 1), 3);
                        commentRepository.reload();
                        break;
                    }
                    case ON_PAUSE: {
                        App app = App.instance;
                        // Pause resets the field to -1 and launches the pause coroutine only when
                        // the input text is not empty.
                        AppContainer.getApp().lastPauseTime = -1L;
                        if (groupchatSendViewModel.inputText.length() == 0) {
                            break;
                        }
                        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(groupchatSendViewModel), null, null, new GroupchatPauseCoroutine(groupchatSendViewModel, null, 3), 3);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return;
            }
            case 2: {
                LifecycleBoundCallback lifecycleBoundCallback = (LifecycleBoundCallback) first;
                CancellableContinuation cancellableContinuation = (CancellableContinuation) second;
                // A destroyed owner cancels the pending continuation with no cause and unregisters
                // the callback.
                if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    cancellableContinuation.cancel(null);
                    lifecycleBoundCallback.unregister();
                } else {
                    // Below RESUMED the queue is marked enabled. At RESUMED or above, an enabled
                    // queue that is not suspended is switched off and drained, while a suspended
                    // one raises an illegal-state error. For example, STARTED compares below
                    // RESUMED, so it only sets enabled.
                    int compareTo = lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED);
                    RunnableQueue runnableQueue = lifecycleBoundCallback.callback;
                    if (compareTo < 0) {
                        runnableQueue.enabled = true;
                    } else if (runnableQueue.enabled) {
                        if (!runnableQueue.suspended) {
                            runnableQueue.enabled = false;
                            runnableQueue.drainQueue();
                        } else {
                            ConfigurableDispatcher.throwIllegalState("Cannot resume a finished dispatcher");
                        }
                    }
                }
                return;
            }
            default: {
                ObserverRegistry observerRegistry = (ObserverRegistry) first;
                ObserverEntry observerEntry = (ObserverEntry) second;
                observerRegistry.getClass();
                // The entry is removed only on ON_DESTROY; every other event leaves the registry
                // untouched.
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    observerRegistry.remove(observerEntry);
                }
                return;
            }
        }
    }
}
