/*
 * One class serving three factory roles: it creates weak binding listeners by building a
 * WeakListenerHolder and returning its listener, and it resolves a ComponentBundle from a
 * container.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class DependencyFactory implements WeakListenerFactory, DependencyProvider, Resolver3 {
    @Override
    public WeakListener createListener(DataBindingBase2 dataBindingBase2, int i, ReferenceQueue referenceQueue) {
        return new WeakListenerHolder(dataBindingBase2, i, referenceQueue).listener;
    }

    @Override
    public Object resolve(MediaPeriodQueueTracker container) {
        // Each of the three components is fetched from the container by its class before the
        // bundle is built.
        return new ComponentBundle((ConfigComponent) container.get(ConfigComponent.class), (EventComponent) container.get(EventComponent.class), (SchedulerComponent) container.get(SchedulerComponent.class));
    }
}
