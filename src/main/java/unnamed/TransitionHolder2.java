/*
 * Mutable record of one running transition: its view, name, captured values, window id, transition
 * and animator, with no constructor and no checks.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder2 {
    public View view;
    public String name;
    public TransitionValues values;
    public WindowId windowId;
    public Transition2 transition;
    public Animator animator;
}
