/*
 * A FrameLayout that inflates loading_frame into itself, looks up the loading and progressbar
 * views inside it, and keeps all three in a TwoViewBinding. If either view is absent, construction
 * fails with a null-pointer error whose message names the missing resource. items, mode and
 * listener are held for callers; the listener is only stored and returned through its accessors.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class LoadingFrameLayout extends FrameLayout {
    public static final int VIEW_TYPE = 0;

    public final TwoViewBinding binding;

    public final ArrayList<Object> items;

    public KaraokeDialogCallback listener;
    public int mode;

    public LoadingFrameLayout(Context context) {
        super(context, null, 0);
        this.items = new ArrayList<>();
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // Inflated with attachToRoot false and added explicitly by the next call, so root is the
        // inflated view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.loading_frame, this, false);
        addView(root);
        LinearLayout loadingLayout = (LinearLayout) ViewUtils2.findDescendantView(R.id.loading, root);
        if (loadingLayout != null) {
            ProgressBar progressBar = (ProgressBar) ViewUtils2.findDescendantView(R.id.progressbar, root);
            if (progressBar != null) {
                this.binding = new TwoViewBinding((LinearLayout) root, loadingLayout, progressBar, 15);
                // Posted, so the tint task runs later on the progress bar's message queue rather
                // than inside the constructor.
                progressBar.post(new SpinnerTintTask(progressBar, 2131099914));
            } else {
                ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progressbar)));
                // throw null ends this branch, so binding is assigned on every path that returns
                // normally.
                throw null;
            }
        } else {
            ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.loading)));
            throw null;
        }
    }

    public final KaraokeDialogCallback getListener$app_release() {
        return this.listener;
    }

    public final void setListener$app_release(KaraokeDialogCallback loadingListener) {
        this.listener = loadingListener;
    }
}
