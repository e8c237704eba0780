/*
 * Supplies, on demand, a ViewModel scoped to the host fragment's activity: kind 0 yields a
 * DataViewModel and any other kind a ViewModelResolver.UserListState. Both branches take the
 * activity's ViewModelStore, default factory and default creation extras, wrap them in an
 * AsyncResultFetcher, and fetch by the Kotlin class plus a key built from its qualified name. As a
 * result, lookups for one class from the same activity always use the same key.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

public final class FragmentViewModelLoader2 implements Function0 {
    public final UserListFragment3 host;
    public final int kind;

    public FragmentViewModelLoader2(UserListFragment3 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        UserListFragment3 _this = host;
        switch (kind) {
            case 0 -> {
                Companion companion = UserListFragment3.Companion;
                FragmentActivity activity = _this.requireActivity();
                // The getClass() calls only act as null checks: a null activity, store, factory or
                // extras throws NullPointerException before the fetcher is built.
                activity.getClass();
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                factory.getClass();
                extras.getClass();
                AsyncResultFetcher _factory = new AsyncResultFetcher(viewModelStore, factory, extras);
                KClass _vmClass = Reflection.factory.getOrCreateKotlinClass(DataViewModel.class);
                // A local or anonymous class has no qualified name, so a null here goes to
                // throwIllegalArgument with that message instead of fetching; the null return
                // follows that call.
                String _vmCanonicalName = _vmClass.getQualifiedName();
                if (_vmCanonicalName != null) {
                    // For DataViewModel the key is the DefaultKey prefix followed by
                    // DataViewModel's qualified name, the same form ViewModelProvider uses for its
                    // default key.
                    return (DataViewModel) _factory.fetch(_vmClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(_vmCanonicalName));
                }
                ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            default -> {
                Companion companion = UserListFragment3.Companion;
                FragmentActivity activity = _this.requireActivity();
                activity.getClass();
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                factory.getClass();
                extras.getClass();
                AsyncResultFetcher _factory = new AsyncResultFetcher(viewModelStore, factory, extras);
                // Same steps as kind 0; only the requested class differs.
                KClass _vmClass = Reflection.factory.getOrCreateKotlinClass(ViewModelResolver.UserListState.class);
                String _vmCanonicalName = _vmClass.getQualifiedName();
                if (_vmCanonicalName != null) {
                    return (ViewModelResolver.UserListState) _factory.fetch(_vmClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(_vmCanonicalName));
                }
                ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
        }
    }
}
