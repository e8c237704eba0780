/*
 * Registers a bring-into-view request for this node's layout node with the owner's rect manager,
 * and cancels it on detach. On attach the node makes itself the parent's active node, and
 * registers only when the parent already has a requester. Requests for the same layout-node id
 * form a singly linked chain whose head is stored in the tracker's map.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class BringIntoViewNode extends Modifier.Node {
   public BringRequest request;
   public final BringIntoViewParent parentNode;

   public BringIntoViewNode(BringIntoViewParent parentNode) {
      this.parentNode = parentNode;
   }

   @Override
   public void onAttach() {
      this.parentNode.activeNode = this;
      if (this.parentNode.requester != null) {
         this.registerBringIntoView();
      }

   }

   @Override
   public void onDetach() {
      // Clears the link only if no other node has become the parent's active node since.
      if (this.parentNode.activeNode == this) {
         this.parentNode.activeNode = null;
      }

      BringRequest current = this.request;
      if (current != null) {
         current.cancel();
      }

      this.request = null;
   }

   public final void registerBringIntoView() {
      SwitchLambda7 callback = new SwitchLambda7(this, this.parentNode, 7);
      LayoutNode layoutNode = ComposeUtils3.getNodeCoordinator(this);
      int id = layoutNode.id;
      RectManager rectManager = ((Owner)OwnerUtils.getOwner(layoutNode)).getRectManager();
      RequestTracker tracker = rectManager.tracker;
      IntKeyMap requests = tracker.requests;
      BringRequest newRequest = new BringRequest(tracker, id, this, callback);
      // The first request for an id becomes the head of the chain; later ones are appended at its
      // tail.
      Object existing = requests.get(id);
      if (existing == null) {
         requests.set(id, newRequest);
         existing = newRequest;
      }

      BringRequest last = (BringRequest)existing;
      if (last != newRequest) {
         // append to the end of the chain already registered for this id
         while (true) {
            BringRequest next = last.next;
            if (next == null) {
               break;
            }
            last = next;
         }
         last.next = newRequest;
      }

      // Marks the id dirty only when the coordinator is attached; the dirty flag and update below
      // run in every case.
      if (ComposeUtils3.getNodeCoordinator(this.node).isAttached) {
         rectManager.changes.markDirty(id, true);
      }

      rectManager.dirty = true;
      rectManager.update();
      // Kept so onDetach can cancel it.
      this.request = newRequest;
   }
}
