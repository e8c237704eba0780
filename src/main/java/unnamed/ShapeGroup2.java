package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Named shape group that can be hidden; toContent builds a ShapeGroup that draws its items.
 */
public final class ShapeGroup2 implements ContentModel {
    public final List items;
    public final String name;
    public final boolean hidden;

    public ShapeGroup2(final String name, final List items, final boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public final ChangeCallback toContent(final DrawableOwner owner, final AnimationComposition animationComposition, final DisposableRegistry disposableRegistry) {
        return new ShapeGroup(owner, disposableRegistry, this, animationComposition);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShapeGroup{name='");
        sb.append(this.name);
        sb.append("' Shapes: ");
        // The items list must be non-null here, or toArray throws.
        sb.append(Arrays.toString(this.items.toArray()));
        sb.append('}');
        return sb.toString();
    }
}
