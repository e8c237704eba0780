/*
 * Redraws a DrawableOwner whenever a ChangeSource reports an update. The constructor gets the
 * handle from the scope's provider, registers it for disposal and subscribes itself. onChanged
 * invalidates the owner, and list changes are ignored.
 */
package unnamed;

import java.util.List;

public final class DrawableInvalidator implements ListChangeListener, ChangeCallback {
    public final DrawableOwner owner;
    public final ChangeSource subscriptionHandle;
    public Subscription subscription;

    @Override
    public final void onListChanged(List oldList, List newList) {
    }

    public DrawableInvalidator(DrawableOwner owner, DisposableRegistry disposables, ScopeHolder scope) {
        this.owner = owner;
        this.subscriptionHandle = scope.provider.createHandle();
        disposables.add(this.subscriptionHandle);
        this.subscriptionHandle.addUpdateListener(this);
    }

    // Floor modulo: the result takes the sign of the divisor.
    public static int floorMod(int dividend, int divisor) {
        int quotient = dividend / divisor;
        // Example: floorMod(-7, 3). The quotient is -2. The signs differ and -2*3 is not -7, so -3
        // is used, and -7 - (-9) gives 2.
        return dividend - ((dividend ^ divisor) < 0 && quotient * divisor != dividend ? quotient - 1 : quotient) * divisor;
    }

    @Override
    public final void onChanged() {
        this.owner.invalidateSelf();
    }
}
