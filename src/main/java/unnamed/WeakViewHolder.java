/*
 * Pairs a tag with a weakly held view, so keeping this holder does not stop the view from being
 * collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakViewHolder {
    public final WeakReference viewRef;
    public final String tag;

    public WeakViewHolder(View view, String tag) {
        // A null view is rejected at construction.
        view.getClass();
        this.viewRef = new WeakReference<>(view);
        this.tag = tag;
    }

    /**
     * Returns null once the view has been collected.
     */
    public final View getView() {
        Reference ref = this.viewRef;
        if (ref == null) {
            return null;
        }
        return (View) ref.get();
    }

}
