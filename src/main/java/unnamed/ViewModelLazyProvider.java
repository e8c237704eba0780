/*
 * Supplies a view model for a RankingUserListFragment from the hosting activity's ViewModelStore
 * rather than the fragment's own: index 0 yields LoadingViewModel and any other index
 * ViewModelResolver.UserListState. Each call reads the activity's store, default factory and
 * creation extras and wraps them in an AsyncResultFetcher. It then asks the fetcher for the class
 * under a key built from the class's qualified name.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModel;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelLazyProvider implements Function0 {
    public final int index;
    public final RankingUserListFragment fragment;

    public ViewModelLazyProvider(RankingUserListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ViewModel register = null;
        Fragment frag = this.fragment;
        switch (index) {
            case 0: {
                RankingUserListFragment.Companion companion = RankingUserListFragment.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this must run after attachment.
                androidx.fragment.app.FragmentActivity activity = frag.requireActivity();
                activity.getClass();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                // The getClass calls throw NullPointerException if the activity returns null for
                // any of the three.
                store.getClass();
                factory.getClass();
                extras.getClass();
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass vmClass = Reflection.a.b(LoadingViewModel.class);
                String canonicalName = vmClass.getQualifiedName();
                // getQualifiedName is null for local and anonymous classes, which cannot be keyed
                // this way.
                if (canonicalName != null) {
                    // The same key form ViewModelProvider uses when get is called without a key.
                    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                    register = (LoadingViewModel) provider.get(vmClass, key);
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return register;
            }
            default: {
                RankingUserListFragment.Companion companion = RankingUserListFragment.Companion;
                androidx.fragment.app.FragmentActivity activity = frag.requireActivity();
                activity.getClass();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                store.getClass();
                factory.getClass();
                extras.getClass();
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                // Same steps as branch 0 for a different class; keep both branches in step when
                // changing the lookup.
                KClass vmClass = Reflection.a.b(ViewModelResolver.UserListState.class);
                String canonicalName = vmClass.getQualifiedName();
                if (canonicalName != null) {
                    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                    register = (ViewModelResolver.UserListState) provider.get(vmClass, key);
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return register;
            }
        }
    }
}
