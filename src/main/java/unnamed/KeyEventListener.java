/*
 * Interface adding two key-event handlers, each taking a KeyEvent and returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener extends KeyEventSource {
    boolean onPreKeyEvent(KeyEvent keyEvent);

    boolean onKeyDown(KeyEvent keyEvent);
}
