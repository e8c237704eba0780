/*
 * Click listener that forwards its owner and the clicked view to a static method of n: a in mode 0
 * and b in every other mode. Owner and mode are fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener3
implements View.OnClickListener {
    public final int mode;
    public final com.applovin.impl.n owner;

    public ViewClickListener3(com.applovin.impl.n owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        com.applovin.impl.n owner = this.owner;
        switch (mode) {
            default: {
                com.applovin.impl.n.b(owner, view);
                break;
            }
            case 0: {
                com.applovin.impl.n.a(owner, view);
            }
        }
    }
}
