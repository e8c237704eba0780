/*
 * Lazily resolves a view model shared through the fragment's parent. Variant 0 yields the parent's
 * LoadingViewModel and any other variant its SettingsViewModel. Each call builds a resolver from
 * the parent fragment's view-model store, default factory and default creation extras. It then
 * asks for the class under the default-key prefix followed by the class's qualified name, so the
 * key depends only on the parent and the class.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ParentViewModelInitializer implements Function0 {
    public final int variant;
    public final RankingUsersFragment fragment;

    public ParentViewModelInitializer(RankingUsersFragment rankingUsersFragment, int i) {
        this.variant = i;
        this.fragment = rankingUsersFragment;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModel viewModel = null;
        switch (this.variant) {
            case 0: {
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment, so this may only run once the fragment sits under one.
                Fragment parentFragment = this.fragment.requireParentFragment();
                ViewModelStore viewModelStore = parentFragment.getViewModelStore();
                ViewModelProvider.Factory factory = parentFragment.getDefaultViewModelProviderFactory();
                CreationExtras extras = parentFragment.getDefaultViewModelCreationExtras();
                AsyncResultFetcher resolver = new AsyncResultFetcher(viewModelStore, factory, extras);
                KClass orCreateKotlinClass = ThemeUnitTag.factory.getOrCreateKotlinClass(LoadingViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                // Local and anonymous classes have no qualified name and so cannot form a key.
                // That case goes to throwIllegalArgument, and viewModel is never assigned.
                if (qualifiedName != null) {
                    viewModel = (LoadingViewModel) resolver.get(orCreateKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            default: {
                // Same steps as variant 0, but for the settings view model.
                Fragment parentFragment = this.fragment.requireParentFragment();
                ViewModelStore viewModelStore = parentFragment.getViewModelStore();
                ViewModelProvider.Factory factory = parentFragment.getDefaultViewModelProviderFactory();
                CreationExtras extras = parentFragment.getDefaultViewModelCreationExtras();
                AsyncResultFetcher resolver = new AsyncResultFetcher(viewModelStore, factory, extras);
                KClass orCreateKotlinClass = ThemeUnitTag.factory.getOrCreateKotlinClass(SettingsViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                if (qualifiedName != null) {
                    viewModel = (SettingsViewModel) resolver.get(orCreateKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
        }
    }
}
