/*
 * Modifier node that adds itself to its controller's nodes on attach and removes itself on detach;
 * controller must be set before onAttach or that call throws.
 */
package unnamed;

public final class SubscriptionItem extends ModifierNodeBase implements AnchorMarker {
    public NodeTracker controller;

    @Override
    public final void onAttach() {
        this.controller.nodes.register(this);
    }

    @Override
    public final void onDetach() {
        this.controller.nodes.unregister(this);
    }
}
