/*
 * Text watcher that forwards before-change and after-change events to the host's delegate, looking
 * the delegate up again on every event so the current one is always called.
 */
package unnamed;

import android.text.Editable;

public final class InputTextWatcher extends SimpleTextWatcher {
    public final EndIconHost host;

    public InputTextWatcher(EndIconHost parentHolder) {
        this.host = parentHolder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.host.getDelegate().onBeforeTextChanged();
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.host.getDelegate().onAfterTextChanged();
    }
}
