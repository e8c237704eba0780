package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The animator set's own listener on each of its animators (PlayerSessionState's proxy): it counts the
 * ended animations, and when every one has ended the set stops and tells its listener.
 */
public final class PlayerCallback extends AnimatorListenerAdapter {
    public final PlayerSessionState set;
    private int endCount;

    public PlayerCallback(PlayerSessionState set) {
        this.set = set;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endCount++;
        if (set.animators instanceof java.util.List && endCount == ((java.util.List) set.animators).size()) {
            endCount = 0;
            set.started = false;
            PlayerEventFlag listener = (PlayerEventFlag) set.listener;
            if (listener != null) {
                listener.onAnimationsEnded();
            }
        }
    }
}
