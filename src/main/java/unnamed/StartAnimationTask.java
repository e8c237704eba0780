package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Starts a view animation resource on a view (DeferredTask2 kind 17, the pager's delayed entry
 * animation; DeferredTask2 stays out).
 */
public final class StartAnimationTask implements Runnable {
    public final View view;
    public final int animationRes;

    public StartAnimationTask(View view, int animationRes) {
        this.view = view;
        this.animationRes = animationRes;
    }

    @Override
    public void run() {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationRes));
    }
}
