/*
 * Builds the provider list once at class load: one DefaultProviderEntry is drained into a list
 * through a once-only sequence. A failure while building the iterator becomes a
 * ServiceConfigurationError during class initialization.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceProviders {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ProviderEntry[]{new DefaultProviderEntry()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        iterator.getClass();
        providers = SequenceUtils.toList(new OnceSequence(new IteratorWrapper(iterator, 3)));
    }
}
