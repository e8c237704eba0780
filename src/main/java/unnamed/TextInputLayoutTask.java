/*
 * Runs one of two actions on a TextInputLayout, chosen by kind, so the action can be posted to run
 * later.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutTask implements Runnable {
    public final TextInputLayout host;

    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            // Kind 0 clicks the view held in c.g. It then jumps its drawables to their current
            // state, so no state-change animation plays. Any other kind requests a new layout of
            // d.
            case 0:
                View view = (View)((TextInputLayout)this.host).c.g;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            default:
                ((TextInputLayout)this.host).d.requestLayout();
                break;
        }
    }

    public TextInputLayoutTask(TextInputLayout textInputLayout, int n) {
        this.kind = n;
        this.host = textInputLayout;
    }
}
