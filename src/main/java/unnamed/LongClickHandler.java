package unnamed;

import android.view.View;

/**
 * A data-binding long-click listener, R8-merged by kind: kind 3 is the own-movie message bubble's long press
 * (ChatMessageItemBinding), which goes to the row's Presenter. No file names another kind.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public Object target;

    public LongClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        return ((Presenter) this.target).onLongClick(view);
    }
}
