/*
 * Function0 that obtains one of three ViewModels for a FollowerController, chosen by kind. Kinds 0
 * and 1 use the host activity's ViewModelStore, default factory and creation extras; any other
 * kind uses the fragment's own. Each case builds an AsyncResultFetcher and requests the model
 * class under the default-key prefix plus its qualified name. Kind 0 also sets selectedRankId from
 * the LiveTimeInfo found for the fragment's context.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelLazy implements Function0 {
   public final FollowerController owner;
   public final int kind;

   public ViewModelLazy(FollowerController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int i = this.kind;
      Object result = null;
      FollowerController fragment = this.owner;
      switch(i) {
         case 0: {
            VungleRewardItem companion = FollowerController.COMPANION;
            // requireActivity throws when the fragment is not attached, so this case may only be
            // invoked while it is attached.
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            activity.getClass();
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            store.getClass();
            factory.getClass();
            extras.getClass();
            AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
            // A KClass has a null qualified name for local and anonymous classes, which is why the
            // else branch rejects them.
            KClass modelClass = Reflection.FACTORY.classOf(SuperfanRankViewModel2.class);
            String s = modelClass.getQualifiedName();
            if(s != null) {
                // The lookup key is the fixed prefix plus the class name; for example, a class x.Y
                // is requested under "androidx.lifecycle.ViewModelProvider.DefaultKey:x.Y".
                SuperfanRankViewModel2 viewModel = (SuperfanRankViewModel2) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + s);
                result = viewModel;
                LiveTimeInfo timeInfo = LiveTimeInfo.REGISTRY.fromContext(fragment.getContext());
                // This runs on every invoke and overwrites any earlier value; when the context
                // yields no LiveTimeInfo, the id becomes -1.
                viewModel.selectedRankId = timeInfo == null ? -1L : timeInfo.id;
            }
            else {
               ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            }

            return result;
         }
         case 1: {
            VungleRewardItem companion = FollowerController.COMPANION;
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            activity.getClass();
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            store.getClass();
            factory.getClass();
            extras.getClass();
            AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
            KClass modelClass = Reflection.FACTORY.classOf(ClickViewModel.class);
            String s = modelClass.getQualifiedName();
            if(s != null) {
               // Unlike case 0, nothing is set on the model after the lookup.
               result = (ClickViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + s);
            }
            else {
               ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            }

            return result;
         }
         default: {
            VungleRewardItem companion = FollowerController.COMPANION;
            // This branch takes the store, factory and extras from the fragment itself, so no
            // attached activity is needed here.
            ViewModelStore store = fragment.getViewModelStore();
            ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
            CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
            store.getClass();
            factory.getClass();
            extras.getClass();
            AsyncResultFetcher provider = new AsyncResultFetcher(store, factory, extras);
            KClass modelClass = Reflection.FACTORY.classOf(MonthRankingUserListModel.class);
            String s = modelClass.getQualifiedName();
            if(s != null) {
               result = (MonthRankingUserListModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + s);
            }
            else {
               ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            }

            return result;
         }
      }
   }
}
