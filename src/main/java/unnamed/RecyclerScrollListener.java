package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the karaoke song lists (kind 0): when the user starts dragging the list, the
 * soft keyboard (the search field above the list) is hidden.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView list;
    public final Context context;
    public final int kind;

    public RecyclerScrollListener(RecyclerView list, Context context, int kind) {
        this.list = list;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 0 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(list.getWindowToken(), 0);
            }
        }
    }
}
