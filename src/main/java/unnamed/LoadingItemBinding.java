package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.widget.FadeDotSpinner;

/**
 * The loading row of an InfiniteScrollAdapter: its spinner; the event movies grid's loading row
 * (inflate) holds the spinner in a LinearLayout root.
 */
public final class LoadingItemBinding implements ViewBinding {
    public final FadeDotSpinner rootView;
    public final LinearLayout root;

    public LoadingItemBinding(FadeDotSpinner rootView) {
        this.rootView = rootView;
        this.root = null;
    }

    private LoadingItemBinding(LinearLayout root, FadeDotSpinner spinner) {
        this.rootView = spinner;
        this.root = root;
    }

    /** The event movies grid's loading row, not attached to parent. */
    public static LoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FadeDotSpinner spinner = new FadeDotSpinner(inflater.getContext(), null);
        root.addView(spinner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LoadingItemBinding(root, spinner);
    }

    @Override
    public View getRoot() {
        return root != null ? root : rootView;
    }
}
