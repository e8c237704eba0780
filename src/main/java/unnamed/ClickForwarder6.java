/*
 * Forwards each click to the owner's bindView, passing the clicked view along.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder6 implements View.OnClickListener {
    public TaggedHolder2 owner;

    @Override
    public void onClick(View view) {
        this.owner.bindView(view);
    }
}
