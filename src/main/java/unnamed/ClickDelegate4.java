/*
 * Forwards each view click to the ClickTarget given through setTarget, which must be set before
 * the first click.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate4 implements View.OnClickListener {
    public ClickTarget target;

    public final ClickDelegate4 setTarget(ClickTarget target) {
        this.target = target;
        return this;
    }

    @Override
    public void onClick(View view) {
        target.trigger();
    }
}
