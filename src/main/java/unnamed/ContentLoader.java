/*
 * Passes every constructor argument straight to LoaderBase and adds no state or behaviour of its
 * own.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

public final class ContentLoader extends LoaderBase {
    public ContentLoader(Deferred registry, GroupNode bundle, ItemCollection timeline, boolean flag, int value, TransitionDefaults defaults) {
        super(registry, bundle, timeline, flag, value, defaults);
    }
}
