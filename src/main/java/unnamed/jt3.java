package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under its shrunk name: {@code b()} is the default bus, {@code i} registers a
 * subscriber and {@code k} unregisters it (org.greenrobot EventBus getDefault/register/unregister).
 */
public final class jt3 {
    private static final jt3 DEFAULT = new jt3(EventBus.getDefault());

    private final EventBus bus;

    private jt3(EventBus bus) {
        this.bus = bus;
    }

    public static jt3 b() {
        return DEFAULT;
    }

    public void i(Object subscriber) {
        bus.register(subscriber);
    }

    public void k(Object subscriber) {
        bus.unregister(subscriber);
    }
}
