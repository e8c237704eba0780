/*
 * Adapts several lifecycle reactions to Target's single onEvent method, with behavior chosen by
 * kind. Kind 0 forwards events to LifecycleCallbacks and then to a chained target. Kind 1 places a
 * page once its fragment manager's state is not saved, 2 cancels a Handler runnable on destroy, 3
 * runs a start action once, and any other kind dispatches through a per-class handler registry.
 * Each constructor fixes the kind, and owner and secondary must hold the types that kind's branch
 * casts to.
 */
package unnamed;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import androidx.lifecycle.Lifecycle;

public final class LifecycleDispatcher2 implements Target {
    public final Object owner;
    public final Object secondary;

    public final int kind;

    /**
     * getClass() throws NullPointerException for a null listener; next may be null, in which case
     * no event is chained.
     */
    public LifecycleDispatcher2(LifecycleCallbacks listener, Target next){
        this.kind = 0;
        listener.getClass();
        this.owner = listener;
        this.secondary = next;
    }

    public LifecycleDispatcher2(PageAdapter adapter, PageViewHolder holder) {
        this.kind = 1;
        this.secondary = adapter;
        this.owner = holder;
    }

    /**
     * Serves kinds 2, 3 and any other value. For kind 2, owner is a Handler and secondary a
     * DispatchRunnable8; for kind 3 they are a Lifecycle and a StartAction; otherwise secondary
     * must be an ObserverRegistry2.
     */
    public LifecycleDispatcher2(Object owner, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.secondary = secondary;
    }

    public LifecycleDispatcher2(LifecycleWatcher observer) {
        this.kind = 4;
        this.owner = observer;
        CallbackInfoCache instance = CallbackInfoCache.INSTANCE;
        Class<?> observerClass = observer.getClass();
        ObserverRegistry2 info = (ObserverRegistry2) instance.infoByClass.get(observerClass);
        // On a cache miss, the info is built by createInfo with a null second argument.
        this.secondary = info == null ? instance.createInfo(observerClass, null) : info;
    }

    @Override
    public final void onEvent(hs6 source, LifecycleEvent event) {
        switch(this.kind) {
            case 0: {
                LifecycleCallbacks owner = (LifecycleCallbacks) this.owner;
                switch(event) {
                    case ON_CREATE:
                        owner.onCreate(source);
                        break;
                    case ON_START:
                        owner.onStart(source);
                        break;
                    case ON_RESUME:
                        owner.onResume(source);
                        break;
                    case ON_PAUSE:
                        owner.onPause(source);
                        break;
                    case ON_STOP:
                        owner.onStop(source);
                        break;
                    case ON_DESTROY:
                        owner.onDestroy(source);
                        break;
                    case ON_ANY:
                        // Returning here also skips the chained target for ON_ANY.
                        ConfigurableDispatcher.throwIllegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        ConfigurableDispatcher.throwUnsupportedOperation();
                        return;
                }
                Target next = (Target) this.secondary;
                if (next != null) {
                    next.onEvent(source, event);
                }
                return;
            }
            case 1: {
                PageAdapter adapter = (PageAdapter) this.secondary;
                PageViewHolder holder = (PageViewHolder) this.owner;
                // While state is saved nothing changes and the observer stays registered, so the
                // next event tries again.
                if (!adapter.fragmentManager.isStateSaved()) {
                    source.getLifecycle().removeObserver(this);
                    FrameLayout containerView = (FrameLayout) holder.itemView;
                    WeakHashMap weakHashMap = ViewCompat2.viewMap;
                    // The observer is already removed at this point, so a detached container means
                    // this observer never places the page.
                    if (containerView.isAttachedToWindow()) {
                        adapter.placePage(holder);
                    }
                }
                return;
            }
            case 2:
                // On ON_DESTROY the pending runnable is cancelled before the observer unregisters
                // itself; every other event is ignored.
                if (event == LifecycleEvent.ON_DESTROY) {
                    ((Handler) this.owner).removeCallbacks((DispatchRunnable8) this.secondary);
                    source.getLifecycle().removeObserver(this);
                    return;
                }
                return;
            case 3:
                // The observer is removed before onStarted runs, so the action runs at most once.
                if (event == LifecycleEvent.ON_START) {
                    ((Lifecycle) this.owner).removeObserver(this);
                    ((StartAction) this.secondary).onStarted();
                }
                return;
            default: {
                ObserverRegistry2 info = (ObserverRegistry2) this.secondary;
                HashMap handlers = info.handlersByEvent;
                // Handlers registered for the exact event run before ON_ANY handlers; an event
                // with no entry yields a null list, which is passed on as is.
                List list = (List) handlers.get(event);
                Object owner = this.owner;
                ObserverRegistry2.invokeCallbacks(list, source, event, owner);
                ObserverRegistry2.invokeCallbacks((List) handlers.get(LifecycleEvent.ON_ANY), source, event, owner);
            }
        }
    }
}
