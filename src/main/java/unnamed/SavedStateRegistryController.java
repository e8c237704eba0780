/*
 * Sets up a saved-state registry for an owner. The owner-and-initializer constructor prepares an
 * empty savedValues map and allows saving, and attachToLifecycle then hooks the registry to the
 * owner's lifecycle. The other constructors set different defaults.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {
    public boolean attached;
    public Cloneable providers;
    public Object components;
    public boolean restoreAllowed;
    public Serializable savedValues;
    public Object owner;
    public Object initializer;
    public boolean saveAllowed;

    public SavedStateRegistryController(SavedStateOwner owner, AttachCallback initializer) {
        this.owner = owner;
        this.initializer = initializer;
        this.components = new CompanionObject(28);
        this.savedValues = new LinkedHashMap<>();
        this.saveAllowed = true;
    }

    public void attachToLifecycle() {
        LifecycleHolder lifecycleOwner = (SavedStateOwner) this.owner;
        // Attachment is allowed only while the lifecycle is still INITIALIZED, and only once: the
        // initializer runs, a RecreatorObserver is added, and attached is set. A second call, or a
        // call in a later state, raises an illegal-state error through Logger4.
        if (lifecycleOwner.getLifecycle().currentState() == Lifecycle.State.INITIALIZED) {
            if (!this.attached) {
                ((AttachCallback) this.initializer).invoke();
                lifecycleOwner.getLifecycle().addObserver(new RecreatorObserver(this, 1));
                this.attached = true;
                return;
            }
            Logger4.throwIllegalState("SavedStateRegistry was already attached.");
            return;
        }
        Logger4.throwIllegalState("Restarter must be created only during owner's initialization stage");
    }

    public SavedStateRegistryController() {
        this.components = ComponentDefaults.DEFAULT;
        this.restoreAllowed = true;
        SharedList emptyList = SharedLists.EMPTY;
        this.savedValues = ImmutableList2.EMPTY;
    }

    public SavedStateRegistryController(int i) {}
}
