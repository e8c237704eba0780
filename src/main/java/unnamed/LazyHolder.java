package unnamed;

import javax.inject.Provider;

/**
 * A component built from its parts on each Provider.get (TypedHolder2's provider kind): a backend
 * registry, an event recorder, options, a content extractor and the provider of the rest.
 */
public final class LazyHolder {
    public final BackendRegistryImpl backendRegistry;
    public final EventRecorder eventRecorder;
    public final Options options;
    public final ContentExtractor contentExtractor;
    public final Provider provider;

    public LazyHolder(BackendRegistryImpl backendRegistry, EventRecorder eventRecorder, Options options, ContentExtractor contentExtractor, Provider provider) {
        this.backendRegistry = backendRegistry;
        this.eventRecorder = eventRecorder;
        this.options = options;
        this.contentExtractor = contentExtractor;
        this.provider = provider;
    }
}
