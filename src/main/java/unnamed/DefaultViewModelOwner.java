/*
 * Supplies the default ViewModel creation extras and provider factory for an owner.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface DefaultViewModelOwner {

    ViewModelExtras getDefaultViewModelCreationExtras();

    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
