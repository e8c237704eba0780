package unnamed;

import android.view.View;

/**
 * Scrolls a view back to its start once it is laid out (DeferredTask2's default kind, the karaoke
 * song select screen's tab view; DeferredTask2 stays out).
 */
public final class ScrollToStartTask implements Runnable {
    public final View view;

    public ScrollToStartTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollTo(0, 0);
    }
}
