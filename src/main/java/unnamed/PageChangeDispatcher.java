/*
 * A page-change listener whose mode sets what callbacks holds and how each event is handled. Mode
 * 0, the default from the no-argument constructor, fans each event out to a list of listeners.
 * Mode 1 reloads a DirectMessageDataSource on scroll-state changes and page selection. Other modes
 * react only to page selection, updating a LiveappUserDialogFragment's view model by tab.
 * Callbacks must match the mode, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import tv.quasalia.service.data.liveapp.LiveappUserKind;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageChangeDispatcher
extends PageChangeListener2 {
    public final Object callbacks;
    public final int mode;

    public PageChangeDispatcher(Object callbacks, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
    }

    public PageChangeDispatcher() {
        this.mode = 0;
        // Starts an empty listener list with room for three; in mode 0 this is the list every
        // fan-out walks.
        this.callbacks = new ArrayList<>(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int mode = this.mode;
        Object callbacks = this.callbacks;
        // Modes other than 0 ignore scroll progress.
        switch (mode) {
            case 0: {
                try {
                    // Iterates the list directly, so a listener that adds or removes callbacks
                    // makes the iterator throw. The error is reported instead of propagated, and
                    // listeners after that point miss this event.
                    for (PageChangeListener2 listener : (ArrayList<PageChangeListener2>) callbacks) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
                catch (ConcurrentModificationException concurrentModificationException) {
                    ErrorReporter.reportError("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                break;
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        int mode = this.mode;
        Object callbacks = this.callbacks;
        switch (mode) {
            // reload is passed false both here and on page selection.
            case 1: {
                ((DirectMessageDataSource) callbacks).reload(false);
                break;
            }
            case 0: {
                try {
                    for (PageChangeListener2 listener : (ArrayList<PageChangeListener2>) callbacks) {
                        listener.onScrollStateChanged(state);
                    }
                }
                catch (ConcurrentModificationException concurrentModificationException) {
                    ErrorReporter.reportError("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                break;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int mode = this.mode;
        Object callbacks = this.callbacks;
        switch (mode) {
            case 0: {
                try {
                    for (PageChangeListener2 listener : (ArrayList<PageChangeListener2>) callbacks) {
                        listener.onPageSelected(position);
                    }
                }
                catch (ConcurrentModificationException concurrentModificationException) {
                    ErrorReporter.reportError("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                break;
            }
            case 1: {
                ((DirectMessageDataSource) callbacks).reload(false);
                break;
            }
            default: {
                LiveappUserDialogFragment fragment = (LiveappUserDialogFragment) callbacks;
                // Maps the page position to the tab shown there. A position outside the tab list
                // throws IndexOutOfBoundsException.
                int ordinal = ((LiveappUserTab) ((List) fragment.tabLazy.getValue()).get(position)).ordinal();
                // The first tab sets primaryVisible to false and secondaryVisible to whether
                // userKind is HOST. The second tab only sets secondaryVisible to false. Any later
                // tab goes to throwUnsupportedOperation.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        MutableStateFlow secondaryVisible = fragment.getViewModel().secondaryVisible;
                        secondaryVisible.setValue(Boolean.FALSE);
                    } else {
                        ConfigurableDispatcher.throwUnsupportedOperation();
                    }
                } else {
                    MutableStateFlow primaryVisible = fragment.getViewModel().primaryVisible;
                    primaryVisible.setValue(Boolean.FALSE);
                    LiveappUserDealViewModel viewModel = fragment.getViewModel();
                    boolean isHost = fragment.userKind == LiveappUserKind.HOST;
                    MutableStateFlow secondaryVisible = viewModel.secondaryVisible;
                    secondaryVisible.setValue(isHost);
                }
                break;
            }
        }
    }
}
