package unnamed;

import androidx.savedstate.SavedStateRegistryController;

/** An owner of a saved-state registry controller c, whose state DeferredInvoker kind 27 saves into a bundle. */
public final class twa {
    public SavedStateRegistryController c;

    public twa(SavedStateRegistryController controller) {
        this.c = controller;
    }
}
