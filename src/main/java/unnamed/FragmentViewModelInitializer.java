/*
 * Supplies, on invoke, either a ViewModel factory or a shared ViewModel for a gift dialog
 * fragment, chosen by the kind given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.android.MoviePlayerFragment.SharedViewModel;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelInitializer implements Function0 {
    public final int factoryKind;
    public final MovieGiftDialogFragment fragment;

    public FragmentViewModelInitializer(MovieGiftDialogFragment fragment, int i) {
        this.factoryKind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Kind 0 builds a factory whose only initializer creates MovieGiftViewModel from the host
        // Application; every other kind looks up SharedViewModel through a provider for the host
        // activity.
        switch (this.factoryKind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // invoke must run while it is attached.
                Application application = fragment.requireActivity().getApplication();
                application.getClass();
                InitializerViewModelFactoryBuilder registry = new InitializerViewModelFactoryBuilder();
                AppScopedInitializer initializer = new AppScopedInitializer(application, 10);
                registry.addInitializer(Reflection.getOrCreateKotlinClass(MovieGiftViewModel.class), initializer);
                return registry.build();
            default:
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                return (SharedViewModel) AppContainer.viewModelProvider(activity, null).get(SharedViewModel.class);
        }
    }
}
