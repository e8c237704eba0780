/*
 * Holds a row index and a LiveEvent in property delegates and starts loading on the host's profile
 * dialog when a team is picked. It resets the view model's combined result to false, shows the
 * loading view, and runs a DeferredUiAction with the event and team. The lifecycle callbacks do
 * nothing.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KProperty;

public final class LiveEventRowController implements RowPositionOwner, StateObserver, TeamSelectionListener {
    /**
     * Index 0 is the row property and index 1 the event property, and these are what the accessors
     * hand to the delegates.
     */
    public static final KProperty[] PROPERTIES;
    public final OneShotPropertyDelegate eventDelegate;
    public final ProfileDialogHolder host;
    public final OneShotPropertyDelegate rowDelegate;

    static {
        PropertyReference rowProperty = new PropertyReference(LiveEventRowController.class, "row", "getRow()I", 0);
        PropertyFactory factory = PropertyFactories.factory;
        PROPERTIES = new KProperty[]{factory.mutableProperty(rowProperty), FragmentEffectUtils.createInjectionBinding(LiveEventRowController.class, "event", "getEvent()Ltv/quasalia/service/data/LiveEvent;", 0, factory)};
    }

    public LiveEventRowController(ProfileDialogHolder host) {
        this.host = host;
        // The row starts at -1 and the event at a new empty LiveEvent.
        this.rowDelegate = new OneShotPropertyDelegate(-1);
        this.eventDelegate = new OneShotPropertyDelegate(new LiveEvent());
    }

    @Override
    public final int getRow() {
        return ((Number) this.rowDelegate.getValue(this, PROPERTIES[0])).intValue();
    }

    @Override
    public final void setRow(int row) {
        this.rowDelegate.setValue(this, PROPERTIES[0], Integer.valueOf(row));
    }

    @Override
    public final void onTeamSelected(LiveTeam liveTeam) {
        LiveProfileDialogFragment2 liveProfileDialogFragment2 = this.host.fragment;
        // With no fragment the selection is dropped. A missing binding only skips the UI updates,
        // and the action still runs.
        if (liveProfileDialogFragment2 != null) {
            LiveEvent liveEvent = (LiveEvent) this.eventDelegate.getValue(this, PROPERTIES[1]);
            ProfileDialogBinding binding = liveProfileDialogFragment2.binding;
            if (binding != null) {
                LiveProfileDialogFragment2.ProfileViewModel profileViewModel = binding.viewModel;
                if (profileViewModel != null) {
                    StateValue combinedResult = profileViewModel.combinedResult;
                    if (combinedResult != null) {
                        combinedResult.setValue(Boolean.FALSE);
                    }
                }
                // Visibility 0 is View.VISIBLE.
                binding.loadingView.setVisibility(0);
            }
            liveProfileDialogFragment2.runAction(new DeferredUiAction(1, liveProfileDialogFragment2, liveEvent, liveTeam));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
