/*
 * Immutable layout result that carries a width, a height, an attribute map and two callbacks. The
 * create callback is only exposed. Placing runs the bind callback on the node that holder
 * currently refers to.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class LayoutSpec implements LayoutMetrics {
    public final int width;
    public final int height;
    public final Map attributes;
    public final Function1 createCallback;
    public final Function1 bindCallback;
    public final NodeHolder holder;

    public LayoutSpec(int width, int height, Map attributes, Function1 createCallback, Function1 bindCallback, NodeHolder holder) {
        this.width = width;
        this.height = height;
        this.attributes = attributes;
        this.createCallback = createCallback;
        this.bindCallback = bindCallback;
        this.holder = holder;
    }

    @Override
    public final Function1 getCreateCallback() {
        return this.createCallback;
    }

    /**
     * holder.node is read when place is called, so the bind callback receives whatever node the
     * holder has at placement time, not the node present when the spec was built.
     */
    @Override
    public final void place() {
        LayoutNodeWrapper node = this.holder.node;
        this.bindCallback.invoke(node);
    }

    @Override
    public final Map getAttributes() {
        return this.attributes;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

}
