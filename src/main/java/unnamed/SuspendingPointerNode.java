/*
 * Pointer-input node that reacts to events from pointers accepted by isFocusKey and reports an
 * icon through the abstract setFocusDirection. An event of type 4 sets insideBounds. If the
 * DescendantBoundsCheck over the subtree leaves its flag true, the node then applies either the
 * icon of the ancestor the visitor finds or its own icon. An event of type 5, a cancel or a detach
 * clears insideBounds and hands the choice to an ancestor found by AncestorFinder, or passes null
 * when there is none.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import java.util.List;

public abstract class SuspendingPointerNode extends Modifier.Node implements DelegatingNode, LifecycleListener, MeasureModifier {
   public boolean insideBounds;
   public DpTouchBoundsExpansion touchBoundsExpansion;
   public AndroidPointerIcon icon;

   public SuspendingPointerNode(AndroidPointerIcon icon, DpTouchBoundsExpansion touchBoundsExpansion) {
      this.touchBoundsExpansion = touchBoundsExpansion;
      this.icon = icon;
   }

   @Override
   public final void onDetach() {
      this.exitFocusState();
   }

   public final void moveFocusToParent() {
      ValueHolder4 holder = new ValueHolder4();
      // The visitor may leave a node in holder.value. That node's icon is used when both the node
      // and its icon are non-null; otherwise this node's own icon is used.
      SharedComposeUtils.visitAncestorsByKey(this, new ArgumentSwitchFunction(holder, 14));
      SuspendingPointerNode ancestor = (SuspendingPointerNode)holder.value;
      AndroidPointerIcon pointerIcon;
      if (ancestor == null || (pointerIcon = ancestor.icon) == null) {
         pointerIcon = this.icon;
      }

      this.setFocusDirection(pointerIcon);
   }

   public final void tryEnterFocus() {
      BooleanFlag flag = new BooleanFlag();
      flag.value = true;
      SharedComposeUtils.visitSubtreeByNode(this, new DescendantBoundsCheck(flag));
      if (flag.value) {
         this.moveFocusToParent();
      }

   }

   public final void exitFocusState() {
      // Acts only once per stay inside bounds, so a cancel followed by a detach does not repeat
      // the hand-off. A node that is not attached only clears the flag.
      if (this.insideBounds) {
         this.insideBounds = false;
         if (this.isAttached) {
            ValueHolder4 holder = new ValueHolder4();
            SharedComposeUtils.visitAncestorsByKey(this, new AncestorFinder(holder, 1));
            SuspendingPointerNode ancestor = (SuspendingPointerNode)holder.value;
            if (ancestor != null) {
               ancestor.moveFocusToParent();
               return;
            }

            this.setFocusDirection(null);
         }
      }
   }

   @Override
   public final long getTouchBoundsExpansion() {
      // Only whether an expansion object is set matters; its contents are not read. The packed
      // values are always 10, 40, 10 and 40, each rounded with roundToPx.
      if (this.touchBoundsExpansion != null) {
         MagnifierParams density = ComposeUtils3.getNodeCoordinator(this).density;
         int stable = BoundsExpansion.STABLE;
         return LogTag.packBounds(density.roundToPx(10.0F), density.roundToPx(40.0F), density.roundToPx(10.0F), density.roundToPx(40.0F));
      }

      return BoundsExpansion.NONE;
   }

   @Override
   public final void onCancelPointerInput() {
      this.exitFocusState();
   }

   @Override
   public final void onPointerEvent(TouchEventState event, LoadPhase pass, long bounds) {
      if (pass == LoadPhase.Main) {
         List changes = event.changes;
         int size = changes.size();

         // Only the first matching change is acted on. Event types other than 4 and 5 end the scan
         // with no effect, and passes other than Main are ignored.
         for(int i = 0; i < size; ++i) {
            if (this.isFocusKey(((AdResult)changes.get(i)).pointerType)) {
               int type = event.eventType;
               if (type == 4) {
                  this.insideBounds = true;
                  this.tryEnterFocus();
                  return;
               }

               if (type == 5) {
                  this.exitFocusState();
                  return;
               }

               return;
            }
         }

         return;
      }
   }

   public abstract void setFocusDirection(ov9Icon pointerIcon);

   public abstract boolean isFocusKey(int pointerType);
}
