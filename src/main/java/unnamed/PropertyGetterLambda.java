/*
 * Zero-argument function that builds a property accessor on demand, chosen by caseIndex. 0 creates
 * a caller for the owner through AccessorCallers with true; any other value returns the property
 * descriptor's getter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PropertyGetterLambda extends ArityLambda implements Function0 {
    public final KPropertyHolder owner;
    public final int caseIndex;

    public PropertyGetterLambda(KPropertyHolder owner, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        PropertyHolderBase owner = this.owner;
        switch (caseIndex) {
            case 0:
                return AccessorCallers.createCaller(owner, true);
            default: {
                // Falls back to a default getter when the descriptor has none.
                KPropertyGetter getter = owner.getProperty().getDescriptor().getGetter();
                return getter == null ? TextBindingAdapter.createDefaultGetter(owner.getProperty().getDescriptor(), AccessorDefaults.DEFAULT) : getter;
            }
        }
    }
}
