/*
 * RecyclerView adapter that shows one Compose content lambda as a single list row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class ComposeAdapter extends RecyclerView.Adapter {
    public final ComposableLambda content;

    public ComposeAdapter(ComposableLambda composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final int getItemCount() {
        // Always one row; the content is not indexed by position.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only a null check. The content is set once in onCreateViewHolder, so binding has nothing
        // to update.
        viewHolder.getClass();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        ComposeView composeView = new ComposeView(Objects.requireNonNull(viewGroup.getContext()), null, 6);
        composeView.setContent((Function2) this.content);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
        // ComposeView.
        return new RecyclerView.ViewHolder(composeView) {};
    }
}
