/*
 * The default constructor prepares a list of PropertyAnimatorHandle entries that pause cancels and
 * resume restarts. The started flag guards both methods, so calling either one twice in a row does
 * nothing the second time. resume gives each animator the stored duration when it is non-negative,
 * the interpolator, and the proxy listener when a listener is set, then starts the view's
 * animation. The bundle constructor instead reads a host user, session id, event, target user,
 * player id and broadcasting flag into the same fields, and the animator methods expect the list
 * made by the first constructor.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.User;

// The same fields hold either a set of view animators or the arguments read from a bundle,
// depending on the constructor used.
public final class PlayerSessionState {

    public long duration;

    public Object proxyListener;

    public final Cloneable animators;

    public Object interpolator;

    public Object listener;

    public boolean started;

    public PlayerSessionState() {
        // -1 means no duration override, because resume skips setAnimDuration for negative values.
        this.duration = -1L;
        // The proxy is attached to animators in resume only when listener is non-null.
        this.proxyListener = new PlayerCallback(this);
        this.animators = new ArrayList();
    }

    public void pause() {
        if (this.started) {
            Iterator it = ((ArrayList) this.animators).iterator();
            while (it.hasNext()) {
                ((PropertyAnimatorHandle) it.next()).cancelAnimation();
            }
            this.started = false;
        }
    }

    public void resume() {
        if (this.started) {
            return;
        }
        Iterator it = ((ArrayList) this.animators).iterator();
        while (it.hasNext()) {
            PropertyAnimatorHandle animator = (PropertyAnimatorHandle) it.next();
            long duration = this.duration;
            if (duration >= 0) {
                animator.setAnimDuration(duration);
            }
            Interpolator interpolator = (Interpolator) this.interpolator;
            if (interpolator != null) {
                // viewRef can yield null, and then the interpolator is skipped for that animator.
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (((PlayerEventFlag) this.listener) != null) {
                animator.setAnimationListener((PlayerCallback) this.proxyListener);
            }
            View view2 = (View) animator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.started = true;
    }

    public PlayerSessionState(Bundle bundle) {
        this.proxyListener = "";
        User user = (User) bundle.getParcelable("host");
        // A missing host falls back to a User with id -1.
        this.animators = user == null ? new User(-1L) : user;
        this.duration = bundle.getLong("live_session_id");
        this.interpolator = (LiveEvent) bundle.getParcelable("event");
        this.listener = (RankingUser) bundle.getParcelable("target_user");
        String string = bundle.getString("playerId", "");
        string.getClass();
        this.proxyListener = string;
        // In this form started holds the broadcasting flag, not an animation state.
        this.started = bundle.getBoolean("is_liver_broadcasting");
    }
}
