/*
 * Supplies one of two values for MyFollowersActivity, chosen by the classId fixed at construction.
 * The view-model branch builds a provider from the activity's store, default factory and creation
 * extras, then looks up ClickViewModel under a key built from its qualified name. The other branch
 * turns the intent's initialPage and initialSort extras into a page object.
 */
package unnamed;

import kotlin.reflect.KClass;
import tv.quasalia.android.MyFollowersActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

public final class MyFollowersViewFactory implements Function0 {
   public final int classId;
   public final MyFollowersActivity activity;

   public MyFollowersViewFactory(MyFollowersActivity activity, int classId) {
      this.classId = classId;
      this.activity = activity;
   }

   // classId 0 resolves the view model, any other id reads the initial page from the intent
   @Override
   public final Object invoke() {
      int classId = this.classId;
      Object result = null;
      MyFollowersActivity activity = this.activity;
      switch (classId) {
         case 0: {
            int stable = MyFollowersActivity.$stable;
            ViewModelStore vm = activity.getViewModelStore();
            Factory defaultFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras defaultExtras = activity.getDefaultViewModelCreationExtras();
            // getClass acts as a null check, so a missing store, factory or extras fails with
            // NullPointerException before the provider is built.
            vm.getClass();
            defaultFactory.getClass();
            defaultExtras.getClass();
            AsyncResultFetcher provider = new AsyncResultFetcher(vm, defaultFactory, defaultExtras);
            KClass modelClass = Reflection.factory.createKotlinClass(ClickViewModel.class);
            // The key is the default-key prefix plus this qualified name; local and anonymous
            // classes have none, so they are rejected instead.
            String canonicalName = modelClass.getQualifiedName();
            if (canonicalName != null) {
               result = (ClickViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
            } else {
               ConfigurableDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            }

            return result;
         }
         default: {
            int stable = MyFollowersActivity.$stable;
            String initialPage = activity.getIntent().getStringExtra("initialPage");
            String initialSort = activity.getIntent().getStringExtra("initialSort");
            // areEqual tolerates a missing extra. With no extra, or any value other than LIST or
            // SUPERFANS, null is returned; for example, initialPage "LIST" with no initialSort
            // yields a FollowersListPage built with a null sort.
            if (Intrinsics.areEqual(initialPage, "LIST")) {
               result = new FollowersListPage(initialSort);
            } else if (Intrinsics.areEqual(initialPage, "SUPERFANS")) {
               result = new SuperfansListPage(initialSort);
            }

            return result;
         }
      }
   }
}
