package unnamed;

/**
 * Supplies the default creation extras and factory for view models of this owner.
 */
public interface DefaultViewModelOwner {

    ViewModelExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
