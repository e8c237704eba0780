/*
 * ConstraintLayout that keeps one LayoutClickListener in a field; the getter and setter only read
 * and write it, and nothing here invokes it.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ClickableConstraintLayout extends ConstraintLayout {
    public LayoutClickListener clickListener;

    public ClickableConstraintLayout(Context context) {
        super(context);
    }

    public final LayoutClickListener getOnClickListener() {
        return this.clickListener;
    }

    /**
     * Takes a LayoutClickListener, so it overloads the View method of the same name instead of
     * replacing it; passing null stores null.
     */
    public final void setOnClickListener(LayoutClickListener listener) {
        this.clickListener = listener;
    }
}
