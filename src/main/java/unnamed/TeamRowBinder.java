/*
 * Binds a team row to its LiveEventRowController. The row index lives in a RowPropertyDelegate
 * keyed by this class's single property reference. Team changes go through the owner's event
 * delegate before the owner is notified.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.util.OneShotPropertyDelegate;
import tv.quasalia.util.RowPropertyDelegate;
import kotlin.reflect.KProperty;

public final class TeamRowBinder
implements CompositeNode {
    public final LiveEventRowController owner;
    public final RowPropertyDelegate rowDelegate;
    public static final KProperty[] PROPERTIES;

    static {
        // Single reflected reference for the mutable int property row, used as the key for every
        // delegate read and write.
        PROPERTIES = new KProperty[]{ReflectionSupport.factory.mutableProperty(new EventPropertyRef(TeamRowBinder.class, "row", "getRow()I", 0))};
    }

    public TeamRowBinder(LiveEventRowController owner) {
        this.owner = owner;
        this.rowDelegate = new RowPropertyDelegate(this.owner);
    }

    @Override
    public final void updateTeam(LiveTeam selectedTeam) {
        // Reads the owner's event through its second property reference and requires it to be
        // non-null. It then writes the same event back and only after that calls onTeamSelected.
        OneShotPropertyDelegate oneShotPropertyDelegate = this.owner.eventDelegate;
        KProperty[] propertyDescriptorArray = LiveEventRowController.PROPERTIES;
        KProperty propertyDescriptor = propertyDescriptorArray[1];
        LiveEvent liveEvent = (LiveEvent) oneShotPropertyDelegate.getValue(this.owner, propertyDescriptor);
        liveEvent.getClass();
        oneShotPropertyDelegate.setValue(this.owner, propertyDescriptorArray[1], liveEvent);
        this.owner.onTeamSelected(selectedTeam);
    }

    @Override
    public final void setRow(int n) {
        KProperty propertyDescriptor = PROPERTIES[0];
        this.rowDelegate.setValue(this, propertyDescriptor, n);
    }

    @Override
    public final int getRow7() {
        KProperty propertyDescriptor = PROPERTIES[0];
        return this.rowDelegate.getValue(this, propertyDescriptor);
    }
}
