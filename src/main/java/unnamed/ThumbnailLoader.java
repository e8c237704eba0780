/*
 * Image loader that answers requests from a memoized cache built over the given CacheFactory,
 * falling back to loadImage. loadImage opens only keys matching RESOURCE_KEYS and decodes them
 * with BitmapUtils2. accepts and collect both go through the cache, while select always returns an
 * empty collection. The constructor also builds a Config2 decoder from the same factory and
 * options.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;

public final class ThumbnailLoader implements pi9 {

    public final CacheFactory sourceRef;
    public final LoaderModule requestRef;
    public final BindGridRunnable cache;
    public final Config2 decoder;

    public ThumbnailLoader(CacheFactory element, SectionController sectionController, LoaderModule baseOptions, CacheHolder defaults, LoaderComponent onSuccess, LoaderComponent onFail, LoaderDispatcher onCancel, LiveCodec logger) {
        // The three callbacks are null-checked and throw NullPointerException if missing.
        onSuccess.getClass();
        onFail.getClass();
        onCancel.getClass();
        this.sourceRef = element;
        this.requestRef = baseOptions;
        // cache memoizes a ProviderFunction over this loader; accepts reads its computed map
        // directly.
        this.cache = element.memoize(new ProviderFunction(this, 1));
        Object loadCompleted = new TypedHolder(this, 19);
        Config2 config2 = new Config2(element, baseOptions, loadCompleted, new DelegatingHolder(baseOptions, defaults, Defaults.INSTANCE), this, Styles.DEFAULT, DialogShape.DEFAULT, r20.U(new Contributor[]{new FunctionClassContributor(element, baseOptions), new ModuleContributor(element, baseOptions)}), defaults, onSuccess, onFail, Defaults.INSTANCE.registry, onCancel, logger, null, 786432);
        this.decoder = config2;
    }

    @Override
    public final boolean accepts(ItemKey request) {
        Object lazyLoadPluggable;
        request.getClass();
        BindGridRunnable builderFunction = this.cache;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) builderFunction.computed;
        Object object = concurrentHashMap.get(request);
        // With no entry, or one still COMPUTING, loadImage runs directly instead of waiting on the
        // memoized call, and its result is not put into the cache.
        if (object == null || object == ComputationState.COMPUTING) {
            lazyLoadPluggable = loadImage(request);
        } else {
            lazyLoadPluggable = (ResultHolder) builderFunction.invoke(request);
        }
        // Returns true only when the lookup produced null, such as for a key outside
        // RESOURCE_KEYS.
        return lazyLoadPluggable == null;
    }

    @Override
    public final void collect(ItemKey request, ArrayList arrayList) {
        request.getClass();
        Object fragment = this.cache.invoke(request);
        // A null cache result adds nothing to arrayList.
        if (fragment != null) {
            arrayList.add(fragment);
        }
    }

    public final ImageResult loadImage(ItemKey request) {
        request.getClass();
        InputStream stream = null;
        if (request.matches(KeyFilters.RESOURCE_KEYS)) {
            Defaults.INSTANCE.getClass();
            stream = ResourceLoader.openResource(Defaults.resourcePath(request));
        }
        if (stream != null) {
            return BitmapUtils2.fromStream(request, this.sourceRef, this.requestRef, stream);
        }
        return null;
    }

    @Override 
    public final Collection select(ItemKey request, Function1 merge) {
        request.getClass();
        return EmptyCollection.INSTANCE;
    }

}
