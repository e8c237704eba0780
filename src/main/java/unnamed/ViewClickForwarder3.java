/*
 * Forwards each click to clickTarget.bindView; clickTarget must be set first.
 */
package unnamed;

import android.view.View;

public final class ViewClickForwarder3 implements View.OnClickListener {
    public TaggedHolder2 clickTarget;

    @Override
    public void onClick(View v) {
        this.clickTarget.bindView(v);
    }
}
