/*
 * Lazy initializer bound to a FragmentHost2 that either closes the host or resolves a value for
 * it: the movie stored in its arguments, a HomeViewModel scoped to its activity, or a
 * PlayerViewModel held in its parent fragment's ViewModelStore.
 */
package unnamed;

import kotlin.reflect.KClass;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tv.quasalia.android.HomeFragment.HomeViewModel;
import tv.quasalia.service.data.Movie;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

public final class LazyViewModelInitializer implements Function0
{
    public final int kind;
    public final FragmentHost2 host;
    
    public LazyViewModelInitializer(final FragmentHost2 host, final int kind) {
        this.kind = kind;
        this.host = host;
    }
    
    /**
     * kind picks the result: 0 closes the host, 1 returns the activity-scoped HomeViewModel, 2
     * returns the parent fragment's PlayerViewModel, and any other kind returns the movie
     * argument.
     */
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        PlayerViewModel fragmentViewModel2 = null;
        final FragmentHost2 host = this.host;
        switch (kind) {
            default: {
                // With no arguments bundle the result is null; a missing "keyMovie" entry also
                // gives null, and a non-Movie entry fails the cast.
                final Bundle arguments = host.getArguments();
                Movie movie = null;
                if (arguments != null) {
                    movie = (Movie)arguments.getParcelable("keyMovie");
                }
                return movie;
            }
            case 2: {
                final Fragment requireParentFragment = host.requireParentFragment();
                requireParentFragment.getClass();
                final ViewModelStore viewModelStore = requireParentFragment.getViewModelStore();
                final ViewModelProvider.Factory defaultViewModelProviderFactory = requireParentFragment.getDefaultViewModelProviderFactory();
                final CreationExtras defaultViewModelCreationExtras = requireParentFragment.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                defaultViewModelProviderFactory.getClass();
                defaultViewModelCreationExtras.getClass();
                // Building the fetcher from the parent's store, factory and extras means every
                // child of the same parent that uses the same key gets the same PlayerViewModel
                // instance.
                final AsyncResultFetcher asyncResultFetcher = new AsyncResultFetcher(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                final KClass menuItemInfo = Reflection.instance.classOf(PlayerViewModel.class);
                final String description = menuItemInfo.getQualifiedName();
                // The key follows ViewModelProvider's default-key scheme, so a plain provider on
                // the same parent returns this instance too. A class with no qualified name, such
                // as a local or anonymous one, cannot be keyed and raises an error instead.
                if (description != null) {
                    fragmentViewModel2 = (PlayerViewModel)asyncResultFetcher.getWithKey(menuItemInfo, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + description);
                }
                else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return fragmentViewModel2;
            }
            case 1: {
                final FragmentActivity requireActivity = host.requireActivity();
                requireActivity.getClass();
                // Scoping to the activity lets this host share the HomeViewModel with other
                // fragments of the same activity.
                return (HomeViewModel)AppContainer.viewModelProvider(requireActivity, null).get(HomeViewModel.class);
            }
            case 0: {
                host.close();
                return Unit.INSTANCE;
            }
        }
    }
}
