/*
 * Supplies pieces of the host activity's ViewModel setup to a HomeFragment on demand: invoke
 * picks, by the mode given at construction, the activity's ViewModelStore, its default
 * CreationExtras or its default ViewModelProvider.Factory, or returns the fragment itself. Each
 * branch reaches the activity through requireActivity, so it must run while the fragment is
 * attached.
 */
package unnamed;

import tv.quasalia.android.HomeFragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelLambda2 extends LambdaBase implements Function0 {
	public final int mode;
	public final HomeFragment owner;

	public ActivityViewModelLambda2(HomeFragment homeFragment, int i) {
		super(0);
		this.mode = i;
		this.owner = homeFragment;
	}

	@Override
	public final Object invoke() {
		// Modes 0 and 3 return the same store and modes 1 and 4 the same extras; mode 2 returns
		// the factory, and any other value, such as 5, returns the owning fragment.
		switch (this.mode) {
			case 0:
				ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
				// getClass serves as a null check, so a null store throws NullPointerException
				// here rather than in the caller.
				viewModelStore.getClass();
				return viewModelStore;
			case 1:
				CreationExtras defaultViewModelCreationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
				defaultViewModelCreationExtras.getClass();
				return defaultViewModelCreationExtras;
			case 2:
				ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
				defaultViewModelProviderFactory.getClass();
				return defaultViewModelProviderFactory;
			case 3:
				ViewModelStore viewModelStore2 = this.owner.requireActivity().getViewModelStore();
				viewModelStore2.getClass();
				return viewModelStore2;
			case 4:
				CreationExtras defaultViewModelCreationExtras2 = this.owner.requireActivity().getDefaultViewModelCreationExtras();
				defaultViewModelCreationExtras2.getClass();
				return defaultViewModelCreationExtras2;
			default:
				return this.owner;
		}
	}
}
