/*
 * Concrete ComponentClient built from a RemoteService and component name; adds no behavior.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentConnection extends ComponentClient {
    public ComponentConnection(RemoteService service, ComponentName componentName) {
        super(service, componentName);
    }
}
