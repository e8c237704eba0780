/*
 * Base for a Compose modifier node that derives its insets by passing initialInsets through the
 * subclass's consumeInsets and stores the outcome in currentInsets. On attach it visits ancestors
 * that share its traverse key and then recomputes. After recomputing or detaching, it visits its
 * subtree under the same key so descendants can react. Both fields start as the shared empty
 * state.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public abstract class ConsumedInsetsHost extends Modifier.Node implements DelegatingNode {
    public IntrinsicSizeMeasurer currentInsets;
    public IntrinsicSizeMeasurer initialInsets;

    public ConsumedInsetsHost() {
        IntrinsicSizeMeasurer intrinsicSizeMeasurer = ButtonKt.emptyState;
        this.initialInsets = intrinsicSizeMeasurer;
        this.currentInsets = intrinsicSizeMeasurer;
    }

    public abstract IntrinsicSizeMeasurer consumeInsets(IntrinsicSizeMeasurer intrinsicSizeMeasurer);

    @Override
    public void onAttach() {
        // Ancestors are visited before updateConsumedInsets, so the recomputation sees any state
        // the visitor changes.
        SharedComposeUtils.visitAncestorsMatching(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this, 1));
        updateConsumedInsets();
    }

    @Override
    public void onDetach() {
        this.currentInsets = this.initialInsets;
        SharedComposeUtils.visitSubtreeByKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this, 0));
    }

    @Override
    public final void onReset() {
        // Reset clears only the input; currentInsets keeps its value until the next attach or
        // update.
        this.initialInsets = ButtonKt.emptyState;
    }

    public void updateConsumedInsets() {
        this.currentInsets = consumeInsets(this.initialInsets);
        SharedComposeUtils.visitSubtreeByKey(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsVisitor(this, 0));
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
