/*
 * Compose modifier node that registers itself with a TextInputServiceAdapter while attached. It
 * publishes its latest layout coordinates through snapshot state.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextInputModifierNode extends Modifier.Node implements MeasureModifier, PositionAwareNode {
   public TextInputServiceAdapter serviceAdapter;
   public TimelineState textFieldState;
   public Config3 layoutState;
   /**
    * Structural equality means setting coordinates equal to the current ones does not notify
    * readers.
    */
   public final MutableState coordinates;

   public TextInputModifierNode(TextInputServiceAdapter textInputServiceAdapter, TimelineState textFieldState, Config3 layoutState) {
      this.serviceAdapter = textInputServiceAdapter;
      this.textFieldState = textFieldState;
      this.layoutState = layoutState;
      this.coordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   }

   @Override
   public final void onAttach() {
      TextInputServiceAdapter adapter = this.serviceAdapter;
      // An adapter holds at most one node. Attaching a second while the first is still registered
      // is reported through StateChecks.fail.
      if (adapter.textInputModifierNode != null) {
         StateChecks.fail("Expected textInputModifierNode to be null");
      }

      adapter.textInputModifierNode = this;
   }

   @Override
   public final void onDetach() {
      // Undoing the registration is left to the adapter's clearNode, which receives this node.
      this.serviceAdapter.clearNode(this);
   }

   @Override
   public final void onGloballyPositioned(LayoutNodeHolder layoutCoordinates) {
      ((MutableStateImpl)this.coordinates).setValue(layoutCoordinates);
   }
}
