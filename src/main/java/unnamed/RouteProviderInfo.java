/*
 * Holds a provider context, the section controller taken from it, an optional descriptor and a
 * list of route records. findRoute scans the list, and toString reports the package name of the
 * component that the controller holds.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayList;

public final class RouteProviderInfo {
    public final SectionController componentRef;
    public final ProviderContext context;
    public ProviderDescriptor descriptor;
    public final ArrayList routes = new ArrayList();

    public RouteProviderInfo(ProviderContext context) {
        this.context = context;
        this.componentRef = context.sectionController;
    }

    /**
     * Returns the first record whose id equals the argument, or null if the list is empty or
     * nothing matches. Each stored record needs a non-null id, because equals is called on it.
     */
    public final RouteRecord findRoute(String id) {
        ArrayList routeList = this.routes;
        int len = routeList.size();
        int i = 0;

        RouteRecord route;
        while(true) {
            if (i < len) {
                route = (RouteRecord)routeList.get(i);
                if (!route.id.equals(id)) {
                    ++i;
                    continue;
                }
            } else {
                route = null;
            }

            return route;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MediaRouter.RouteProviderInfo{ packageName=");
        // The controller's delegate must be a ComponentName, or this cast fails.
        ComponentName componentName = (ComponentName) this.componentRef.delegate;
        builder.append(componentName.getPackageName());
        builder.append(" }");
        return builder.toString();
    }
}
