/*
 * Gets or creates view models from a ViewModelStore through a factory, keying each instance by its
 * class's qualified name.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider {
    public static final ProviderFactory FACTORY = new ProviderFactory();
    public final AsyncResultFetcher viewModelProvider;

    public ViewModelStoreProvider(ViewModelStore modelStore, ViewModelProvider.Factory viewModelFactory) {
        modelStore.getClass();
        viewModelFactory.getClass();
        // Empty creation extras are used, so the factory receives no extra arguments.
        CreationExtras.Empty fetcher = CreationExtras.Empty.INSTANCE;
        fetcher.getClass();
        this.viewModelProvider = new AsyncResultFetcher(modelStore, viewModelFactory, fetcher);
    }

    public final ViewModelInstance getViewModel(Class cls) {
        KClass kClass = ReflectionAccess.factory.getKClass(cls);
        String description = kClass.getQualifiedName();
        if (description != null) {
            // The key is the fixed default-key prefix plus the qualified name, e.g. a class a.b.C
            // gets the prefix followed by a.b.C, so the store keeps one instance per class.
            return this.viewModelProvider.getOrCreate(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(description));
        }
        // Local and anonymous classes have no qualified name, so no key can be formed and they are
        // rejected.
        ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }
}
