package unnamed;

import android.view.View;

/** A click listener that a binding makes for one of its views; the click goes to the binding. */
public final class BindingClickListener implements View.OnClickListener {
    public final DataBindingListener listener;
    public final int sourceId;

    public BindingClickListener(DataBindingListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onBindingClick(sourceId);
    }
}
