package unnamed;

import android.view.View;

/**
 * A view's click handed on to its binding with the index given here (IndexedClickListener's form
 * for an IndexedClickCallback).
 */
public final class IndexedClickListener2 implements View.OnClickListener {
    public final IndexedClickCallback callback;
    public final int index;

    public IndexedClickListener2(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.callback.onClick(this.index);
    }
}
