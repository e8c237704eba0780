/*
 * A lazy value provider for a month ranking fragment whose result depends on kind. Kind 0 returns
 * the fragment's id argument, kinds 1 and 2 return view models scoped to the activity, and any
 * other kind returns one scoped to the fragment. Each view-model case builds a fetcher from the
 * owner's store, default factory and creation extras, then asks it for the model under a key made
 * from the default-key prefix and the class's qualified name. Kind 1 also sets the rank model's
 * selected id from stored auth data.
 */
package unnamed;

import kotlin.reflect.KClass;
import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactoryProvider2 implements Function0 {
    public final int kind;
    public final MonthRankingFragment fragment;

    public ViewModelFactoryProvider2(MonthRankingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // -1 stands for no id, used both when there are no arguments and when no auth data is
        // stored.
        long noId = -1L;
        ViewModel viewModel = null;
        MonthRankingFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                BaseBundle arguments = fragment.getArguments();
                // Returns a boxed Long: -1 without arguments, and 0 when the arguments exist but
                // lack the id key, since that is BaseBundle.getLong's default.
                return arguments != null ? arguments.getLong("id") : noId;
            }
            case 1: {
                // requireActivity throws when the fragment is not attached, so kinds 1 and 2 need
                // an attached fragment.
                FragmentActivity activity = fragment.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.classOf(SuperfanRankViewModel2.class);
                String name = modelClass.getQualifiedName();
                // Local and anonymous classes have no qualified name and are rejected through
                // throwIllegalArgument instead of being fetched.
                if (name != null) {
                    SuperfanRankViewModel2 rankViewModel = (SuperfanRankViewModel2) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    viewModel = rankViewModel;
                    // The selected id is the stored user id, or -1 when nothing is loaded, and it
                    // is written on every invocation, overwriting any earlier value.
                    AuthTokenStore liveTime = AuthTokenStore.Companion.load(fragment.getContext());
                    rankViewModel.selectedRankId = liveTime != null ? liveTime.userId : noId;
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 2: {
                FragmentActivity activity = fragment.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.classOf(ClickViewModel.class);
                String name = modelClass.getQualifiedName();
                if (name != null) {
                    viewModel = (ClickViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            default: {
                // Unlike kinds 1 and 2, this case uses the fragment's own store, factory and
                // extras, so the model is scoped to the fragment.
                ViewModelStore store = fragment.getViewModelStore();
                ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
                KClass modelClass = Reflection.factory.classOf(MonthRankingUserListModel.class);
                String name = modelClass.getQualifiedName();
                if (name != null) {
                    viewModel = (MonthRankingUserListModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
        }
    }
}
