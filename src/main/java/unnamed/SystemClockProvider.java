/*
 * Supplies wall-clock time from System.currentTimeMillis. As a resolver, it fetches
 * RequiredComponent from the container and then returns a new CreatedComponent.
 */
package unnamed;

public final class SystemClockProvider implements CurrentTimeSource, Resolver3 {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object resolve(MediaPeriodQueueTracker container) {
        RequiredComponent required = (RequiredComponent) container.get(RequiredComponent.class);
        return new CreatedComponent();
    }

}
