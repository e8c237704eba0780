package androidx.databinding;

/**
 * databinding-ktx's StateFlowListener collector (ScreenEventCollector kind 20): each value of the
 * observed flow tells the binding that the listener's field changed. Its WeakListener is
 * package-private and ViewDataBinding.handleFieldChange protected, so the app reaches them from
 * this package.
 */
public final class StateFlowListeners {
    private StateFlowListeners() {
    }

    public static void onFlowValue(Object stateFlowListener) {
        WeakListener<?> listener = ((ViewDataBindingKtx.StateFlowListener) stateFlowListener).getListener();
        // getBinder() unregisters the listener once its binding is gone; nothing is told then.
        ViewDataBinding binder = listener.getBinder();
        if (binder != null) {
            binder.handleFieldChange(listener.mLocalFieldId, listener.getTarget(), 0);
        }
    }
}
