/*
 * Groups animated shape content into one node that can be drawn, turned into a path and searched
 * by key path. Its children are built from the model's factories, and a transform model among
 * them, if any, drives a TransformAnimator whose matrix and opacity apply to the whole group.
 * Drawing, path building and bounds walk contents from last to first and share one scratch Matrix,
 * overwriting it on each call. When the host asks for it and several drawables need a non-opaque
 * alpha or a shadow, drawing goes through an offscreen buffer so the effect is applied to the
 * group once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup implements CanvasDrawable, PathProvider, ListChangeListener, PathElementResolver {
    public final AnimationHost host;
    public final String name;
    /**
     * A hidden group draws nothing and yields an empty path, but it still resolves key paths and
     * reports bounds.
     */
    public final boolean hidden;
    public final ArrayList contents;
    public final CompositeOptions compositeOptions = new CompositeOptions(17);
    public final RectF offscreenRect = new RectF();
    public final OffscreenBuffer offscreenLayer = new OffscreenBuffer();
    /**
     * Scratch matrix reused by getPath, drawContent and transformBounds; each call overwrites it
     * first, so its value holds only during that call.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF childBounds = new RectF();
    public TransformAnimator transformAnimation;
    /**
     * Built on the first call to getPathList and not rebuilt afterwards, so later changes to
     * contents are not seen.
     */
    public ArrayList pathContents;

    public ShapeGroup(AnimationHost host, DisposableRegistry registry, ShapeGroupModel model, AnimationComposition composition) {
        // Children come from the model's item factories, skipping any that create null, and the
        // first TransformModel among the items becomes the group's transform.
        this(host, registry, model.name, model.hidden, createContents(model.items, host, registry, composition), findTransformModifier(model.items));
    }

    public ShapeGroup(AnimationHost host, DisposableRegistry registry, String str, boolean z, ArrayList arrayList, TransformModel transformModel) {
        this.name = str;
        this.host = host;
        this.hidden = z;
        this.contents = arrayList;
        if (transformModel != null) {
            TransformAnimator animator = new TransformAnimator(transformModel);
            this.transformAnimation = animator;
            // The animator is attached to the registry and reports changes back through this group
            // as its listener.
            animator.attachTo(registry);
            this.transformAnimation.addListener(this);
        }
        // Mergers are collected from last to first, then each one, from the first in contents
        // order to the last, is handed an iterator placed at the end of the full list to absorb
        // content from.
        ArrayList mergers = new ArrayList();
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ContentItem item = (ContentItem) arrayList.get(size);
            if (item instanceof ContentMerger) {
                mergers.add((ContentMerger) item);
            }
        }
        for (int size2 = mergers.size() - 1; size2 >= 0; size2--) {
            ((ContentMerger) mergers.get(size2)).absorbContent(arrayList.listIterator(arrayList.size()));
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final void resolvePath(ContentPath keyPath, int depth, ArrayList accumulator, ContentPath currentPath) {
        // A group named __container matches at any depth and is left out of the key path, so it
        // acts only as a pass-through to its children.
        if (keyPath.matches(depth, this.name) || "__container".equals(this.name)) {
            if (!"__container".equals(this.name)) {
                ContentPath extendedPath = new ContentPath(currentPath);
                String str = this.name;
                ArrayList keys = extendedPath.keys;
                keys.add(str);
                // When the key path ends at this name, a copy of the extended path pointing at
                // this group is added to the results.
                if (keyPath.resolvesFully(depth, this.name)) {
                    ContentPath resolved = new ContentPath(extendedPath);
                    resolved.resolvedElement = this;
                    accumulator.add(resolved);
                }
                currentPath = extendedPath;
            }
            if (keyPath.propagates(depth, this.name)) {
                // Children are searched at the current depth plus the increment the key path
                // returns for this name.
                int childDepth = keyPath.depthIncrement(depth, this.name) + depth;
                for (int i3 = 0; i3 < this.contents.size(); i3++) {
                    ContentItem item = (ContentItem) this.contents.get(i3);
                    if (item instanceof PathElementResolver) {
                        ((PathElementResolver) item).resolvePath(keyPath, childDepth, accumulator, currentPath);
                    }
                }
            }
        }
    }

    @Override
    public final void addValueCallback(FanclubSelection property, Object obj) {
        TransformAnimator animator = this.transformAnimation;
        if (animator != null) {
            animator.applyValueCallback(property, obj);
        }
    }

    public final List getPathList() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i2 = 0; i2 < this.contents.size(); i2++) {
                ContentItem item = (ContentItem) this.contents.get(i2);
                if (item instanceof PathProvider) {
                    this.pathContents.add((PathProvider) item);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final Path getPath() {
        Matrix matrix = this.matrix;
        // Resetting to identity first means a group without a transform adds its child paths
        // untransformed.
        matrix.reset();
        TransformAnimator animator = this.transformAnimation;
        if (animator != null) {
            matrix.set(animator.getMatrix());
        }
        Path path = this.path;
        path.reset();
        if (this.hidden) {
            return path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ContentItem item = (ContentItem) this.contents.get(size);
            if (item instanceof PathProvider) {
                // Each child path is added through the group's transform, last child first.
                path.addPath(((PathProvider) item).getPath(), matrix);
            }
        }
        return path;
    }

    public final boolean hasMultipleDrawables() {
        int i2 = 0;
        for (int i3 = 0; i3 < this.contents.size(); i3++) {
            // Counting stops at the second drawable, so the result only says whether there are at
            // least two.
            if ((this.contents.get(i3) instanceof CanvasDrawable) && (i2 = i2 + 1) >= 2) {
                return true;
            }
        }
        return false;
    }

    private static ArrayList createContents(List list, AnimationHost host, DisposableRegistry registry, AnimationComposition composition) {
        ArrayList arrayList = new ArrayList(list.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            ContentItem create = ((Factory) list.get(i2)).create(host, composition, registry);
            if (create != null) {
                arrayList.add(create);
            }
        }
        return arrayList;
    }

    private static TransformModel findTransformModifier(List list) {
        for (int i2 = 0; i2 < list.size(); i2++) {
            Factory factory = (Factory) list.get(i2);
            if (factory instanceof TransformModel) {
                return (TransformModel) factory;
            }
        }
        return null;
    }

    @Override
    public final void collectChildren(List list, List list2) {
        // Each child, from last to first, receives the parent's list plus the children already
        // visited after it, and the children before it as a sublist view.
        int size = list.size() + this.contents.size();
        ArrayList arrayList = new ArrayList(size);
        arrayList.addAll(list);
        for (int size2 = this.contents.size() - 1; size2 >= 0; size2--) {
            ContentItem item = (ContentItem) this.contents.get(size2);
            item.collectChildren(arrayList, this.contents.subList(0, size2));
            arrayList.add(item);
        }
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int i2, ShadowStyle shadowStyle) {
        if (this.hidden) {
            return;
        }
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        TransformAnimator animator = this.transformAnimation;
        if (animator != null) {
            matrix2.preConcat(animator.getMatrix());
            KeyframeAnimator opacity = animator.opacity;
            // The group's opacity, in percent, scales the incoming 0-255 alpha: opacity 50 with
            // alpha 200 gives 0.5 * 200 = 100, and a missing opacity animator counts as 100.
            i2 = (int) ((opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0f * i2 / 255.0f * 255.0f);
        }
        AnimationHost host = this.host;
        // Opacity or shadow that must apply to the group as a whole is drawn through an offscreen layer.
        boolean useOffscreen = host.applyOpacityToLayers && hasMultipleDrawables() && i2 != 255
                || shadowStyle != null && host.applyShadowToLayers && hasMultipleDrawables();
        // With an offscreen layer, the children draw fully opaque and the layer applies the alpha
        // once, so overlapping children do not show through each other.
        int childAlpha = useOffscreen ? 255 : i2;
        OffscreenBuffer buffer = this.offscreenLayer;
        if (useOffscreen) {
            RectF rectF = this.offscreenRect;
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
            // The layer covers the group's bounds under the parent matrix, computed into a cleared
            // rectangle.
            transformBounds(rectF, matrix, true);
            CompositeOptions options = this.compositeOptions;
            options.alpha = i2;
            // A shadow moves to the layer only if its colour has some alpha, and in either case
            // the children then get no shadow, so it is not drawn twice.
            if (shadowStyle != null) {
                if (Color.alpha(shadowStyle.color) > 0) {
                    options.shadow = shadowStyle;
                } else {
                    options.shadow = null;
                }
                shadowStyle = null;
            } else {
                options.shadow = null;
            }
            canvas = buffer.begin(canvas, rectF, options);
        } else if (shadowStyle != null) {
            // Without a layer, the child alpha is applied to a new ShadowStyle rather than to the
            // one passed in.
            ShadowStyle childShadow = new ShadowStyle(shadowStyle);
            childShadow.applyAlpha(childAlpha);
            shadowStyle = childShadow;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof CanvasDrawable) {
                ((CanvasDrawable) obj).drawContent(canvas, matrix2, childAlpha, shadowStyle);
            }
        }
        if (useOffscreen) {
            // end pairs with the begin call on the same buffer, so the layer is closed only when
            // it was opened above.
            buffer.end();
        }
    }

    @Override
    public final void transformBounds(RectF rectF, Matrix matrix, boolean z) {
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        TransformAnimator animator = this.transformAnimation;
        if (animator != null) {
            matrix2.preConcat(animator.getMatrix());
        }
        RectF rectF2 = this.childBounds;
        rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ContentItem item = (ContentItem) this.contents.get(size);
            if (item instanceof CanvasDrawable) {
                ((CanvasDrawable) item).transformBounds(rectF2, matrix2, z);
                rectF.union(rectF2);
            }
        }
    }

    @Override
    public final void invalidate() {
        // Forwards invalidation to the host so that it redraws itself.
        this.host.invalidateSelf();
    }
}
