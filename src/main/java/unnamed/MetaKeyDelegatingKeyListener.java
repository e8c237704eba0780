/*
 * Wraps another KeyListener so that the backward and forward delete keys are first offered to a
 * meta-key routine before the wrapped listener sees them; every other call is forwarded unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaKeyDelegatingKeyListener implements KeyListener {

    public final KeyListener delegate;

    public MetaKeyDelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent2) {
        boolean handleMeta;
        // DEL passes false and FORWARD_DEL passes true as the direction flag; any other key code
        // is never treated as handled here.
        switch (i) {
            case KeyEvent.KEYCODE_DEL:
                handleMeta = ClientFactory.handleMetaKey(editable, keyEvent2, false);
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                handleMeta = ClientFactory.handleMetaKey(editable, keyEvent2, true);
                break;
            default:
                handleMeta = false;
                break;
        }
        if (handleMeta) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // When the delete was handled, the meta state is adjusted and true is returned without
        // calling the delegate; otherwise the delegate decides, so the delegate never sees a
        // handled delete.
        return handleMeta || this.delegate.onKeyDown(view, editable, i, keyEvent2);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
