package unnamed;

import android.content.ComponentName;

/** A client of a remote service at a component (ComponentConnection); it keeps both. */
public abstract class ComponentClient {
    public final RemoteService service;
    public final ComponentName componentName;

    protected ComponentClient(RemoteService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
