/*
 * A click listener that passes the clicked view to one of two static calls on the held ad object,
 * chosen by kind.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final com.vungle.ads.b target;

    public ClickListener(com.vungle.ads.b ad, int kind) {
        this.kind = kind;
        target = ad;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        com.vungle.ads.b target = this.target;
        // Kind 0 takes the first call; every other kind value takes the second.
        switch (kind) {
            case 0:
                com.vungle.ads.b.d(target, view);
                return;
            default:
                com.vungle.ads.b.c(target, view);
                return;
        }
    }
}
