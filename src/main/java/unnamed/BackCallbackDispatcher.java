/*
 * Routes back events to the most recently added enabled ErrorResult2 callback in a CallbackStack,
 * and runs a fallback Runnable when none is enabled. Callbacks join through addCallback or
 * addCancellableCallback. Each of these attaches a wrapper to the callback and re-runs
 * updateEnabledCallbacks, which keeps hasEnabledCallbacks current. On API 33 and above, a change
 * in that flag registers or unregisters a platform OnBackInvokedCallback with invokedDispatcher.
 * onBackPressed and onBackCancelled both prefer currentCallback when it is set, and clear it
 * before calling out.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class BackCallbackDispatcher {

    /**
     * Holds callbacks with the newest last; lookups walk it from the end, so later additions take
     * precedence.
     */
    public final CallbackStack callbacks;
    /**
     * When non-null, this replaces the stack search in onBackPressed and onBackCancelled; both
     * methods clear it on every call.
     */
    public ErrorResult2 currentCallback;
    /**
     * Holds the last answer to whether any stacked callback is enabled; new results are compared
     * against it so that registration changes only on a transition.
     */
    public boolean hasEnabledCallbacks;
    /**
     * Never assigned in this class; while it is null, updateBackInvokedCallback does nothing.
     */
    public OnBackInvokedDispatcher invokedDispatcher;
    public OnBackInvokedCallback invokedCallback;
    /**
     * Tracks platform registration so that register and unregister each happen at most once per
     * transition.
     */
    public boolean registered;

    /**
     * Run by onBackPressed when neither currentCallback nor an enabled stacked callback exists.
     */
    public final Runnable onBackPressedFallback;

    public BackCallbackDispatcher(final Runnable onBackPressedFallback) {
        this.onBackPressedFallback = onBackPressedFallback;
        this.callbacks = new CallbackStack();
        // Below API 33, invokedCallback stays null, which also turns updateBackInvokedCallback
        // into a no-op. API 34 and above builds one callback from four listeners with distinct
        // mode numbers; API 33 builds it from a single listener with mode 2.
        if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 34) {
                final PriorityCallback onBackStarted = new PriorityCallback(this, 0);
                final PriorityCallback onBackProgressed = new PriorityCallback(this, 1);
                final BackCallbackListener onBackInvoked = new BackCallbackListener(this, 0);
                final BackCallbackListener onBackCancelled = new BackCallbackListener(this, 1);
                this.invokedCallback = BackCallbackFactory.INSTANCE.createCallback(onBackStarted, onBackProgressed,
                        onBackInvoked, onBackCancelled);
            } else {
                final BackCallbackListener onBackPressed = new BackCallbackListener(this, 2);
                this.invokedCallback = BackCallbackCompat.INSTANCE.createCallback(onBackPressed);
            }
        }
    }

    public final void addCallback(final LifecycleOwner owner, final ErrorResult2 onBackPressedCallback) {
        owner.getClass();
        onBackPressedCallback.getClass();
        final Lifecycle lifecycle = owner.getLifecycle();
        // A callback whose lifecycle is already destroyed is not wired up at all.
        if (lifecycle.currentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Unlike addCancellableCallback, this path does not push the callback onto the stack
        // itself; the wrapper receives the dispatcher and the lifecycle instead.
        final LifecycleBackCallback lifecycleBackCallback = new LifecycleBackCallback(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.callbacks.add(lifecycleBackCallback);
        this.updateEnabledCallbacks();
        // Installed after the first update; the reference names this dispatcher's
        // updateEnabledCallbacks method.
        onBackPressedCallback.enabledChangedCallback = new BoundFunctionReference(0, this, BackCallbackDispatcher.class,
                "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 19);
    }

    /**
     * Pushes the callback on top of the stack and returns the wrapper it attached to that
     * callback.
     */
    public final CancellableBackCallback addCancellableCallback(final ErrorResult2 onBackPressedCallback) {
        onBackPressedCallback.getClass();
        this.callbacks.addLast(onBackPressedCallback);
        final CancellableBackCallback cancellableBackCallback = new CancellableBackCallback(this, onBackPressedCallback);
        onBackPressedCallback.callbacks.add(cancellableBackCallback);
        this.updateEnabledCallbacks();
        onBackPressedCallback.enabledChangedCallback = new BoundFunctionReference(0, this, BackCallbackDispatcher.class,
                "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 20);
        return cancellableBackCallback;
    }

    /**
     * Chooses the same target as onBackPressed but only cancels it; when no enabled callback
     * exists, nothing runs and the fallback is not used.
     */
    public final void onBackCancelled() {
        Object obj = null;
        ErrorResult2 currentCallback = this.currentCallback;
        if (currentCallback == null) {
            final List callbacks = this.callbacks;
            // Starting the iterator at size and stepping backward visits the newest entry first.
            // For example, with callbacks A, B, C where only A and B are enabled, the search picks
            // B.
            final ListIterator listIterator = callbacks.listIterator(callbacks.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                final Object previous = listIterator.previous();
                if (((ErrorResult2)previous).enabled) {
                    obj = previous;
                    break;
                }
            }
            currentCallback = (ErrorResult2)obj;
        }
        // Cleared before calling out, so a back event raised during cancel() starts a fresh
        // search.
        this.currentCallback = null;
        if (currentCallback != null) {
            currentCallback.cancel();
        }
    }

    /**
     * Delivers a press to currentCallback, or else to the newest enabled callback; the fallback
     * runs only when neither exists.
     */
    public final void onBackPressed() {
        Object o = null;
        ErrorResult2 currentCallback = this.currentCallback;
        if (currentCallback == null) {
            final CallbackStack callbackStack = this.callbacks;
            final int index = callbackStack.getSize();
            final ListIterator listIterator = callbackStack.listIterator(index);
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                final Object previous = listIterator.previous();
                if (((ErrorResult2)previous).enabled) {
                    o = previous;
                    break;
                }
            }
            currentCallback = (ErrorResult2)o;
        }
        this.currentCallback = null;
        if (currentCallback != null) {
            currentCallback.handlePressed();
            return;
        }
        this.onBackPressedFallback.run();
    }

    /**
     * Registers with priority 0 when b is true and unregisters when it is false. It does nothing
     * when the dispatcher or callback is missing, or when the registration state already matches.
     */
    public final void updateBackInvokedCallback(final boolean b) {
        final OnBackInvokedDispatcher invokedDispatcher = this.invokedDispatcher;
        if (invokedDispatcher != null) {
            final OnBackInvokedCallback invokedCallback = this.invokedCallback;
            if (invokedCallback != null) {
                if (b && !this.registered) {
                    BackCallbackCompat.INSTANCE.registerCallback(invokedDispatcher, 0, invokedCallback);
                    this.registered = true;
                }
                else if (!b && this.registered) {
                    BackCallbackCompat.INSTANCE.unregisterCallback(invokedDispatcher, invokedCallback);
                    this.registered = false;
                }
            }
        }
    }

    /**
     * Scans for any enabled callback and stores the answer; on API 33 and above only a change is
     * forwarded. Going from no enabled callbacks to one registers once, and further enabled
     * callbacks cause no new calls.
     */
    public final void updateEnabledCallbacks() {
        final boolean hasEnabledCallbacks = this.hasEnabledCallbacks;
        final CallbackStack callbackStack = this.callbacks;
        boolean hasEnabledCallbacks2 = false;
        if (callbackStack == null || !callbackStack.isEmpty()) {
            final Iterator iterator = callbackStack.iterator();
            while (iterator.hasNext()) {
                if (((ErrorResult2)iterator.next()).enabled) {
                    hasEnabledCallbacks2 = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = hasEnabledCallbacks2;
        if (hasEnabledCallbacks2 != hasEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            this.updateBackInvokedCallback(hasEnabledCallbacks2);
        }
    }
}
